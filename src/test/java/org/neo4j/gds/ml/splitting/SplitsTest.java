/*
 * Checks that the two split value types keep the very arrays given, not copies, and refuse null
 * for either set.
 */
package org.neo4j.gds.ml.splitting;

import org.junit.jupiter.api.Test;
import org.neo4j.gds.core.utils.paged.HugeLongArray;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SplitsTest {

    @Test
    void splitsKeepBothSetsAndRefuseNull() {
        var train = HugeLongArray.of(0, 1, 2);
        var test = HugeLongArray.of(3);
        var nodeSplit = NodeSplit.of(train, test);
        assertSame(train, nodeSplit.trainSet());
        assertEquals(3, nodeSplit.testSet().get(0));
        var examplesSplit = TrainingExamplesSplit.of(train, test);
        assertSame(test, examplesSplit.testSet());
        // trainSet holds the three ids 0, 1 and 2.
        assertEquals(3, examplesSplit.trainSet().size());
        // The of factories refuse null with NullPointerException.
        assertThrows(NullPointerException.class, () -> NodeSplit.of(null, test));
        assertThrows(NullPointerException.class, () -> TrainingExamplesSplit.of(train, null));
    }
}
