/*
 * Reads a random-walk configuration from a Cypher map, using the interface default for every key
 * the map lacks, and exposes the parsed values through plain accessors. The constructor reads each
 * field in its own try block, so every bad argument is recorded instead of stopping at the first
 * one. It then checks concurrency and throws once for everything it collected. configKeys and
 * toMap report the user-facing map keys, so a map from toMap uses the same keys the constructor
 * reads.
 */
package org.neo4j.gds.impl.walking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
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
import org.neo4j.gds.config.GraphCreateConfig;
import org.neo4j.gds.core.CypherMapWrapper;

public final class RandomWalkConfigImpl implements RandomWalkConfig {

    private @Nullable Object start;
    private long steps;
    private long walks;
    private String mode;
    private double returnKey;
    private double inOut;
    private boolean path;
    private Optional<String> graphName;
    private List<String> relationshipTypes;
    private List<String> nodeLabels;
    private Optional<GraphCreateConfig> implicitCreateConfig;
    private String username;
    /**
     * Comes from the map key "username" and is kept apart from username, which the caller passes
     * in; a blank value is stored as null.
     */
    private @Nullable String usernameOverride;
    private boolean sudo;
    private int concurrency;

    public RandomWalkConfigImpl(
            @NotNull Optional<String> graphName,
            @NotNull Optional<GraphCreateConfig> implicitCreateConfig,
            @NotNull String username,
            @NotNull CypherMapWrapper config
    ) {
        // Collects every argument error so that all of them can be reported together after the
        // last field has been read.
        ArrayList<IllegalArgumentException> errors = new ArrayList<>();
        try {
            this.start = config.getChecked("start", RandomWalkConfig.super.start(), Object.class);
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.steps = config.getLong("steps", RandomWalkConfig.super.steps());
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.walks = config.getLong("walks", RandomWalkConfig.super.walks());
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.mode = CypherMapWrapper.failOnNull("mode", config.getString("mode", RandomWalkConfig.super.mode()));
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // The map key is "return", but the value is stored as returnKey; toMap writes it back
            // under "return".
            this.returnKey = config.getDouble("return", RandomWalkConfig.super.returnKey());
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.inOut = config.getDouble("inOut", RandomWalkConfig.super.inOut());
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.path = config.getBool("path", RandomWalkConfig.super.path());
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // Taken from the constructor argument rather than the map, so it is missing from
            // configKeys and toMap; the same holds for implicitCreateConfig and username.
            this.graphName = CypherMapWrapper.failOnNull("graphName", graphName);
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // The List.class check covers only the container, so the element type is not checked
            // when the list is assigned to List<String>.
            this.relationshipTypes = CypherMapWrapper.failOnNull("relationshipTypes", config.getChecked("relationshipTypes", RandomWalkConfig.super.relationshipTypes(), List.class));
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.nodeLabels = CypherMapWrapper.failOnNull("nodeLabels", config.getChecked("nodeLabels", RandomWalkConfig.super.nodeLabels(), List.class));
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.implicitCreateConfig = CypherMapWrapper.failOnNull("implicitCreateConfig", implicitCreateConfig);
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.username = CypherMapWrapper.failOnNull("username", username);
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // trimToNull turns "" or "   " into null and " x " into "x", so a blank override
            // counts the same as no override.
            this.usernameOverride = StringUtils.trimToNull(config.getString("username", RandomWalkConfig.super.usernameOverride()));
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.sudo = config.getBool("sudo", RandomWalkConfig.super.sudo());
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.concurrency = config.getInt("concurrency", RandomWalkConfig.super.concurrency());
        } catch (IllegalArgumentException e) {
            errors.add(e);
        }

        // Runs after all fields are read, because the check depends on the concurrency value
        // parsed just above.
        try {
            validateConcurrency();
        } catch (IllegalArgumentException e) {
            errors.add(e);
        } catch (NullPointerException ignored) {
        }

        if (!errors.isEmpty()) {
            // A single error is rethrown unchanged, so callers see its original message and type.
            if (errors.size() == 1) {
                throw errors.get(0);
            }

            // For two errors with messages A and B, the text is "Multiple errors in configuration
            // arguments:", a line break and four tabs, A, then a line break, four tabs and B.
            String combinedErrorMsg = errors.stream()
                    .map(Throwable::getMessage)
                    .collect(Collectors.joining(
                            System.lineSeparator() + "\t\t\t\t",
                            "Multiple errors in configuration arguments:" + System.lineSeparator() + "\t\t\t\t",
                            ""));

            IllegalArgumentException combinedError = new IllegalArgumentException(combinedErrorMsg);
            // Each original exception is attached as suppressed, so its stack trace stays
            // reachable from the combined error.
            errors.forEach(combinedError::addSuppressed);

            throw combinedError;
        }
    }

    @Override
    public @Nullable Object start() {
        return start;
    }

    @Override
    public long steps() {
        return steps;
    }

    @Override
    public long walks() {
        return walks;
    }

    @Override
    public String mode() {
        return mode;
    }

    @Override
    public double returnKey() {
        return returnKey;
    }

    @Override
    public double inOut() {
        return inOut;
    }

    @Override
    public boolean path() {
        return path;
    }

    @Override
    public Optional<String> graphName() {
        return graphName;
    }

    @Override
    public List<String> relationshipTypes() {
        return relationshipTypes;
    }

    @Override
    public List<String> nodeLabels() {
        return nodeLabels;
    }

    @Override
    public Optional<GraphCreateConfig> implicitCreateConfig() {
        return implicitCreateConfig;
    }

    @Override
    public String username() {
        return username;
    }

    @Override
    public @Nullable String usernameOverride() {
        return usernameOverride;
    }

    @Override
    public boolean sudo() {
        return sudo;
    }

    /**
     * Lists the keys the constructor reads from the map, spelled as in the map ("return",
     * "username"), in the same order toMap writes them.
     */
    @Override
    public Collection<String> configKeys() {
        return Arrays.asList(
            "start",
            "steps",
            "walks",
            "mode",
            "return",
            "inOut",
            "path",
            "relationshipTypes",
            "nodeLabels",
            "username",
            "sudo",
            "concurrency"
        );
    }

    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps the insertion order, so the output follows the key order of
        // configKeys.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("start", start());
        map.put("steps", steps());
        map.put("walks", walks());
        map.put("mode", mode());
        map.put("return", returnKey());
        map.put("inOut", inOut());
        map.put("path", path());
        map.put("relationshipTypes", relationshipTypes());
        map.put("nodeLabels", nodeLabels());
        // Writes the override rather than the caller-supplied username, so a map built from this
        // config carries no session user.
        map.put("username", usernameOverride());
        map.put("sudo", sudo());
        map.put("concurrency", concurrency());

        return map;
    }

    public void graphStoreValidation(
            GraphStore graphStore,
            Collection<NodeLabel> selectedLabels,
            Collection<RelationshipType> selectedRelationshipTypes) {
    }

    @Override
    public int concurrency() {
        return concurrency;
    }
}
