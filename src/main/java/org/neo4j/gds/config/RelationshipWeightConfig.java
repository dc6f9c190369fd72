/*
 * Declares an optional relationship weight property with two checks. The static name check runs on
 * the raw input and rejects a blank but not a null name. The instance check asks a GraphStore
 * whether each selected relationship type holds the property, so it needs the loaded graph and the
 * chosen types. With no weight property set, both checks let everything through.
 */
package org.neo4j.gds.config;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.immutables.value.Value;
import org.jetbrains.annotations.Nullable;
import org.neo4j.gds.NodeLabel;
import org.neo4j.gds.RelationshipType;
import org.neo4j.gds.api.GraphStore;

public interface RelationshipWeightConfig {

    /**
     * No weight property: every relationship weighs the same.
     */
    @Value.Default
    @Nullable
    default String relationshipWeightProperty() {
        return null;
    }

    /**
     * Null passes through unchanged because it means no weight property; "" and " " fail.
     */
    static @Nullable String validatePropertyName(@Nullable String input) {
        if (input != null && StringUtils.isBlank(input)) {
            throw new IllegalArgumentException("`relationshipWeightProperty` must not be empty or blank.");
        }
        return input;
    }

    /**
     * With a weight property set, each selected relationship type must hold it in the graph store.
     */
    default void relationshipWeightValidation(
        GraphStore graphStore,
        Collection<NodeLabel> selectedLabels,
        Collection<RelationshipType> selectedRelationshipTypes
    ) {
        String weightProperty = relationshipWeightProperty();
        if (weightProperty == null) {
            return;
        }
        // Collects every offending type, not only the first, in the order of
        // selectedRelationshipTypes; a type absent from the store has no keys and is therefore
        // listed too.
        List<String> typesWithoutProperty = selectedRelationshipTypes
            .stream()
            .filter(type -> !graphStore.relationshipPropertyKeys(type).contains(weightProperty))
            .map(RelationshipType::name)
            .collect(Collectors.toList());
        if (!typesWithoutProperty.isEmpty()) {
            // With weight "cost", type A holding {cost} and type B holding {}, the message is:
            // Relationship weight property `cost` not found in relationship types [B].
            throw new IllegalArgumentException(String.format(
                "Relationship weight property `%s` not found in relationship types %s.",
                weightProperty,
                typesWithoutProperty
            ));
        }
    }
}
