package org.neo4j.gds.config;

/**
 * How a graph is loaded when an algorithm is called without a named graph.
 */
public interface GraphCreateConfig {
}
