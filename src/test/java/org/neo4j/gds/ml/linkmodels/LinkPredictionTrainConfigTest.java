/*
 * Checks that the link prediction train config turns relationship type strings into
 * RelationshipType values and back, fills default feature properties, and reports every missing or
 * out-of-range key in one error.
 */
package org.neo4j.gds.ml.linkmodels;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.neo4j.gds.RelationshipType;
import org.neo4j.gds.core.CypherMapWrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LinkPredictionTrainConfigTest {

    @Test
    void relationshipTypesRoundTripAsStrings() {
        var config = LinkPredictionTrainConfigImpl.builder()
            .username("alice")
            .modelName("model")
            .validationFolds(2)
            .negativeClassWeight(1.0)
            .params(List.of(Map.of("penalty", 0.5)))
            .trainRelationshipType("TRAIN")
            .testRelationshipType("TEST")
            .randomSeed(Optional.of(7L))
            .build();
        // The builder takes the type as a string and the getter returns a RelationshipType.
        assertEquals(RelationshipType.of("TRAIN"), config.trainRelationshipType());
        assertEquals(List.of(), config.featureProperties());
        var map = config.toMap();
        assertEquals("TEST", map.get("testRelationshipType"));
        // The Optional seed is written as the bare Long.
        assertEquals(7L, map.get("randomSeed"));
        assertEquals(map, new LinkPredictionTrainConfigImpl("alice", CypherMapWrapper.create(map)).toMap());
    }

    @Test
    void requiredKeysAndRanges() {
        // validationFolds 1 and negativeClassWeight 0.0 are out of range and four required keys
        // are absent; the loop needs all six named.
        var error = assertThrows(IllegalArgumentException.class,
            () -> new LinkPredictionTrainConfigImpl("alice", CypherMapWrapper.create(Map.of("validationFolds", 1, "negativeClassWeight", 0.0))));
        for (String key : List.of("validationFolds", "negativeClassWeight", "params", "trainRelationshipType", "testRelationshipType", "modelName")) {
            assertTrue(error.getMessage().contains(key), key);
        }
    }
}
