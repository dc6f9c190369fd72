/*
 * Tests the generated approximate max k-cut config: parsing with defaults, mapping back through
 * toMap, the stream and mutate variants, range checks, the seed and concurrency rule and the
 * weight property check against a graph store. The helper fixes the graph name to graph and leaves
 * the second optional empty, so each test varies only the map.
 */
package org.neo4j.gds.impl.approxmaxkcut;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.neo4j.gds.NodeLabel;
import org.neo4j.gds.RelationshipType;
import org.neo4j.gds.api.GraphStore;
import org.neo4j.gds.core.CypherMapWrapper;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ApproxMaxKCutConfigTest {

    private static ApproxMaxKCutConfigImpl config(Map<String, Object> map) {
        return new ApproxMaxKCutConfigImpl(Optional.of("graph"), Optional.empty(), CypherMapWrapper.create(map));
    }

    @Test
    void parsesDefaultsAndMapsBack() {
        // k arrives as a Long and is read as an int; concurrency 1 is needed because a seed is
        // set.
        var config = config(Map.of("k", 3L, "concurrency", 1, "randomSeed", 42L));
        assertEquals(3, config.k());
        assertEquals(Optional.of("graph"), config.graphName());
        var map = config.toMap();
        // iterations was not given, so its default 8 is written.
        assertEquals(8, map.get("iterations"));
        assertEquals(42L, map.get("randomSeed"));
        // Parsing toMap's output must give the same map, so every key toMap writes has to be one
        // the parser accepts.
        assertEquals(config.toMap(), config(map).toMap());
        // Even an empty input yields keys for k, username and relationshipWeightProperty.
        assertTrue(config(Map.of()).toMap().keySet().containsAll(List.of("k", "username", "relationshipWeightProperty")));
    }

    @Test
    void streamAndMutateFactories() {
        var stream = ApproxMaxKCutStreamConfig.of(Optional.empty(), Optional.empty(), CypherMapWrapper.create(Map.of("iterations", 2)));
        assertEquals(2, stream.iterations());
        var mutate = ApproxMaxKCutMutateConfig.of(Optional.empty(), Optional.empty(), CypherMapWrapper.create(Map.of("mutateProperty", "cut")));
        assertEquals("cut", mutate.toMap().get("mutateProperty"));
        // The mutate variant has no default for mutateProperty, and a blank value counts as
        // missing.
        var missing = assertThrows(IllegalArgumentException.class,
            () -> ApproxMaxKCutMutateConfig.of(Optional.empty(), Optional.empty(), CypherMapWrapper.create(Map.of())));
        assertTrue(missing.getMessage().contains("mutateProperty"));
        var blank = assertThrows(IllegalArgumentException.class,
            () -> ApproxMaxKCutMutateConfig.of(Optional.empty(), Optional.empty(), CypherMapWrapper.create(Map.of("mutateProperty", " "))));
        assertTrue(blank.getMessage().contains("mutateProperty"));
    }

    @Test
    void rangeChecksAndCombinedError() {
        // k 1, iterations 0 and a negative neighborhood order each fail their lower bound, and the
        // message must name that key.
        for (var bad : List.of(Map.<String, Object>of("k", 1), Map.<String, Object>of("iterations", 0), Map.<String, Object>of("vnsMaxNeighborhoodOrder", -1))) {
            var error = assertThrows(IllegalArgumentException.class, () -> config(bad));
            assertTrue(error.getMessage().contains(bad.keySet().iterator().next()), error.getMessage());
        }
        // 0 is accepted, so this bound is inclusive at zero.
        assertEquals(0, config(Map.of("vnsMaxNeighborhoodOrder", 0)).vnsMaxNeighborhoodOrder());

        // When several checks fail, one exception carries a fixed header and each single error as
        // a suppressed exception.
        var error = assertThrows(IllegalArgumentException.class, () -> config(Map.of("k", 1, "iterations", 0)));
        assertTrue(error.getMessage().startsWith("Multiple errors in configuration arguments:"));
        assertEquals(2, error.getSuppressed().length);
    }

    @Test
    void seedNeedsASingleThread() {
        // A seed with concurrency 4 is refused, and concurrency 0 is refused even without a seed.
        var error = assertThrows(IllegalArgumentException.class, () -> config(Map.of("randomSeed", 42L, "concurrency", 4)));
        assertTrue(error.getMessage().contains("randomSeed"));
        assertThrows(IllegalArgumentException.class, () -> config(Map.of("concurrency", 0)));
    }

    @Test
    void weightPropertyMustBeInEverySelectedType() {
        var graphStore = new GraphStore(Map.of(
            RelationshipType.of("ROAD"), Set.of("weight"),
            RelationshipType.of("RAIL"), Set.of()
        ));
        var labels = List.of(NodeLabel.of("City"));
        var weighted = config(Map.of("relationshipWeightProperty", "weight"));

        // Only the selected types are checked, so ROAD alone passes though RAIL lacks weight.
        assertDoesNotThrow(() -> weighted.graphStoreValidation(graphStore, labels, List.of(RelationshipType.of("ROAD"))));
        var error = assertThrows(IllegalArgumentException.class,
            () -> weighted.graphStoreValidation(graphStore, labels, List.of(RelationshipType.of("ROAD"), RelationshipType.of("RAIL"))));
        assertTrue(error.getMessage().contains("weight") && error.getMessage().contains("RAIL"), error.getMessage());
        // The message names only the types missing the property.
        assertTrue(!error.getMessage().contains("ROAD"), error.getMessage());
        assertDoesNotThrow(() -> config(Map.of()).graphStoreValidation(graphStore, labels, List.of(RelationshipType.of("RAIL"))));

        // A blank weight property fails at parse time, before any graph store is seen.
        assertThrows(IllegalArgumentException.class, () -> config(Map.of("relationshipWeightProperty", "  ")));
    }
}
