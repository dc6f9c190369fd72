/*
 * Checks that the pipeline variant fills defaults for all but what is given, and that a minEpochs
 * of 0 is refused.
 */
package org.neo4j.gds.ml.linkmodels.pipeline.logisticRegression;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.neo4j.gds.core.CypherMapWrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LinkLogisticRegressionTrainConfigTest {

    @Test
    void defaultsPassTheChecksAndBadEpochsFail() {
        var config = new LinkLogisticRegressionTrainConfigImpl(CypherMapWrapper.create(Map.of("maxEpochs", 5)));
        assertEquals(5, config.maxEpochs());
        // useBiasFeature is true when not set.
        assertTrue(config.useBiasFeature());
        // The map and the builder give the same config.
        assertEquals(config.toMap(), LinkLogisticRegressionTrainConfigImpl.builder().maxEpochs(5).build().toMap());

        var error = assertThrows(IllegalArgumentException.class, () -> LinkLogisticRegressionTrainConfigImpl.builder().minEpochs(0).build());
        assertTrue(error.getMessage().contains("minEpochs"));
    }
}
