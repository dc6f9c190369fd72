/*
 * Gives model configs a name and a shared check that rejects a null, empty or whitespace-only
 * name.
 */
package org.neo4j.gds.model;

import org.apache.commons.lang3.StringUtils;

public interface ModelConfig {
    String modelName();

    static String validateName(String input) {
        if (StringUtils.isBlank(input)) {
            throw new IllegalArgumentException("`modelName` must not be empty or blank.");
        }
        return input;
    }
}
