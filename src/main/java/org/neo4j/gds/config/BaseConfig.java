/*
 * Declares what every config carries: the caller's name and an override of it, a sudo flag, the
 * map keys it reads, and toMap through ToMapConvertible.
 */
package org.neo4j.gds.config;

import java.util.Collection;

import org.immutables.value.Value;
import org.jetbrains.annotations.Nullable;

public interface BaseConfig extends ToMapConvertible {

    /**
     * The caller's name; empty for a config built without one.
     */
    @Value.Default
    default String username() {
        return "";
    }

    /**
     * Read from the map key "username".
     */
    @Value.Default
    @Nullable
    default String usernameOverride() {
        // Stays null when the map has no username key.
        return null;
    }

    @Value.Default
    default boolean sudo() {
        return false;
    }

    /**
     * The map keys this config reads.
     */
    Collection<String> configKeys();
}
