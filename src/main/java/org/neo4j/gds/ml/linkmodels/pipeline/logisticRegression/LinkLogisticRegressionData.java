/*
 * Holds a trained link logistic regression: a weight matrix and, optionally, a scalar bias.
 */
package org.neo4j.gds.ml.linkmodels.pipeline.logisticRegression;

import java.util.Optional;

import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.ml.core.functions.Weights;
import org.neo4j.gds.ml.core.tensor.Matrix;
import org.neo4j.gds.ml.core.tensor.Scalar;

@ValueClass
public interface LinkLogisticRegressionData {
    Weights<Matrix> weights();

    Optional<Weights<Scalar>> bias();
}
