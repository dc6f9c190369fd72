/*
 * Holds one immutable set of triangle settings, read once from a user map plus three values the
 * caller supplies. The constructor reads each key from the map and falls back to the interface
 * default when the key is absent, then validates concurrency. After that, the accessors only
 * return stored fields. configKeys and toMap expose the map-backed keys in the same order, so the
 * two must be kept aligned when a key is added.
 */
package org.neo4j.graphalgo.impl.triangle;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.neo4j.graphalgo.config.GraphCreateConfig;
import org.neo4j.graphalgo.core.CypherMapWrapper;

public final class TriangleConfigImpl implements TriangleConfig {

    private final int concurrency;

    private final Optional<String> graphName;

    private final List<String> relationshipTypes;

    private final List<String> nodeLabels;

    private final Optional<GraphCreateConfig> implicitCreateConfig;

    private final String username;

    private final boolean sudo;

    @Nullable
    private final String relationshipWeightProperty;

    public TriangleConfigImpl(
        @NotNull Optional<String> graphName,
        @NotNull Optional<GraphCreateConfig> implicitCreateConfig,
        @NotNull String username,
        @NotNull CypherMapWrapper config
    ) {
        // TriangleConfig.super calls the interface's default method rather than this class's
        // override, because the override would return the field that is still unassigned at this
        // point.
        this.concurrency = config.getInt("concurrency", TriangleConfig.super.concurrency());
        this.graphName = CypherMapWrapper.failOnNull("graphName", graphName);
        // getChecked checks only that the value is a List, not that its elements are strings, and
        // the raw List is then assigned to List<String>.
        this.relationshipTypes = CypherMapWrapper.failOnNull("relationshipTypes", config.getChecked("relationshipTypes", TriangleConfig.super.relationshipTypes(), List.class));
        this.nodeLabels = CypherMapWrapper.failOnNull("nodeLabels", config.getChecked("nodeLabels", TriangleConfig.super.nodeLabels(), List.class));
        this.implicitCreateConfig = CypherMapWrapper.failOnNull("implicitCreateConfig", implicitCreateConfig);
        this.username = CypherMapWrapper.failOnNull("username", username);
        this.sudo = config.getBool("sudo", TriangleConfig.super.sudo());
        // trimToNull strips surrounding whitespace and turns an all-blank value into null, so "
        // weight " becomes "weight" and "   " leaves the field null.
        this.relationshipWeightProperty = StringUtils.trimToNull(config.getString("relationshipWeightProperty", TriangleConfig.super.relationshipWeightProperty()));
        // Runs after every assignment so that any field the check reads already holds its final
        // value.
        validateConcurrency();
    }

    @Override
    public int concurrency() {
        return concurrency;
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
    public boolean sudo() {
        return sudo;
    }

    /**
     * Lists only the keys read from the user map; graphName, username and implicitCreateConfig
     * come in as constructor arguments and are left out.
     */
    @Override
    public Collection<String> configKeys() {
        return Arrays.asList(
            "concurrency",
            "relationshipTypes",
            "nodeLabels",
            "sudo",
            "relationshipWeightProperty"
        );
    }

    /**
     * LinkedHashMap keeps insertion order, so the entries appear in the same order as configKeys,
     * and a null weight property is stored as an entry with a null value rather than omitted.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("concurrency", concurrency());
        map.put("relationshipTypes", relationshipTypes());
        map.put("nodeLabels", nodeLabels());
        map.put("sudo", sudo());
        map.put("relationshipWeightProperty", relationshipWeightProperty());
        return map;
    }

    @Override
    @Nullable
    public String relationshipWeightProperty() {
        return relationshipWeightProperty;
    }
}
