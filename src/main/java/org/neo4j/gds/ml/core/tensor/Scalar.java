/*
 * A record holding one double, equal to another with the same value.
 */
package org.neo4j.gds.ml.core.tensor;

public record Scalar(double value) {
}
