/*
 * Checks that the random walk config reads the map key return into returnKey, takes the username
 * from the constructor, and maps back the same way.
 */
package org.neo4j.gds.impl.walking;

import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.neo4j.gds.core.CypherMapWrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class RandomWalkConfigTest {

    @Test
    void returnKeyIsReadFromReturnAndUsernameFromTheCaller() {
        var config = new RandomWalkConfigImpl(Optional.empty(), Optional.empty(), "alice",
            CypherMapWrapper.create(Map.of("return", 2.5, "steps", 4, "username", "bob")));
        assertEquals(2.5, config.returnKey());
        assertEquals(4L, config.steps());
        assertEquals("alice", config.username());
        // The map's username lands in usernameOverride, leaving the caller's username unchanged.
        assertEquals("bob", config.usernameOverride());
        assertNull(config.start());

        var map = config.toMap();
        // toMap writes the value under return again, so the round trip below holds.
        assertEquals(2.5, map.get("return"));
        assertEquals(map, new RandomWalkConfigImpl(Optional.empty(), Optional.empty(), "alice", CypherMapWrapper.create(map)).toMap());
    }
}
