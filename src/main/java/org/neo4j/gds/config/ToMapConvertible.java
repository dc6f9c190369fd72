/*
 * Declares toMap, which gives a config back as a map of its settings.
 */
package org.neo4j.gds.config;

import java.util.Map;

public interface ToMapConvertible {
    Map<String, Object> toMap();
}
