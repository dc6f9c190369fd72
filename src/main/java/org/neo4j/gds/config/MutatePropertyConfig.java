/*
 * Declares the property name a mutate run stores its result under and a static check that rejects
 * a blank name.
 */
package org.neo4j.gds.config;

import org.apache.commons.lang3.StringUtils;

public interface MutatePropertyConfig {
    String mutateProperty();

    static String validateProperty(String input) {
        // StringUtils.isBlank is true for null as well, so null, "" and " " all fail here.
        if (StringUtils.isBlank(input)) {
            throw new IllegalArgumentException("`mutateProperty` must not be empty or blank.");
        }
        return input;
    }
}
