/*
 * Declares training loop defaults: batch size 100, between 1 and 100 epochs, patience 1 and
 * tolerance 0.001.
 */
package org.neo4j.gds.ml;

import org.immutables.value.Value;

public interface TrainingConfig {

    @Value.Default
    default int batchSize() {
        return 100;
    }

    @Value.Default
    default int minEpochs() {
        return 1;
    }

    /**
     * How many epochs in a row may fail to improve before training stops.
     */
    @Value.Default
    default int patience() {
        return 1;
    }

    @Value.Default
    default int maxEpochs() {
        // Nothing here checks that minEpochs stays at or below this bound.
        return 100;
    }

    @Value.Default
    default double tolerance() {
        return 1e-3;
    }
}
