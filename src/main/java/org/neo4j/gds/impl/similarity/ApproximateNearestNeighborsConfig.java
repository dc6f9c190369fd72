/*
 * Declares the approximate nearest neighbours settings on top of the shared similarity settings
 * and an optional seed: an algorithm with no default, an iteration limit, precision, p and
 * sampling. A static lookup turns a user's algorithm name into a SimilarityAlgorithm constant.
 */
package org.neo4j.gds.impl.similarity;

import java.util.Arrays;

import org.immutables.value.Value;
import org.neo4j.gds.annotation.Configuration;
import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.config.RandomSeedConfig;

@ValueClass
@Configuration
public interface ApproximateNearestNeighborsConfig extends SimilarityConfig, RandomSeedConfig {

    /**
     * Has no default, unlike the settings below.
     */
    SimilarityAlgorithm algorithm();

    @Value.Default
    default int maxIterations() {
        return 10;
    }

    @Value.Default
    default double precision() {
        return 0.001;
    }

    @Value.Default
    default double p() {
        return 0.5;
    }

    @Value.Default
    default boolean sampling() {
        return true;
    }

    /**
     * Finds the algorithm by its name, in any case.
     */
    static SimilarityAlgorithm similarityAlgorithm(String name) {
        // Compares against each constant's name ignoring case, so "jaccard" and "Jaccard" both
        // give JACCARD; "cosine" fails with: Unknown `algorithm` `cosine`; expected one of
        // [JACCARD].
        return Arrays
            .stream(SimilarityAlgorithm.values())
            .filter(algorithm -> algorithm.name().equalsIgnoreCase(name))
            .findFirst()
            .orElseThrow(() -> new IllegalArgumentException(String.format(
                "Unknown `algorithm` `%s`; expected one of %s.",
                name,
                Arrays.toString(SimilarityAlgorithm.values())
            )));
    }
}
