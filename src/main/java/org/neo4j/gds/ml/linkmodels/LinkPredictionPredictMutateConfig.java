/*
 * Combines the predict settings with a mutate property and a mutate relationship type. The
 * property defaults to probability; the relationship type has no default and must be supplied.
 */
package org.neo4j.gds.ml.linkmodels;

import org.immutables.value.Value;
import org.neo4j.gds.annotation.Configuration;
import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.config.MutatePropertyConfig;
import org.neo4j.gds.config.MutateRelationshipConfig;

@ValueClass
@Configuration
public interface LinkPredictionPredictMutateConfig
    extends LinkPredictionPredictBaseConfig, MutatePropertyConfig, MutateRelationshipConfig {

    @Override
    @Value.Default
    default String mutateProperty() {
        return "probability";
    }
}
