package org.neo4j.gds.impl.closeness;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.neo4j.gds.core.CypherMapWrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Checks that the map constructor and the builder of the closeness config agree, and that
 * concurrency checks report every bad key at once.
 */
class ClosenessCentralityConfigTest {

    @Test
    void ofAndBuilderGiveTheSameConfig() {
        var config = ClosenessCentralityConfig.of(CypherMapWrapper.create(Map.of("improved", true, "username", "  ")));
        assertTrue(config.improved());
        assertEquals("centrality", config.writeProperty());
        // A blank username becomes null by either route, so the two toMap results match.
        assertNull(config.usernameOverride());
        var built = ClosenessCentralityConfigImpl.builder().improved(true).usernameOverride("  ").build();
        assertEquals(config.toMap(), built.toMap());
        // improved is false when not set.
        assertFalse(ClosenessCentralityConfigImpl.builder().build().improved());
    }

    @Test
    void concurrenciesMustBePositive() {
        var error = assertThrows(IllegalArgumentException.class,
            () -> ClosenessCentralityConfigImpl.builder().concurrency(0).writeConcurrency(0).build());
        // Both keys appear in one message, so both checks run before the error is thrown.
        assertTrue(error.getMessage().contains("`concurrency`") && error.getMessage().contains("`writeConcurrency`"), error.getMessage());
    }
}
