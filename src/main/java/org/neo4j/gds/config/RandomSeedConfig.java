/*
 * Declares an optional random seed; empty means no seed was given.
 */
package org.neo4j.gds.config;

import java.util.Optional;

public interface RandomSeedConfig {
    Optional<Long> randomSeed();
}
