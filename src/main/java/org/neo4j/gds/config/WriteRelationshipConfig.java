/*
 * Declares the relationship type a write creates and a static check on the name.
 */
package org.neo4j.gds.config;

import org.apache.commons.lang3.StringUtils;

public interface WriteRelationshipConfig extends WriteConfig {
    String writeRelationshipType();

    static String validatePropertyName(String input) {
        // Null, "" and whitespace-only input all fail, with a message naming
        // writeRelationshipType.
        if (StringUtils.isBlank(input)) {
            throw new IllegalArgumentException("`writeRelationshipType` must not be empty or blank.");
        }
        return input;
    }
}
