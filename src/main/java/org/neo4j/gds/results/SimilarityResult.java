package org.neo4j.gds.results;

/**
 * One result row: two items and how similar they are.
 */
public record SimilarityResult(long item1, long item2, double similarity) {
}
