/*
 * Checks generated immutable ML value classes: builder defaults, of factories, copying
 * with-methods, optional attributes, and the errors for null or missing fields.
 */
package org.neo4j.gds.ml;

import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.neo4j.gds.core.utils.paged.HugeLongArray;
import org.neo4j.gds.core.utils.paged.HugeObjectArray;
import org.neo4j.gds.ml.core.functions.Weights;
import org.neo4j.gds.ml.core.tensor.Matrix;
import org.neo4j.gds.ml.core.tensor.Scalar;
import org.neo4j.gds.ml.linkmodels.pipeline.logisticRegression.ImmutableLinkLogisticRegressionData;
import org.neo4j.gds.ml.nodemodels.logisticregression.ImmutableNodeClassificationResult;
import org.neo4j.gds.ml.nodemodels.logisticregression.ImmutableNodeLogisticRegressionTrainCoreConfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class MlValueClassesTest {

    @Test
    void trainingSettingsBuilderFillsTheDefaults() {
        var settings = ImmutableTrainingSettings.builder().maxIterations(7).build();
        assertEquals(7, settings.maxIterations());
        // batchSize was not set and takes its default 100.
        assertEquals(100, settings.batchSize());
        // of needs every attribute; equality shows the builder filled the rest with these same
        // values.
        assertEquals(ImmutableTrainingSettings.of(100, 1, 3, 7, 1, 1e-3), settings);
        // withWindowSize is on the generated class, hence the cast; it returns a copy.
        assertEquals(2, ((ImmutableTrainingSettings) settings).withWindowSize(2).windowSize());
    }

    @Test
    void trainCoreConfigBuilderFillsTheDefaults() {
        // toMap is filled by putToMap here, not derived from penalty.
        var config = ImmutableNodeLogisticRegressionTrainCoreConfig.builder().penalty(0.5).putToMap("penalty", 0.5).build();
        assertEquals(0.5, config.penalty());
        assertEquals(1, config.minEpochs());
        assertEquals(Map.of("penalty", 0.5), config.toMap());
        // from copies every attribute, so the rebuilt config equals the original.
        assertEquals(config, ImmutableNodeLogisticRegressionTrainCoreConfig.builder().from(config).build());
    }

    @Test
    void classificationResultNeedsItsClasses() {
        var classes = HugeLongArray.of(0, 1, 1);
        var probabilities = HugeObjectArray.of(new double[]{0.9, 0.1});
        var result = ImmutableNodeClassificationResult.of(classes, probabilities);
        // get(2) reads the third class, 1.
        assertEquals(1, result.predictedClasses().get(2));
        assertEquals(0.9, result.predictedProbabilities().orElseThrow().get(0)[0]);
        // Probabilities are optional and come back empty when unset; classes are required, so an
        // empty builder fails.
        assertEquals(Optional.empty(), ImmutableNodeClassificationResult.builder().predictedClasses(classes).build().predictedProbabilities());
        assertThrows(IllegalStateException.class, () -> ImmutableNodeClassificationResult.builder().build());
    }

    @Test
    void linkRegressionDataHoldsWeightsAndOptionalBias() {
        var weights = new Weights<>(new Matrix(new double[]{1, 2}, 1, 2));
        var data = ImmutableLinkLogisticRegressionData.of(weights, new Weights<>(new Scalar(0.5)));
        assertEquals(0.5, data.bias().orElseThrow().data().value());
        var withoutBias = ((ImmutableLinkLogisticRegressionData) data).withBias(Optional.empty());
        assertEquals(Optional.empty(), withoutBias.bias());
        assertNotEquals(data, withoutBias);
        // of refuses null weights with NullPointerException, unlike the builder's missing-field
        // IllegalStateException.
        assertThrows(NullPointerException.class, () -> ImmutableLinkLogisticRegressionData.of(null, Optional.empty()));
    }
}
