package org.neo4j.gds.impl.similarity;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.neo4j.gds.core.CypherMapWrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Checks that the approximate nearest neighbors config needs an algorithm, resolves it by name
 * regardless of case, and rejects an explicit null seed.
 */
class ApproximateNearestNeighborsConfigTest {

    @Test
    void algorithmIsRequiredAndResolvedByName() {
        var config = new ApproximateNearestNeighborsConfigImpl(CypherMapWrapper.create(Map.of("algorithm", "jaccard")));
        assertEquals(SimilarityAlgorithm.JACCARD, config.algorithm());
        // jaccard and Jaccard both resolve to JACCARD, so matching ignores case.
        assertEquals(config.toMap(), ApproximateNearestNeighborsConfigImpl.builder().algorithm("Jaccard").build().toMap());

        var missing = assertThrows(IllegalArgumentException.class, () -> ApproximateNearestNeighborsConfigImpl.builder().build());
        assertTrue(missing.getMessage().contains("algorithm"));
        var unknown = assertThrows(IllegalArgumentException.class, () -> ApproximateNearestNeighborsConfigImpl.builder().algorithm("cosine").build());
        // An unknown name gets a message naming both the input and the accepted values, here
        // JACCARD.
        assertTrue(unknown.getMessage().contains("cosine") && unknown.getMessage().contains("JACCARD"), unknown.getMessage());
    }

    @Test
    void explicitNullSeedIsRejected() {
        var error = assertThrows(IllegalArgumentException.class,
            () -> ApproximateNearestNeighborsConfigImpl.builder().algorithm("jaccard").randomSeed((Long) null).build());
        assertTrue(error.getMessage().contains("randomSeed"));
    }
}
