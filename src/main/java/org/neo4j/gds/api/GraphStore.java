/*
 * Holds an immutable map from relationship type to its property keys and answers lookups one type
 * at a time.
 */
package org.neo4j.gds.api;

import java.util.Map;
import java.util.Set;

import org.neo4j.gds.RelationshipType;

/**
 * A loaded graph, described by the property keys that each of its relationship types holds.
 */
public final class GraphStore {
    private final Map<RelationshipType, Set<String>> relationshipPropertyKeys;

    public GraphStore(Map<RelationshipType, Set<String>> relationshipPropertyKeys) {
        // Map.copyOf takes an immutable snapshot, so later changes to the caller's map don't show,
        // and a null key or value fails with a NullPointerException.
        this.relationshipPropertyKeys = Map.copyOf(relationshipPropertyKeys);
    }

    /**
     * The property keys of the given relationship type; none for a type the graph does not hold.
     */
    public Set<String> relationshipPropertyKeys(RelationshipType relationshipType) {
        // Because RelationshipType is a record, a type built anew from the same name finds the
        // same entry.
        return relationshipPropertyKeys.getOrDefault(relationshipType, Set.of());
    }
}
