/*
 * Checks that the relationship split config gives back the user's keys through toSplitMap,
 * survives a round trip, refuses a zero holdout fraction and checks the weight property against
 * the selected relationship types.
 */
package org.neo4j.gds.ml.splitting;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.neo4j.gds.RelationshipType;
import org.neo4j.gds.api.GraphStore;
import org.neo4j.gds.core.CypherMapWrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SplitRelationshipsMutateConfigTest {

    /**
     * Sets the four required keys, so each test changes only what it checks.
     */
    private static SplitRelationshipsMutateConfigImpl.Builder builder() {
        return SplitRelationshipsMutateConfigImpl.builder()
            .holdoutFraction(0.1)
            .negativeSamplingRatio(1.0)
            .holdoutRelationshipType("TEST")
            .remainingRelationshipType("TRAIN");
    }

    @Test
    void splitMapMatchesTheUsersMap() {
        var config = builder().randomSeed(3L).build();
        assertEquals(RelationshipType.of("TEST"), config.holdoutRelationshipType());
        var splitMap = config.toSplitMap();
        assertEquals("TRAIN", splitMap.get("remainingRelationshipType"));
        // toSplitMap equals toMap here, with types written back as strings.
        assertEquals(config.toMap(), splitMap);
        assertEquals(splitMap, new SplitRelationshipsMutateConfigImpl(CypherMapWrapper.create(splitMap)).toSplitMap());

        // A holdout fraction of 0.0 is refused, so the lower bound is exclusive.
        var error = assertThrows(IllegalArgumentException.class, () -> builder().holdoutFraction(0.0).build());
        assertTrue(error.getMessage().contains("holdoutFraction"));
    }

    @Test
    void graphStoreValidationChecksTheWeightProperty() {
        var graphStore = new GraphStore(Map.of(RelationshipType.of("KNOWS"), Set.of("since")));
        var weighted = new SplitRelationshipsMutateConfigImpl(CypherMapWrapper.create(Map.of(
            "holdoutFraction", 0.1, "negativeSamplingRatio", 1.0, "holdoutRelationshipType", "TEST",
            "remainingRelationshipType", "TRAIN", "relationshipWeightProperty", "weight")));
        // KNOWS has since but not weight, so selecting it fails naming both.
        var error = assertThrows(IllegalArgumentException.class,
            () -> weighted.graphStoreValidation(graphStore, List.of(), List.of(RelationshipType.of("KNOWS"))));
        assertTrue(error.getMessage().contains("weight") && error.getMessage().contains("KNOWS"));
        // With no relationship types selected there is nothing to check, so this passes.
        weighted.graphStoreValidation(graphStore, List.of(), List.of());
    }
}
