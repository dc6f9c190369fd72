/*
 * Declares random walk settings on top of the common algorithm settings: where to start, the
 * number of steps and walks, a mode string, the doubles returnKey and inOut, and whether paths are
 * returned.
 */
package org.neo4j.gds.impl.walking;

import org.immutables.value.Value;
import org.jetbrains.annotations.Nullable;
import org.neo4j.gds.annotation.Configuration;
import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.config.AlgoBaseConfig;

@ValueClass
@Configuration
public interface RandomWalkConfig extends AlgoBaseConfig {

    /**
     * The node or nodes to start from; none means every node.
     */
    @Value.Default
    @Nullable
    default Object start() {
        // Typed Object so that either one node or several can be given; a caller has to check the
        // runtime type.
        return null;
    }

    @Value.Default
    default long steps() {
        return 10;
    }

    @Value.Default
    default long walks() {
        return 1;
    }

    @Value.Default
    default String mode() {
        // A free string; nothing here checks it against a set of modes.
        return "random";
    }

    /**
     * Read from the map key "return".
     */
    @Value.Default
    default double returnKey() {
        return 1.0;
    }

    @Value.Default
    default double inOut() {
        return 1.0;
    }

    @Value.Default
    default boolean path() {
        return false;
    }
}
