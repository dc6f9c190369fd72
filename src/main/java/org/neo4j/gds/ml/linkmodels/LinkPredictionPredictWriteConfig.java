/*
 * Combines the predict settings with a write property and a write relationship type. The property
 * defaults to probability; the relationship type has no default and must be supplied.
 */
package org.neo4j.gds.ml.linkmodels;

import org.immutables.value.Value;
import org.neo4j.gds.annotation.Configuration;
import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.config.WritePropertyConfig;
import org.neo4j.gds.config.WriteRelationshipConfig;

@ValueClass
@Configuration
public interface LinkPredictionPredictWriteConfig
    extends LinkPredictionPredictBaseConfig, WritePropertyConfig, WriteRelationshipConfig {

    @Override
    @Value.Default
    default String writeProperty() {
        return "probability";
    }
}
