/*
 * Holds per-node predictions: one predicted class per node, and optionally each node's class
 * probabilities as a double array per node.
 */
package org.neo4j.gds.ml.nodemodels.logisticregression;

import java.util.Optional;

import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.core.utils.paged.HugeLongArray;
import org.neo4j.gds.core.utils.paged.HugeObjectArray;

@ValueClass
public interface NodeClassificationResult {
    HugeLongArray predictedClasses();

    /**
     * Per node, the probability of each class; present only when they were asked for.
     */
    Optional<HugeObjectArray<double[]>> predictedProbabilities();
}
