/*
 * JACCARD is the only constant, so the name lookup accepts only that name.
 */
package org.neo4j.gds.impl.similarity;

/**
 * The similarity measures an approximate nearest neighbours search can use.
 */
public enum SimilarityAlgorithm {
    JACCARD
}
