package org.neo4j.gds.ml.core.tensor;

/**
 * A matrix of the given rows and columns, its values stored row after row.
 */
public record Matrix(double[] data, int rows, int cols) {
}
