/*
 * Holds two node-id arrays, a training set and a test set, created through the immutable
 * implementation.
 */
package org.neo4j.gds.ml.splitting;

import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.core.utils.paged.HugeLongArray;

@ValueClass
public interface NodeSplit {

    HugeLongArray trainSet();

    HugeLongArray testSet();

    static NodeSplit of(HugeLongArray trainSet, HugeLongArray testSet) {
        return ImmutableNodeSplit.of(trainSet, testSet);
    }
}
