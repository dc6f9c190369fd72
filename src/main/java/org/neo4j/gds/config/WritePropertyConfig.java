/*
 * Adds to WriteConfig the name of the property a write stores its result under.
 */
package org.neo4j.gds.config;

public interface WritePropertyConfig extends WriteConfig {
    String writeProperty();
}
