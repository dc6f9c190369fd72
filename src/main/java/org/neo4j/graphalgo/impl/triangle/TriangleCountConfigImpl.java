/*
 * Holds immutable triangle count settings: the shared algorithm keys plus a write property, an
 * optional clustering coefficient property and a write concurrency. These are read once from a
 * user map, alongside the graph name, implicit create config and username that the caller
 * supplies. Each map key falls back to the TriangleCountConfig default when it is absent, and
 * concurrency is validated only after every field is set. configKeys and toMap list the same eight
 * map-backed keys in the same order.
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

public final class TriangleCountConfigImpl implements TriangleCountConfig {

    private final String writeProperty;

    @Nullable
    private final String clusteringCoefficientProperty;

    private final int concurrency;

    private final Optional<String> graphName;

    private final List<String> relationshipTypes;

    private final List<String> nodeLabels;

    private final Optional<GraphCreateConfig> implicitCreateConfig;

    private final String username;

    private final boolean sudo;

    @Nullable
    private final String relationshipWeightProperty;

    private final int writeConcurrency;

    public TriangleCountConfigImpl(
        @NotNull Optional<String> graphName,
        @NotNull Optional<GraphCreateConfig> implicitCreateConfig,
        @NotNull String username,
        @NotNull CypherMapWrapper config
    ) {
        // Unlike clusteringCoefficientProperty, writeProperty goes through failOnNull under its
        // own key name, and its default comes from the interface method via
        // TriangleCountConfig.super.
        this.writeProperty = CypherMapWrapper.failOnNull("writeProperty", config.getString("writeProperty", TriangleCountConfig.super.writeProperty()));
        // Stored as given, without trimming, unlike relationshipWeightProperty: a blank value
        // stays blank instead of becoming null, and null itself is allowed here.
        this.clusteringCoefficientProperty = config.getString("clusteringCoefficientProperty", TriangleCountConfig.super.clusteringCoefficientProperty());
        this.concurrency = config.getInt("concurrency", TriangleCountConfig.super.concurrency());
        this.graphName = CypherMapWrapper.failOnNull("graphName", graphName);
        // Only the List type is checked, not the element type, and the default comes from the
        // interface method rather than this class's override, which would still return the unset
        // field.
        this.relationshipTypes = CypherMapWrapper.failOnNull("relationshipTypes", config.getChecked("relationshipTypes", TriangleCountConfig.super.relationshipTypes(), List.class));
        this.nodeLabels = CypherMapWrapper.failOnNull("nodeLabels", config.getChecked("nodeLabels", TriangleCountConfig.super.nodeLabels(), List.class));
        this.implicitCreateConfig = CypherMapWrapper.failOnNull("implicitCreateConfig", implicitCreateConfig);
        this.username = CypherMapWrapper.failOnNull("username", username);
        this.sudo = config.getBool("sudo", TriangleCountConfig.super.sudo());
        // A value of " w " trims to "w", and an all-blank value trims to null.
        this.relationshipWeightProperty = StringUtils.trimToNull(config.getString("relationshipWeightProperty", TriangleCountConfig.super.relationshipWeightProperty()));
        // Read from its own key, separately from concurrency; both are assigned before
        // validateConcurrency runs.
        this.writeConcurrency = config.getInt("writeConcurrency", TriangleCountConfig.super.writeConcurrency());
        // Called last so that concurrency and writeConcurrency, whichever the check inspects, are
        // both already assigned.
        validateConcurrency();
    }

    @Override
    public String writeProperty() {
        return writeProperty;
    }

    @Override
    @Nullable
    public String clusteringCoefficientProperty() {
        return clusteringCoefficientProperty;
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
     * All eight keys come from the user map; the three values passed as constructor arguments are
     * excluded, and the order matches toMap.
     */
    @Override
    public Collection<String> configKeys() {
        return Arrays.asList(
            "writeProperty",
            "clusteringCoefficientProperty",
            "concurrency",
            "relationshipTypes",
            "nodeLabels",
            "sudo",
            "relationshipWeightProperty",
            "writeConcurrency"
        );
    }

    /**
     * The LinkedHashMap's insertion order mirrors configKeys, and null values for the two nullable
     * properties are kept as entries instead of being dropped.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("writeProperty", writeProperty());
        map.put("clusteringCoefficientProperty", clusteringCoefficientProperty());
        map.put("concurrency", concurrency());
        map.put("relationshipTypes", relationshipTypes());
        map.put("nodeLabels", nodeLabels());
        map.put("sudo", sudo());
        map.put("relationshipWeightProperty", relationshipWeightProperty());
        map.put("writeConcurrency", writeConcurrency());
        return map;
    }

    @Override
    @Nullable
    public String relationshipWeightProperty() {
        return relationshipWeightProperty;
    }

    @Override
    public int writeConcurrency() {
        return writeConcurrency;
    }
}
