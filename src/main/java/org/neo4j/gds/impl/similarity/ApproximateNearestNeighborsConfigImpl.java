/*
 * Builds an ApproximateNearestNeighborsConfig from a CypherMapWrapper by reading twenty-six keys
 * in a fixed order and then running the concurrency checks. Absent keys take the interface
 * defaults, with two exceptions: algorithm is required, and randomSeed stays an empty Optional.
 * Each read has its own try block and every IllegalArgumentException is collected, so one call
 * reports all bad keys at once. The getters return the stored fields, and configKeys and toMap
 * share one key order. Builder gathers raw values in a map that build() feeds back through this
 * constructor.
 */
package org.neo4j.gds.impl.similarity;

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
import org.neo4j.gds.core.CypherMapWrapper;

public final class ApproximateNearestNeighborsConfigImpl implements ApproximateNearestNeighborsConfig {
    /**
     * Parsed from the algorithm string by ApproximateNearestNeighborsConfig.similarityAlgorithm.
     * Unlike the other settings, it has no default.
     */
    private SimilarityAlgorithm algorithm;

    private List<Map<String, Object>> data;

    private int maxIterations;

    private double precision;

    private double p;

    private boolean sampling;

    @Nullable
    private Double skipValue;

    private Map<String, Object> params;

    private long degreeCutoff;

    private double similarityCutoff;

    private int sparseVectorRepeatCutoff;

    private List<Long> sourceIds;

    private List<Long> targetIds;

    private int top;

    private int topK;

    private boolean showComputations;

    private String writeRelationshipType;

    private String writeProperty;

    private long writeBatchSize;

    private List<String> relationshipTypes;

    private List<String> nodeLabels;

    @Nullable
    private String usernameOverride;

    private boolean sudo;

    private int concurrency;

    private int writeConcurrency;

    /**
     * Empty when no randomSeed key was given. toMap then leaves the key out entirely.
     */
    private Optional<Long> randomSeed;

    public ApproximateNearestNeighborsConfigImpl(@NotNull CypherMapWrapper config) {
        // Gathers the IllegalArgumentException from every failed read below, so all bad keys are
        // reported in one exception.
        ArrayList<IllegalArgumentException> errors = new ArrayList<>();
        // A failure in any one try block leaves its field at the Java default (null, 0, 0.0 or
        // false), and the next key is still read.
        try {
            // requireString is the only read here with no fallback value, so a missing algorithm
            // key becomes an error. The string is then mapped to a SimilarityAlgorithm, and the
            // result goes through failOnNull.
            this.algorithm = CypherMapWrapper.failOnNull("algorithm", ApproximateNearestNeighborsConfig.similarityAlgorithm(config.requireString("algorithm")));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // The class token is the raw List, so only the container type can be checked here, not
            // that each element is a Map of String to Object.
            this.data = CypherMapWrapper.failOnNull("data", config.getChecked("data", ApproximateNearestNeighborsConfig.super.data(), List.class));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // The numeric and boolean getters take the interface default as their fallback, so an
            // absent key yields the value defined on ApproximateNearestNeighborsConfig.
            this.maxIterations = config.getInt("maxIterations", ApproximateNearestNeighborsConfig.super.maxIterations());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.precision = config.getDouble("precision", ApproximateNearestNeighborsConfig.super.precision());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.p = config.getDouble("p", ApproximateNearestNeighborsConfig.super.p());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.sampling = config.getBool("sampling", ApproximateNearestNeighborsConfig.super.sampling());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // skipValue is read as a boxed Double and, unlike the list and map fields, is not
            // passed through failOnNull. That is why the field is marked nullable.
            this.skipValue = config.getChecked("skipValue", ApproximateNearestNeighborsConfig.super.skipValue(), Double.class);
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // The class token is the raw Map, so the key and value types of params are not checked
            // at this point.
            this.params = CypherMapWrapper.failOnNull("params", config.getChecked("params", ApproximateNearestNeighborsConfig.super.params(), Map.class));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.degreeCutoff = config.getLong("degreeCutoff", ApproximateNearestNeighborsConfig.super.degreeCutoff());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.similarityCutoff = config.getDouble("similarityCutoff", ApproximateNearestNeighborsConfig.super.similarityCutoff());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.sparseVectorRepeatCutoff = config.getInt("sparseVectorRepeatCutoff", ApproximateNearestNeighborsConfig.super.sparseVectorRepeatCutoff());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // sourceIds and targetIds are also read with the raw List class, so their elements are
            // not checked as Long when read.
            this.sourceIds = CypherMapWrapper.failOnNull("sourceIds", config.getChecked("sourceIds", ApproximateNearestNeighborsConfig.super.sourceIds(), List.class));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.targetIds = CypherMapWrapper.failOnNull("targetIds", config.getChecked("targetIds", ApproximateNearestNeighborsConfig.super.targetIds(), List.class));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.top = config.getInt("top", ApproximateNearestNeighborsConfig.super.top());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.topK = config.getInt("topK", ApproximateNearestNeighborsConfig.super.topK());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.showComputations = config.getBool("showComputations", ApproximateNearestNeighborsConfig.super.showComputations());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // writeRelationshipType and writeProperty take their fallbacks from the interface and,
            // like the list and map fields, go through failOnNull.
            this.writeRelationshipType = CypherMapWrapper.failOnNull("writeRelationshipType", config.getString("writeRelationshipType", ApproximateNearestNeighborsConfig.super.writeRelationshipType()));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.writeProperty = CypherMapWrapper.failOnNull("writeProperty", config.getString("writeProperty", ApproximateNearestNeighborsConfig.super.writeProperty()));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.writeBatchSize = config.getLong("writeBatchSize", ApproximateNearestNeighborsConfig.super.writeBatchSize());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.relationshipTypes = CypherMapWrapper.failOnNull("relationshipTypes", config.getChecked("relationshipTypes", ApproximateNearestNeighborsConfig.super.relationshipTypes(), List.class));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.nodeLabels = CypherMapWrapper.failOnNull("nodeLabels", config.getChecked("nodeLabels", ApproximateNearestNeighborsConfig.super.nodeLabels(), List.class));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // trimToNull removes surrounding whitespace and turns an empty result into null: " u1
            // " becomes "u1" and "   " becomes null. The key read is username, although the field
            // is usernameOverride.
            this.usernameOverride = StringUtils.trimToNull(config.getString("username", ApproximateNearestNeighborsConfig.super.usernameOverride()));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.sudo = config.getBool("sudo", ApproximateNearestNeighborsConfig.super.sudo());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.concurrency = config.getInt("concurrency", ApproximateNearestNeighborsConfig.super.concurrency());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.writeConcurrency = config.getInt("writeConcurrency", ApproximateNearestNeighborsConfig.super.writeConcurrency());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // getOptional yields an Optional, so an absent key becomes Optional.empty() rather
            // than a default number.
            this.randomSeed = CypherMapWrapper.failOnNull("randomSeed", config.getOptional("randomSeed", Long.class));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // Runs only after all twenty-six keys have been read. An IllegalArgumentException from
            // it joins the list, while a NullPointerException is discarded and adds no error.
            validateConcurrency();
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        catch (NullPointerException ignore) {
        }
        try {
            validateWriteConcurrency();
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        catch (NullPointerException ignore) {
        }
        // A single error is rethrown as it is. Two or more are merged into one
        // IllegalArgumentException whose message is the header followed by each original message
        // on its own line after four tabs. For two messages a and b, that is header, newline,
        // tabs, a, newline, tabs, b. Every original is added as a suppressed exception, so its
        // stack trace is kept.
        if (!errors.isEmpty()) {
            if (errors.size() == 1) {
                throw errors.get(0);
            }
            else {
                String combinedErrorMsg = errors
                    .stream()
                    .map(Throwable::getMessage)
                    .collect(Collectors.joining(System.lineSeparator() + "\t\t\t\t", "Multiple errors in configuration arguments:" + System.lineSeparator() + "\t\t\t\t", ""));
                var combinedError = new IllegalArgumentException(combinedErrorMsg);
                errors.forEach(combinedError::addSuppressed);
                throw combinedError;
            }
        }
    }

    @Override
    public SimilarityAlgorithm algorithm() {
        return this.algorithm;
    }

    @Override
    public List<Map<String, Object>> data() {
        return this.data;
    }

    @Override
    public int maxIterations() {
        return this.maxIterations;
    }

    @Override
    public double precision() {
        return this.precision;
    }

    @Override
    public double p() {
        return this.p;
    }

    @Override
    public boolean sampling() {
        return this.sampling;
    }

    @Override
    @Nullable
    public Double skipValue() {
        // May return null, so unboxing it to a primitive double without a check would throw.
        return this.skipValue;
    }

    @Override
    public Map<String, Object> params() {
        return this.params;
    }

    @Override
    public long degreeCutoff() {
        return this.degreeCutoff;
    }

    @Override
    public double similarityCutoff() {
        return this.similarityCutoff;
    }

    @Override
    public int sparseVectorRepeatCutoff() {
        return this.sparseVectorRepeatCutoff;
    }

    @Override
    public List<Long> sourceIds() {
        return this.sourceIds;
    }

    @Override
    public List<Long> targetIds() {
        return this.targetIds;
    }

    @Override
    public int top() {
        return this.top;
    }

    @Override
    public int topK() {
        return this.topK;
    }

    @Override
    public boolean showComputations() {
        return this.showComputations;
    }

    @Override
    public String writeRelationshipType() {
        return this.writeRelationshipType;
    }

    @Override
    public String writeProperty() {
        return this.writeProperty;
    }

    @Override
    public long writeBatchSize() {
        return this.writeBatchSize;
    }

    @Override
    public List<String> relationshipTypes() {
        return this.relationshipTypes;
    }

    @Override
    public List<String> nodeLabels() {
        return this.nodeLabels;
    }

    public void graphStoreValidation(GraphStore graphStore,
            Collection<NodeLabel> selectedLabels, Collection<RelationshipType> selectedRelationshipTypes) {
        // No additional graph store validation for this configuration.
    }

    @Override
    @Nullable
    public String usernameOverride() {
        return this.usernameOverride;
    }

    @Override
    public boolean sudo() {
        return this.sudo;
    }

    @Override
    public Collection<String> configKeys() {
        // The twenty-six keys in the order the constructor reads them. username stands for the
        // usernameOverride value.
        return Arrays.asList("algorithm", "data", "maxIterations", "precision", "p", "sampling", "skipValue", "params", "degreeCutoff", "similarityCutoff", "sparseVectorRepeatCutoff", "sourceIds", "targetIds", "top", "topK", "showComputations", "writeRelationshipType", "writeProperty", "writeBatchSize", "relationshipTypes", "nodeLabels", "username", "sudo", "concurrency", "writeConcurrency", "randomSeed");
    }

    @Override
    public Map<String, Object> toMap() {
        // LinkedHashMap keeps insertion order, so the entries follow configKeys. skipValue and
        // username may hold null.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("algorithm", algorithm());
        map.put("data", data());
        map.put("maxIterations", maxIterations());
        map.put("precision", precision());
        map.put("p", p());
        map.put("sampling", sampling());
        map.put("skipValue", skipValue());
        map.put("params", params());
        map.put("degreeCutoff", degreeCutoff());
        map.put("similarityCutoff", similarityCutoff());
        map.put("sparseVectorRepeatCutoff", sparseVectorRepeatCutoff());
        map.put("sourceIds", sourceIds());
        map.put("targetIds", targetIds());
        map.put("top", top());
        map.put("topK", topK());
        map.put("showComputations", showComputations());
        map.put("writeRelationshipType", writeRelationshipType());
        map.put("writeProperty", writeProperty());
        map.put("writeBatchSize", writeBatchSize());
        map.put("relationshipTypes", relationshipTypes());
        map.put("nodeLabels", nodeLabels());
        map.put("username", usernameOverride());
        map.put("sudo", sudo());
        map.put("concurrency", concurrency());
        map.put("writeConcurrency", writeConcurrency());
        // randomSeed is the only conditional entry. An empty Optional adds no key, so the map then
        // has twenty-five entries instead of twenty-six.
        randomSeed().ifPresent(randomSeed -> map.put("randomSeed", randomSeed));
        return map;
    }

    @Override
    public int concurrency() {
        return this.concurrency;
    }

    @Override
    public int writeConcurrency() {
        return this.writeConcurrency;
    }

    @Override
    public Optional<Long> randomSeed() {
        // An empty Optional when no seed was supplied.
        return this.randomSeed;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Raw values keyed by the names the constructor reads. A later call for the same key
         * overwrites the earlier one, and keys never set fall back to the interface defaults when
         * build() parses the map.
         */
        private final Map<String, Object> config;

        public Builder() {
            this.config = new HashMap<>();
        }

        /**
         * Takes the algorithm name as a string. Conversion to SimilarityAlgorithm, and any failure
         * from it, happen only when build() runs the constructor.
         */
        public Builder algorithm(String algorithm) {
            this.config.put("algorithm", algorithm);
            return this;
        }

        public Builder data(List<Map<String, Object>> data) {
            this.config.put("data", data);
            return this;
        }

        public Builder maxIterations(int maxIterations) {
            this.config.put("maxIterations", maxIterations);
            return this;
        }

        public Builder precision(double precision) {
            this.config.put("precision", precision);
            return this;
        }

        public Builder p(double p) {
            this.config.put("p", p);
            return this;
        }

        public Builder sampling(boolean sampling) {
            this.config.put("sampling", sampling);
            return this;
        }

        /**
         * The boxed Double parameter lets null be stored under skipValue.
         */
        public Builder skipValue(Double skipValue) {
            this.config.put("skipValue", skipValue);
            return this;
        }

        public Builder params(Map<String, Object> params) {
            this.config.put("params", params);
            return this;
        }

        public Builder degreeCutoff(long degreeCutoff) {
            this.config.put("degreeCutoff", degreeCutoff);
            return this;
        }

        public Builder similarityCutoff(double similarityCutoff) {
            this.config.put("similarityCutoff", similarityCutoff);
            return this;
        }

        public Builder sparseVectorRepeatCutoff(int sparseVectorRepeatCutoff) {
            this.config.put("sparseVectorRepeatCutoff", sparseVectorRepeatCutoff);
            return this;
        }

        public Builder sourceIds(List<Long> sourceIds) {
            this.config.put("sourceIds", sourceIds);
            return this;
        }

        public Builder targetIds(List<Long> targetIds) {
            this.config.put("targetIds", targetIds);
            return this;
        }

        public Builder top(int top) {
            this.config.put("top", top);
            return this;
        }

        public Builder topK(int topK) {
            this.config.put("topK", topK);
            return this;
        }

        public Builder showComputations(boolean showComputations) {
            this.config.put("showComputations", showComputations);
            return this;
        }

        public Builder writeRelationshipType(String writeRelationshipType) {
            this.config.put("writeRelationshipType", writeRelationshipType);
            return this;
        }

        public Builder writeProperty(String writeProperty) {
            this.config.put("writeProperty", writeProperty);
            return this;
        }

        public Builder writeBatchSize(long writeBatchSize) {
            this.config.put("writeBatchSize", writeBatchSize);
            return this;
        }

        public Builder relationshipTypes(List<String> relationshipTypes) {
            this.config.put("relationshipTypes", relationshipTypes);
            return this;
        }

        public Builder nodeLabels(List<String> nodeLabels) {
            this.config.put("nodeLabels", nodeLabels);
            return this;
        }

        /**
         * Stored under username, the key the constructor reads, not under usernameOverride.
         */
        public Builder usernameOverride(String usernameOverride) {
            this.config.put("username", usernameOverride);
            return this;
        }

        public Builder sudo(boolean sudo) {
            this.config.put("sudo", sudo);
            return this;
        }

        public Builder concurrency(int concurrency) {
            this.config.put("concurrency", concurrency);
            return this;
        }

        public Builder writeConcurrency(int writeConcurrency) {
            this.config.put("writeConcurrency", writeConcurrency);
            return this;
        }

        /**
         * Puts the value under randomSeed even when it is null.
         */
        public Builder randomSeed(Long randomSeed) {
            this.config.put("randomSeed", randomSeed);
            return this;
        }

        /**
         * A present Optional overwrites any earlier seed. An empty one leaves the map untouched,
         * so an earlier seed stays, and a seed that was never set stays absent.
         */
        public Builder randomSeed(Optional<Long> randomSeed) {
            randomSeed.ifPresent(actualrandomSeed -> this.config.put("randomSeed", actualrandomSeed));
            return this;
        }

        public ApproximateNearestNeighborsConfig build() {
            // Wraps the collected map and runs the full constructor, so builder values get the
            // same parsing, defaults, validation and error aggregation as caller input.
            CypherMapWrapper config = CypherMapWrapper.create(this.config);
            return new ApproximateNearestNeighborsConfigImpl(config);
        }
    }
}
