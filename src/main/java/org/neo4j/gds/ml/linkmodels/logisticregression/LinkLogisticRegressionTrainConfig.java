/*
 * Declares link logistic regression training on top of the base and training settings: required
 * feature properties, a penalty of 0.0 and a feature combiner name defaulting to L2.
 */
package org.neo4j.gds.ml.linkmodels.logisticregression;

import java.util.List;

import org.immutables.value.Value;
import org.neo4j.gds.annotation.Configuration;
import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.config.BaseConfig;
import org.neo4j.gds.ml.TrainingConfig;

@ValueClass
@Configuration
public interface LinkLogisticRegressionTrainConfig extends BaseConfig, TrainingConfig {

    List<String> featureProperties();

    @Value.Default
    default double penalty() {
        return 0.0;
    }

    /**
     * How the features of a relationship's two nodes become one link feature.
     */
    @Value.Default
    default String linkFeatureCombiner() {
        // Kept as a plain string; nothing here checks it against a set of combiners.
        return "L2";
    }
}
