package org.neo4j.gds.ml.core.functions;

/**
 * The trainable weights of a model, held in one tensor.
 */
public record Weights<T>(T data) {
}
