/*
 * Holds training defaults of the same kind as TrainingConfig under iteration names: maxStreakCount
 * is 3 where patience is 1, and windowSize, defaulting to 1, has no TrainingConfig counterpart.
 */
package org.neo4j.gds.ml;

import org.immutables.value.Value;
import org.neo4j.gds.annotation.ValueClass;

@ValueClass
public interface TrainingSettings {

    @Value.Default
    default int batchSize() {
        return 100;
    }

    @Value.Default
    default int minIterations() {
        return 1;
    }

    /**
     * How many iterations in a row may fail to improve before training stops.
     */
    @Value.Default
    default int maxStreakCount() {
        return 3;
    }

    @Value.Default
    default int maxIterations() {
        return 100;
    }

    @Value.Default
    default int windowSize() {
        return 1;
    }

    @Value.Default
    default double tolerance() {
        return 1e-3;
    }
}
