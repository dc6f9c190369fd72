// Stand-in for the host graph database's argument-name annotation, which is not in this build: the
// host passes a procedure's arguments by these names. See README, "Stand-ins".
package org.neo4j.procedure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Name {
    /**
     * Unlike Neo4j's own Name, this has no defaultValue element.
     */
    String value();
}
