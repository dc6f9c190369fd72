/*
 * Declares link prediction training: validation fold count, negative class weight, candidate
 * parameter maps, and separate train and test relationship types, plus the model, seed, weight and
 * common settings. Of the settings declared here, only featureProperties has a default, an empty
 * list.
 */
package org.neo4j.gds.ml.linkmodels;

import java.util.List;
import java.util.Map;

import org.immutables.value.Value;
import org.neo4j.gds.RelationshipType;
import org.neo4j.gds.annotation.Configuration;
import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.config.AlgoBaseConfig;
import org.neo4j.gds.config.RandomSeedConfig;
import org.neo4j.gds.config.RelationshipWeightConfig;
import org.neo4j.gds.model.ModelConfig;

@ValueClass
@Configuration
public interface LinkPredictionTrainConfig
    extends AlgoBaseConfig, ModelConfig, RandomSeedConfig, RelationshipWeightConfig {

    int validationFolds();

    double negativeClassWeight();

    /**
     * The model parameters to try, one map per candidate.
     */
    List<Map<String, Object>> params();

    RelationshipType trainRelationshipType();

    RelationshipType testRelationshipType();

    @Value.Default
    default List<String> featureProperties() {
        return List.of();
    }
}
