/*
 * Declares the approximate max k-cut settings: k, iterations and vnsMaxNeighborhoodOrder with
 * defaults, plus an optional weight and seed on top of the common algorithm settings. A
 * cross-field check ties a seed to a single thread.
 */
package org.neo4j.gds.impl.approxmaxkcut;

import org.immutables.value.Value;
import org.neo4j.gds.annotation.Configuration;
import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.config.AlgoBaseConfig;
import org.neo4j.gds.config.RandomSeedConfig;
import org.neo4j.gds.config.RelationshipWeightConfig;

@ValueClass
@Configuration
public interface ApproxMaxKCutConfig extends AlgoBaseConfig, RelationshipWeightConfig, RandomSeedConfig {

    @Value.Default
    default byte k() {
        return 2;
    }

    @Value.Default
    default int iterations() {
        return 8;
    }

    @Value.Default
    default int vnsMaxNeighborhoodOrder() {
        return 0;
    }

    /**
     * A seed only gives reproducible results on a single thread.
     */
    default void validate() {
        // With the default concurrency of 4, any seed fails: seed 42 with concurrency 4 gives an
        // error ending "but got 4.", while the same seed with concurrency 1 passes.
        if (randomSeed().isPresent() && concurrency() > 1) {
            throw new IllegalArgumentException(String.format(
                "Configuration parameter `randomSeed` may only be set if parameter `concurrency` is equal to 1, but got %d.",
                concurrency()
            ));
        }
    }
}
