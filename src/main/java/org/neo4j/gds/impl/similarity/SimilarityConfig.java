/*
 * Gathers the defaults every similarity config starts from. It joins the algorithm settings with
 * both write interfaces and gives their otherwise abstract write names the defaults SIMILAR and
 * score. Every setting declared here has a default, so none of these keys has to be supplied.
 */
package org.neo4j.gds.impl.similarity;

import java.util.List;
import java.util.Map;

import org.immutables.value.Value;
import org.jetbrains.annotations.Nullable;
import org.neo4j.gds.config.AlgoBaseConfig;
import org.neo4j.gds.config.WritePropertyConfig;
import org.neo4j.gds.config.WriteRelationshipConfig;

/**
 * The settings that every similarity algorithm shares.
 */
public interface SimilarityConfig extends AlgoBaseConfig, WritePropertyConfig, WriteRelationshipConfig {

    /**
     * The items to compare, one map per item.
     */
    @Value.Default
    default List<Map<String, Object>> data() {
        return List.of();
    }

    /**
     * A value to leave out of the comparison; none by default.
     */
    @Value.Default
    @Nullable
    default Double skipValue() {
        // A boxed Double so that null can stand for no skip value, which a primitive double could
        // not hold.
        return null;
    }

    @Value.Default
    default Map<String, Object> params() {
        // Map.of gives an immutable empty map.
        return Map.of();
    }

    @Value.Default
    default long degreeCutoff() {
        return 0;
    }

    /**
     * Similarities below it are dropped; the default keeps all of them.
     */
    @Value.Default
    default double similarityCutoff() {
        return -1.0;
    }

    @Value.Default
    default int sparseVectorRepeatCutoff() {
        return 3;
    }

    /**
     * Empty: every item is a source.
     */
    @Value.Default
    default List<Long> sourceIds() {
        return List.of();
    }

    /**
     * Empty: every item is a target.
     */
    @Value.Default
    default List<Long> targetIds() {
        return List.of();
    }

    /**
     * How many results to keep in all; 0 keeps every one.
     */
    @Value.Default
    default int top() {
        return 0;
    }

    @Value.Default
    default int topK() {
        return 3;
    }

    @Value.Default
    default boolean showComputations() {
        return false;
    }

    @Override
    @Value.Default
    default String writeRelationshipType() {
        // Gives the abstract writeRelationshipType of WriteRelationshipConfig a default, so this
        // key may be left out.
        return "SIMILAR";
    }

    @Override
    @Value.Default
    default String writeProperty() {
        // Gives the abstract writeProperty of WritePropertyConfig a default, so this key may be
        // left out.
        return "score";
    }

    @Value.Default
    default long writeBatchSize() {
        return 10_000;
    }
}
