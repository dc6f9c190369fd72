/*
 * Checks the link prediction predict configs in stream, mutate and write mode: defaults, round
 * trips through toMap, and which keys each mode requires or refuses when blank. assertRejected
 * needs an IllegalArgumentException whose message names the given key.
 */
package org.neo4j.gds.ml.linkmodels;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.neo4j.gds.core.CypherMapWrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LinkPredictionPredictConfigTest {

    private static void assertRejected(Runnable build, String key) {
        var error = assertThrows(IllegalArgumentException.class, build::run);
        assertTrue(error.getMessage().contains(key), error.getMessage());
    }

    @Test
    void streamMode() {
        // The first argument is the username, kept apart from the map.
        var config = LinkPredictionPredictStreamConfig.of("alice",
            CypherMapWrapper.create(Map.of("modelName", "model", "topN", 10L, "threshold", 0.5)));
        // topN arrives as Long 10 and is read as an int.
        assertEquals(10, config.topN());
        assertEquals("alice", config.username());
        // batchSize was not given and defaults to 100.
        assertEquals(100, config.batchSize());
        assertEquals(config.toMap(), LinkPredictionPredictStreamConfig.of("alice", CypherMapWrapper.create(config.toMap())).toMap());

        var error = assertThrows(IllegalArgumentException.class,
            () -> LinkPredictionPredictStreamConfig.of("alice", CypherMapWrapper.create(Map.of("threshold", 1.5))));
        assertTrue(error.getMessage().startsWith("Multiple errors"));
        assertTrue(error.getMessage().contains("topN") && error.getMessage().contains("modelName") && error.getMessage().contains("threshold"));
    }

    @Test
    void mutateMode() {
        // threshold 0.0 here and 1.0 in write mode both pass, while 1.5 fails, so the range is
        // closed at both ends.
        var config = LinkPredictionPredictMutateConfigImpl.builder()
            .username("alice").modelName("model").topN(1).threshold(0.0).mutateRelationshipType("PREDICTED").build();
        // mutateProperty defaults to probability.
        assertEquals("probability", config.mutateProperty());
        assertEquals("PREDICTED", config.toMap().get("mutateRelationshipType"));

        // Without a mutate relationship type, or with a blank one, the build fails naming the key.
        assertRejected(() -> LinkPredictionPredictMutateConfigImpl.builder().username("alice").modelName("model").topN(1).threshold(0.0).build(), "mutateRelationshipType");
        assertRejected(() -> LinkPredictionPredictMutateConfigImpl.builder().username("alice").modelName("model").topN(1).threshold(0.0).mutateRelationshipType(" ").build(), "mutateRelationshipType");
    }

    @Test
    void writeMode() {
        var config = LinkPredictionPredictWriteConfigImpl.builder()
            .username("alice").modelName("model").topN(1).threshold(1.0).writeRelationshipType("PREDICTED").build();
        assertEquals("probability", config.writeProperty());
        // writeConcurrency defaults to 4 when not given.
        assertEquals(4, config.writeConcurrency());
        assertEquals("PREDICTED", config.toMap().get("writeRelationshipType"));

        assertRejected(() -> LinkPredictionPredictWriteConfigImpl.builder().username("alice").modelName("model").topN(1).threshold(1.0).build(), "writeRelationshipType");
        assertRejected(() -> LinkPredictionPredictWriteConfigImpl.builder().username("alice").modelName("model").topN(1).threshold(1.0).writeRelationshipType("").build(), "writeRelationshipType");
        // A blank modelName is refused as well.
        assertRejected(() -> LinkPredictionPredictWriteConfigImpl.builder().username("alice").modelName(" ").topN(1).threshold(1.0).writeRelationshipType("R").build(), "modelName");
        // With no username the build fails, though stream mode passes it outside the map.
        assertRejected(() -> LinkPredictionPredictWriteConfigImpl.builder().modelName("model").topN(1).threshold(1.0).writeRelationshipType("R").build(), "username");
    }
}
