/*
 * Declares what the link prediction predict modes share: the model and algorithm settings, topN
 * and threshold with no defaults, and a batch size of 100.
 */
package org.neo4j.gds.ml.linkmodels;

import org.immutables.value.Value;
import org.neo4j.gds.config.AlgoBaseConfig;
import org.neo4j.gds.model.ModelConfig;

public interface LinkPredictionPredictBaseConfig extends AlgoBaseConfig, ModelConfig {

    int topN();

    double threshold();

    @Value.Default
    default int batchSize() {
        return 100;
    }
}
