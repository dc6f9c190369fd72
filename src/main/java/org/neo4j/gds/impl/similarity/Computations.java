/*
 * Declares a single accessor, count(), that returns a long.
 */
package org.neo4j.gds.impl.similarity;

public interface Computations {
    long count();
}
