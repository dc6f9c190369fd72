/*
 * Declares pipeline link logistic regression training: the base and training settings with a
 * penalty of 0.0 and useBiasFeature on by default, with no feature or combiner settings of its
 * own.
 */
package org.neo4j.gds.ml.linkmodels.pipeline.logisticRegression;

import org.immutables.value.Value;
import org.neo4j.gds.annotation.Configuration;
import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.config.BaseConfig;
import org.neo4j.gds.ml.TrainingConfig;

@ValueClass
@Configuration
public interface LinkLogisticRegressionTrainConfig extends BaseConfig, TrainingConfig {

    @Value.Default
    default double penalty() {
        return 0.0;
    }

    @Value.Default
    default boolean useBiasFeature() {
        return true;
    }
}
