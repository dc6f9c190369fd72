/*
 * Declares the settings for splitting a graph's relationships into a holdout set and a remaining
 * set with negative sampling, plus the seed, weight and base settings it inherits. The tests build
 * it through SplitRelationshipsMutateConfigImpl, from a map or a builder.
 */
package org.neo4j.gds.ml.splitting;

import java.util.List;
import java.util.Map;

import org.immutables.value.Value;
import org.neo4j.gds.RelationshipType;
import org.neo4j.gds.annotation.Configuration;
import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.config.AlgoBaseConfig;
import org.neo4j.gds.config.RandomSeedConfig;
import org.neo4j.gds.config.RelationshipWeightConfig;

@ValueClass
@Configuration
public interface SplitRelationshipsMutateConfig extends AlgoBaseConfig, RandomSeedConfig, RelationshipWeightConfig {

    double holdoutFraction();

    double negativeSamplingRatio();

    /**
     * Given as a plain string such as TEST and read back as a RelationshipType.
     */
    RelationshipType holdoutRelationshipType();

    RelationshipType remainingRelationshipType();

    /**
     * Left unset, the list is empty.
     */
    @Value.Default
    default List<String> nonNegativeRelationshipTypes() {
        return List.of();
    }

    /**
     * The settings of the split, keyed as the user's map is.
     */
    Map<String, Object> toSplitMap();
}
