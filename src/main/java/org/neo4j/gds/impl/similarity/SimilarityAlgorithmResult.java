/*
 * Declares a similarity run's outcome: the result stream, the node count, the source and target id
 * counts, an optional Computations value and an emptiness flag.
 */
package org.neo4j.gds.impl.similarity;

import java.util.Optional;
import java.util.stream.Stream;

import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.results.SimilarityResult;

@ValueClass
public interface SimilarityAlgorithmResult {
    Stream<SimilarityResult> stream();

    int nodes();

    int sourceIdsLength();

    int targetIdsLength();

    Optional<Computations> computations();

    boolean isEmpty();
}
