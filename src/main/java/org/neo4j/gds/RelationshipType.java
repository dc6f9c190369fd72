/*
 * A record holding a relationship type's name, with a factory and a static toString that maps a
 * type back to its bare name.
 */
package org.neo4j.gds;

/**
 * A relationship type of a graph, equal to any other of the same name.
 */
public record RelationshipType(String name) {

    public static RelationshipType of(String name) {
        return new RelationshipType(name);
    }

    /**
     * Gives the name back, so a config's toMap() holds the string it was parsed from.
     */
    public static String toString(RelationshipType relationshipType) {
        // RelationshipType.of("KNOWS") gives "KNOWS" here, where the record's own toString would
        // give RelationshipType[name=KNOWS].
        return relationshipType.name();
    }
}
