/*
 * Declares node logistic regression training as the training settings plus a penalty of 0.0,
 * convertible to a map through toMap.
 */
package org.neo4j.gds.ml.nodemodels.logisticregression;

import org.immutables.value.Value;
import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.config.ToMapConvertible;
import org.neo4j.gds.ml.TrainingConfig;

@ValueClass
public interface NodeLogisticRegressionTrainCoreConfig extends TrainingConfig, ToMapConvertible {

    @Value.Default
    default double penalty() {
        return 0.0;
    }
}
