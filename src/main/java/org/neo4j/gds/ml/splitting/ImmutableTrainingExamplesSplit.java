/*
 * Implements TrainingExamplesSplit as a final holder of a train and a test HugeLongArray, created
 * only through the static factory because the constructor is private.
 */
package org.neo4j.gds.ml.splitting;

import java.util.Objects;

import org.neo4j.gds.core.utils.paged.HugeLongArray;

/**
 * The immutable {@link TrainingExamplesSplit}: both sets are required.
 */
public final class ImmutableTrainingExamplesSplit implements TrainingExamplesSplit {
    private final HugeLongArray trainSet;
    private final HugeLongArray testSet;

    private ImmutableTrainingExamplesSplit(HugeLongArray trainSet, HugeLongArray testSet) {
        // requireNonNull fails at construction with a NullPointerException whose message names the
        // missing set, e.g. testSet, instead of on first use.
        this.trainSet = Objects.requireNonNull(trainSet, "trainSet");
        this.testSet = Objects.requireNonNull(testSet, "testSet");
    }

    @Override
    public HugeLongArray trainSet() {
        return trainSet;
    }

    @Override
    public HugeLongArray testSet() {
        return testSet;
    }

    /**
     * Declares the interface as its return type, so callers see only TrainingExamplesSplit.
     */
    public static TrainingExamplesSplit of(HugeLongArray trainSet, HugeLongArray testSet) {
        return new ImmutableTrainingExamplesSplit(trainSet, testSet);
    }
}
