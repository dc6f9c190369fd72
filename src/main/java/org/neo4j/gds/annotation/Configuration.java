package org.neo4j.gds.annotation;

/**
 * Marks an interface whose *ConfigImpl parses a user's map into it.
 */
public @interface Configuration {
}
