/*
 * Builds a ClosenessCentralityConfig from a CypherMapWrapper by reading eight keys, each falling
 * back to the interface default when absent, and then running the concurrency checks. Parse and
 * check failures are collected instead of thrown at once, so one constructor call reports every
 * bad key. The getters return the stored fields, and configKeys and toMap list the same keys in
 * the same order. Builder fills a plain map, and build() sends that map back through this
 * constructor.
 */
package org.neo4j.gds.impl.closeness;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.neo4j.gds.NodeLabel;
import org.neo4j.gds.RelationshipType;
import org.neo4j.gds.api.GraphStore;
import org.neo4j.gds.core.CypherMapWrapper;

public final class ClosenessCentralityConfigImpl implements ClosenessCentralityConfig {
    private boolean improved;

    private String writeProperty;

    private List<String> relationshipTypes;

    private List<String> nodeLabels;

    /**
     * Read from the username key and trimmed, so a blank value ends up as null.
     */
    @Nullable
    private String usernameOverride;

    private boolean sudo;

    private int concurrency;

    private int writeConcurrency;

    public ClosenessCentralityConfigImpl(@NotNull CypherMapWrapper config) {
        // Holds every IllegalArgumentException from the steps below, so all bad keys are reported
        // together rather than stopping at the first one.
        ArrayList<IllegalArgumentException> errors = new ArrayList<>();
        // Each key has its own try block. A failure leaves that field at its Java default (false,
        // 0 or null), and parsing goes on with the next key.
        try {
            this.improved = config.getBool("improved", ClosenessCentralityConfig.super.improved());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // An absent key falls back to "centrality". Unlike username below, the value is passed
            // through CypherMapWrapper.failOnNull.
            this.writeProperty = CypherMapWrapper.failOnNull("writeProperty", config.getString("writeProperty", ClosenessCentralityConfig.super.writeProperty()));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.relationshipTypes = CypherMapWrapper.failOnNull("relationshipTypes", config.getChecked("relationshipTypes", ClosenessCentralityConfig.super.relationshipTypes(), List.class));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.nodeLabels = CypherMapWrapper.failOnNull("nodeLabels", config.getChecked("nodeLabels", ClosenessCentralityConfig.super.nodeLabels(), List.class));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // trimToNull strips surrounding whitespace and turns an empty result into null: " u1 "
            // gives "u1" and "   " gives null. The map key here is username, not usernameOverride.
            this.usernameOverride = StringUtils.trimToNull(config.getString("username", ClosenessCentralityConfig.super.usernameOverride()));
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.sudo = config.getBool("sudo", ClosenessCentralityConfig.super.sudo());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.concurrency = config.getInt("concurrency", ClosenessCentralityConfig.super.concurrency());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            this.writeConcurrency = config.getInt("writeConcurrency", ClosenessCentralityConfig.super.writeConcurrency());
        }
        catch (IllegalArgumentException e) {
            errors.add(e);
        }
        try {
            // Runs only after every key has been read. An IllegalArgumentException from it joins
            // the list, while a NullPointerException is dropped and adds no error.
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
        // A single error is rethrown unchanged. Two or more are merged into one
        // IllegalArgumentException whose message is the header followed by each original message
        // on its own line after four tabs. For messages a and b, that is header, newline, tabs, a,
        // newline, tabs, b. The original exceptions are attached as suppressed.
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
    public boolean improved() {
        return this.improved;
    }

    @Override
    public String writeProperty() {
        return this.writeProperty;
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
        // Lists the same eight keys in the order the constructor reads them and toMap writes them.
        // The key that stands for usernameOverride is username.
        return Arrays.asList("improved", "writeProperty", "relationshipTypes", "nodeLabels", "username", "sudo", "concurrency", "writeConcurrency");
    }

    @Override
    public Map<String, Object> toMap() {
        // LinkedHashMap keeps insertion order, so the entries follow configKeys. The username
        // entry may hold null.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("improved", improved());
        map.put("writeProperty", writeProperty());
        map.put("relationshipTypes", relationshipTypes());
        map.put("nodeLabels", nodeLabels());
        map.put("username", usernameOverride());
        map.put("sudo", sudo());
        map.put("concurrency", concurrency());
        map.put("writeConcurrency", writeConcurrency());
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

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Raw values keyed by the names the constructor reads. Setting a key twice keeps the last
         * value, and keys never set fall back to the interface defaults at build time.
         */
        private final Map<String, Object> config;

        public Builder() {
            this.config = new HashMap<>();
        }

        public Builder improved(boolean improved) {
            this.config.put("improved", improved);
            return this;
        }

        public Builder writeProperty(String writeProperty) {
            this.config.put("writeProperty", writeProperty);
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

        public Builder usernameOverride(String usernameOverride) {
            // Stored under username, the key the constructor reads, not under usernameOverride.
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

        public ClosenessCentralityConfig build() {
            // Wraps the collected map and runs the full constructor, so builder values get the
            // same parsing, defaults and error aggregation as caller input.
            CypherMapWrapper config = CypherMapWrapper.create(this.config);
            return new ClosenessCentralityConfigImpl(config);
        }
    }
}
