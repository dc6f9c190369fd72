/*
 * Declares a two-method iterator whose next yields a primitive long.
 */
package org.neo4j.gds.core.utils.collection.primitive;

/**
 * An iterator over long values that does not box them.
 */
public interface PrimitiveLongIterator {
    boolean hasNext();

    long next();
}
