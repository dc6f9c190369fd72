/*
 * Checks the generated immutable result of a similarity run: of and the builder, the optional
 * computations counter and the required fields.
 */
package org.neo4j.gds.impl.similarity;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.neo4j.gds.results.SimilarityResult;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SimilarityAlgorithmResultTest {

    @Test
    void ofAndBuilder() {
        var row = new SimilarityResult(1, 2, 0.5);
        // Computations has one abstract method, so a lambda returning 4 serves as its count.
        Computations computations = () -> 4;
        var result = ImmutableSimilarityAlgorithmResult.of(Stream.of(row), 2, 1, 1, computations, false);
        assertEquals(List.of(row), result.stream().collect(Collectors.toList()));
        assertEquals(4, result.computations().orElseThrow().count());

        // computations is left unset and comes back empty, so it is optional.
        var built = ImmutableSimilarityAlgorithmResult.builder().stream(Stream.empty()).nodes(0).sourceIdsLength(0).targetIdsLength(0).isEmpty(true).build();
        assertTrue(built.isEmpty());
        assertEquals(Optional.empty(), built.computations());
        // Only nodes is set, and the message lists missing required attributes such as stream and
        // isEmpty.
        var error = assertThrows(IllegalStateException.class, () -> ImmutableSimilarityAlgorithmResult.builder().nodes(1).build());
        assertTrue(error.getMessage().contains("stream") && error.getMessage().contains("isEmpty"));
    }
}
