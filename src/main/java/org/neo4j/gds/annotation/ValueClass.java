package org.neo4j.gds.annotation;

/**
 * Marks an interface that is an immutable value, implemented by its Immutable* class.
 */
public @interface ValueClass {
}
