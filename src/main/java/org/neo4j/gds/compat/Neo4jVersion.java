/*
 * Holds a nested interface for a version given by a major and a minor number.
 */
package org.neo4j.gds.compat;

public final class Neo4jVersion {

    /**
     * A version by its major and minor number.
     */
    public interface MajorMinorVersion {
        int major();

        int minor();
    }
}
