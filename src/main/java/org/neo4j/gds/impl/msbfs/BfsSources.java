/*
 * Iterates node ids as primitive longs and also reports how many there are.
 */
package org.neo4j.gds.impl.msbfs;

import org.neo4j.gds.core.utils.collection.primitive.PrimitiveLongIterator;

public interface BfsSources extends PrimitiveLongIterator {
    int size();
}
