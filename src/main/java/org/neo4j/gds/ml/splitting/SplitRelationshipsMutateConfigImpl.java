/*
 * Reads the settings for splitting relationships from a CypherMapWrapper once, in the constructor,
 * and stores each in a field that its accessor returns unchanged. Each setting is parsed in its
 * own try block, so all bad arguments are gathered before a single exception is thrown. toMap and
 * toSplitMap turn the fields back into an ordered map under the same keys the constructor reads.
 * The nested Builder collects raw values in a map and passes them to the constructor, so
 * validation happens when build is called.
 */
package org.neo4j.gds.ml.splitting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.neo4j.gds.NodeLabel;
import org.neo4j.gds.RelationshipType;
import org.neo4j.gds.api.GraphStore;
import org.neo4j.gds.config.RelationshipWeightConfig;
import org.neo4j.gds.core.CypherMapWrapper;

public final class SplitRelationshipsMutateConfigImpl implements SplitRelationshipsMutateConfig {

    private List<String> relationshipTypes;

    private List<String> nodeLabels;

    private @Nullable String usernameOverride;

    private boolean sudo;

    private int concurrency;

    private double holdoutFraction;

    private double negativeSamplingRatio;

    private RelationshipType holdoutRelationshipType;

    private RelationshipType remainingRelationshipType;

    private List<String> nonNegativeRelationshipTypes;

    private Optional<Long> randomSeed;

    private @Nullable String relationshipWeightProperty;

    public SplitRelationshipsMutateConfigImpl(@NotNull final CypherMapWrapper config) {
        // Collects every IllegalArgumentException from the reads below, so that one call reports
        // all bad arguments rather than only the first.
        final List<IllegalArgumentException> errors = new ArrayList<>();
        try {
            // Optional keys fall back to the interface's default value, while failOnNull rejects a
            // key that is present but explicitly null.
            this.relationshipTypes = CypherMapWrapper.failOnNull(
                    "relationshipTypes",
                    config.getChecked("relationshipTypes", SplitRelationshipsMutateConfig.super.relationshipTypes(), List.class)
            );
        } catch(IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.nodeLabels = CypherMapWrapper.failOnNull(
                    "nodeLabels",
                    config.getChecked("nodeLabels", SplitRelationshipsMutateConfig.super.nodeLabels(), List.class)
            );
        } catch(IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // Reads the key "username", not "usernameOverride". trimToNull turns " a " into "a"
            // and a blank value into null.
            this.usernameOverride = StringUtils.trimToNull(
                    config.getString("username", SplitRelationshipsMutateConfig.super.usernameOverride())
            );
        } catch(IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.sudo = config.getBool("sudo", SplitRelationshipsMutateConfig.super.sudo());
        } catch(IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.concurrency = config.getInt("concurrency", SplitRelationshipsMutateConfig.super.concurrency());
        } catch(IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // Required key with no default, so leaving it out records an error. The value must
            // also fall in the range from 0 to Double.MAX_VALUE.
            this.holdoutFraction = config.requireDouble("holdoutFraction");
            CypherMapWrapper.validateDoubleRange(
                    "holdoutFraction",
                    this.holdoutFraction,
                    0D,
                    Double.MAX_VALUE,
                    false,
                    true
            );
        } catch(IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // Parsed and range-checked the same way as holdoutFraction, and likewise required.
            this.negativeSamplingRatio = config.requireDouble("negativeSamplingRatio");
            CypherMapWrapper.validateDoubleRange(
                    "negativeSamplingRatio",
                    this.negativeSamplingRatio,
                    0D,
                    Double.MAX_VALUE,
                    false,
                    true
            );
        } catch(IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // The required string is wrapped in a RelationshipType. toMap converts it back with
            // RelationshipType.toString.
            this.holdoutRelationshipType = CypherMapWrapper.failOnNull(
                    "holdoutRelationshipType",
                    RelationshipType.of(config.requireString("holdoutRelationshipType"))
            );
        } catch(IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.remainingRelationshipType = CypherMapWrapper.failOnNull(
                    "remainingRelationshipType",
                    RelationshipType.of(config.requireString("remainingRelationshipType"))
            );
        } catch(IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.nonNegativeRelationshipTypes = CypherMapWrapper.failOnNull(
                    "nonNegativeRelationshipTypes",
                    config.getChecked("nonNegativeRelationshipTypes", SplitRelationshipsMutateConfig.super.nonNegativeRelationshipTypes(), List.class)
            );
        } catch(IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // A missing key gives an empty Optional rather than a default, and the seed is then
            // left out of toMap.
            this.randomSeed = CypherMapWrapper.failOnNull(
                    "randomSeed", config.getOptional("randomSeed", Long.class));
        } catch(IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // The stored value is whatever validatePropertyName returns for the string read, or
            // for the default when the key is absent.
            this.relationshipWeightProperty = RelationshipWeightConfig.validatePropertyName(
                    config.getString("relationshipWeightProperty", SplitRelationshipsMutateConfig.super.relationshipWeightProperty())
            );
        } catch(IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // Placed after every field read so that it sees the parsed values. Its
            // IllegalArgumentException joins the list, and a NullPointerException is caught
            // without being recorded.
            validateConcurrency();
        } catch(IllegalArgumentException e) {
            errors.add(e);
        } catch(NullPointerException e) {
        }
        // Throwing whenever the list is non-empty means no instance with unset fields ever leaves
        // the constructor.
        if (!errors.isEmpty()) {
            if (errors.size() == 1) {
                // A single error is rethrown unchanged, keeping its own message.
                throw errors.get(0);
            }
            // For errors "A" and "B" the message is "Multiple errors in configuration arguments:",
            // then a line separator, four tabs and "A", then a line separator, four tabs and "B".
            final String combinedErrorMsg = errors.stream().map(Throwable::getMessage).collect(
                    Collectors.joining(System.lineSeparator() + "\t\t\t\t",
                            "Multiple errors in configuration arguments:" + System.lineSeparator() + "\t\t\t\t", ""));
            final IllegalArgumentException combinedError = new IllegalArgumentException(
                    combinedErrorMsg);
            // Attaching each original as suppressed keeps its stack trace reachable from the
            // combined exception.
            errors.forEach(combinedError::addSuppressed);
            throw combinedError;
        }
    }

    @Override
    public List<String> relationshipTypes() {
        return this.relationshipTypes;
    }

    @Override
    public List<String> nodeLabels() {
        return this.nodeLabels;
    }

    /**
     * Passes the same graph store, labels and types to relationshipWeightValidation.
     */
    public void graphStoreValidation(
            final GraphStore graphStore,
            final Collection<NodeLabel> selectedLabels,
            final Collection<RelationshipType> selectedRelationshipTypes) {
        relationshipWeightValidation(graphStore, selectedLabels, selectedRelationshipTypes);
    }

    @Override
    public @Nullable String usernameOverride() {
        return this.usernameOverride;
    }

    @Override
    public boolean sudo() {
        return this.sudo;
    }

    @Override
    public Collection<String> configKeys() {
        // Lists the same twelve keys the constructor reads, in the same order, including
        // "username" for usernameOverride.
        return Arrays.asList("relationshipTypes","nodeLabels","username","sudo","concurrency","holdoutFraction","negativeSamplingRatio","holdoutRelationshipType","remainingRelationshipType","nonNegativeRelationshipTypes","randomSeed","relationshipWeightProperty");
    }

    @Override
    public Map<String, Object> toMap() {
        // LinkedHashMap keeps the insertion order below. Null values, such as a missing username,
        // stay in the map as null entries.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("relationshipTypes", relationshipTypes());
        map.put("nodeLabels", nodeLabels());
        map.put("username", usernameOverride());
        map.put("sudo", sudo());
        map.put("concurrency", concurrency());
        map.put("holdoutFraction", holdoutFraction());
        map.put("negativeSamplingRatio", negativeSamplingRatio());
        map.put("holdoutRelationshipType", RelationshipType.toString(holdoutRelationshipType()));
        map.put("remainingRelationshipType", RelationshipType.toString(remainingRelationshipType()));
        map.put("nonNegativeRelationshipTypes", nonNegativeRelationshipTypes());
        // The only key that can be absent, because it is added only when a seed was given.
        randomSeed().ifPresent(randomSeed -> map.put("randomSeed", randomSeed));
        map.put("relationshipWeightProperty", relationshipWeightProperty());
        return map;
    }

    @Override
    public int concurrency() {
        return this.concurrency;
    }

    @Override
    public double holdoutFraction() {
        return this.holdoutFraction;
    }

    @Override
    public double negativeSamplingRatio() {
        return this.negativeSamplingRatio;
    }

    @Override
    public RelationshipType holdoutRelationshipType() {
        return this.holdoutRelationshipType;
    }

    @Override
    public RelationshipType remainingRelationshipType() {
        return this.remainingRelationshipType;
    }

    @Override
    public List<String> nonNegativeRelationshipTypes() {
        return this.nonNegativeRelationshipTypes;
    }

    @Override
    public Map<String, Object> toSplitMap() {
        // Builds a map with the same keys, order and values as toMap.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("relationshipTypes", relationshipTypes());
        map.put("nodeLabels", nodeLabels());
        map.put("username", usernameOverride());
        map.put("sudo", sudo());
        map.put("concurrency", concurrency());
        map.put("holdoutFraction", holdoutFraction());
        map.put("negativeSamplingRatio", negativeSamplingRatio());
        map.put("holdoutRelationshipType", RelationshipType.toString(holdoutRelationshipType()));
        map.put("remainingRelationshipType", RelationshipType.toString(remainingRelationshipType()));
        map.put("nonNegativeRelationshipTypes", nonNegativeRelationshipTypes());
        randomSeed().ifPresent(randomSeed -> map.put("randomSeed", randomSeed));
        map.put("relationshipWeightProperty", relationshipWeightProperty());
        return map;
    }

    @Override
    public Optional<Long> randomSeed() {
        return this.randomSeed;
    }

    @Override
    public @Nullable String relationshipWeightProperty() {
        return this.relationshipWeightProperty;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Keys never set stay absent, so the constructor applies defaults for them, or records
         * errors for required keys such as holdoutFraction.
         */
        private final Map<String, Object> config = new HashMap<>();

        public Builder() {}

        public Builder relationshipTypes(final List<String> relationshipTypes) {
            this.config.put("relationshipTypes", relationshipTypes);
            return this;
        }

        public Builder nodeLabels(final List<String> nodeLabels) {
            this.config.put("nodeLabels", nodeLabels);
            return this;
        }

        public Builder usernameOverride(final String usernameOverride) {
            this.config.put("username", usernameOverride);
            return this;
        }

        public Builder sudo(final boolean sudo) {
            this.config.put("sudo", sudo);
            return this;
        }

        public Builder concurrency(final int concurrency) {
            this.config.put("concurrency", concurrency);
            return this;
        }

        public Builder holdoutFraction(final double holdoutFraction) {
            this.config.put("holdoutFraction", holdoutFraction);
            return this;
        }

        public Builder negativeSamplingRatio(final double negativeSamplingRatio) {
            this.config.put("negativeSamplingRatio", negativeSamplingRatio);
            return this;
        }

        public Builder holdoutRelationshipType(final String holdoutRelationshipType) {
            this.config.put("holdoutRelationshipType", holdoutRelationshipType);
            return this;
        }

        public Builder remainingRelationshipType(final String remainingRelationshipType) {
            this.config.put("remainingRelationshipType", remainingRelationshipType);
            return this;
        }

        public Builder nonNegativeRelationshipTypes(final List<String> nonNegativeRelationshipTypes) {
            this.config.put("nonNegativeRelationshipTypes", nonNegativeRelationshipTypes);
            return this;
        }

        public Builder randomSeed(final java.lang.Long randomSeed) {
            this.config.put("randomSeed", randomSeed);
            return this;
        }

        public Builder randomSeed(final Optional<Long> randomSeed) {
            // An empty Optional leaves any earlier seed in the map untouched instead of removing
            // it.
            randomSeed.ifPresent(actualrandomSeed -> this.config.put("randomSeed", actualrandomSeed));
            return this;
        }

        public Builder relationshipWeightProperty(final String relationshipWeightProperty) {
            this.config.put("relationshipWeightProperty", relationshipWeightProperty);
            return this;
        }

        public SplitRelationshipsMutateConfig build() {
            // All parsing and validation run here, so a missing required key or an out-of-range
            // value makes build throw.
            final CypherMapWrapper config = CypherMapWrapper.create(this.config);
            return new SplitRelationshipsMutateConfigImpl(config);
            }
    }
}
