/*
 * A record holding a label name, so equality and hashing follow the name.
 */
package org.neo4j.gds;

/**
 * A node label of a graph, equal to any other of the same name.
 */
public record NodeLabel(String name) {

    public static NodeLabel of(String name) {
        return new NodeLabel(name);
    }
}
