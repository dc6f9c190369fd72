/*
 * Declares the concurrency used for writing, 4 by default, with a check that it lies in [1,
 * Integer.MAX_VALUE].
 */
package org.neo4j.gds.config;

import org.immutables.value.Value;
import org.neo4j.gds.core.CypherMapWrapper;

public interface WriteConfig {

    @Value.Default
    default int writeConcurrency() {
        return 4;
    }

    /**
     * Same bounds as the algorithm concurrency check, so 0 or any negative value fails.
     */
    default void validateWriteConcurrency() {
        CypherMapWrapper.validateIntegerRange("writeConcurrency", writeConcurrency(), 1, Integer.MAX_VALUE, true, true);
    }
}
