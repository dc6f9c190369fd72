/*
 * A config that takes the shared similarity settings unchanged.
 */
package org.neo4j.gds.impl.similarity;

import org.neo4j.gds.annotation.Configuration;
import org.neo4j.gds.annotation.ValueClass;

@ValueClass
@Configuration
public interface JaccardConfig extends SimilarityConfig {
}
