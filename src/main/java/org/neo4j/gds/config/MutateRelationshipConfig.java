/*
 * Declares the relationship type name a mutate run creates and a static check that rejects a blank
 * name.
 */
package org.neo4j.gds.config;

import org.apache.commons.lang3.StringUtils;

public interface MutateRelationshipConfig {
    String mutateRelationshipType();

    static String validateTypeIdentifier(String input) {
        // StringUtils.isBlank is also true for null, so a null type name fails just as "" or " "
        // does.
        if (StringUtils.isBlank(input)) {
            throw new IllegalArgumentException("`mutateRelationshipType` must not be empty or blank.");
        }
        return input;
    }
}
