/*
 * Declares the settings every algorithm config shares on top of BaseConfig: an optional graph name
 * or implicit create config, label and type filters defaulting to all, and the concurrency with
 * its range check.
 */
package org.neo4j.gds.config;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;
import org.neo4j.gds.core.CypherMapWrapper;

public interface AlgoBaseConfig extends BaseConfig {

    @Value.Default
    default Optional<String> graphName() {
        return Optional.empty();
    }

    @Value.Default
    default Optional<GraphCreateConfig> implicitCreateConfig() {
        return Optional.empty();
    }

    /**
     * All relationship types: "*".
     */
    @Value.Default
    default List<String> relationshipTypes() {
        return List.of("*");
    }

    /**
     * All node labels: "*".
     */
    @Value.Default
    default List<String> nodeLabels() {
        return List.of("*");
    }

    @Value.Default
    default int concurrency() {
        return 4;
    }

    /**
     * The range is [1, Integer.MAX_VALUE] inclusive, so only values below 1 fail; 0 gives "Value
     * for `concurrency` was `0`, but must be within the range [1, 2147483647]."
     */
    default void validateConcurrency() {
        CypherMapWrapper.validateIntegerRange("concurrency", concurrency(), 1, Integer.MAX_VALUE, true, true);
    }
}
