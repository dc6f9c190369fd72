/*
 * Adds only a factory, of, to the base link prediction configuration; it builds an instance by
 * running the validating implementation constructor.
 */
package org.neo4j.gds.ml.linkmodels;

import org.neo4j.gds.annotation.Configuration;
import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.core.CypherMapWrapper;

@ValueClass
@Configuration
public interface LinkPredictionPredictStreamConfig extends LinkPredictionPredictBaseConfig {

    static LinkPredictionPredictStreamConfig of(String username, CypherMapWrapper args) {
        return new LinkPredictionPredictStreamConfigImpl(username, args);
    }
}
