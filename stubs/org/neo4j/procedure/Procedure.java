// Stand-in for the host graph database's procedure annotation, which is not in this build: the
// host finds a procedure method by this name. See README, "Stand-ins".
package org.neo4j.procedure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Procedure {
    /**
     * Unlike Neo4j's, value has no default, and name, mode and other elements are absent.
     */
    String value();
}
