/*
 * Holds a train array and a test array of longs as one value, created by of through
 * ImmutableTrainingExamplesSplit.
 */
package org.neo4j.gds.ml.splitting;

import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.core.utils.paged.HugeLongArray;

@ValueClass
public interface TrainingExamplesSplit {
    HugeLongArray trainSet();
    HugeLongArray testSet();

    static TrainingExamplesSplit of(HugeLongArray trainSet, HugeLongArray testSet) {
        return ImmutableTrainingExamplesSplit.of(trainSet, testSet);
    }
}
