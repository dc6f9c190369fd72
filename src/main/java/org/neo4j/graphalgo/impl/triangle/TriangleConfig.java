/*
 * Declares the settings for triangle algorithms by combining the base algorithm settings with a
 * relationship weight property, and offers one factory that builds TriangleConfigImpl.
 */
package org.neo4j.graphalgo.impl.triangle;

import java.util.Optional;

import org.neo4j.graphalgo.annotation.Configuration;
import org.neo4j.graphalgo.annotation.ValueClass;
import org.neo4j.graphalgo.config.AlgoBaseConfig;
import org.neo4j.graphalgo.config.GraphCreateConfig;
import org.neo4j.graphalgo.config.RelationshipWeightConfig;
import org.neo4j.graphalgo.core.CypherMapWrapper;

@Configuration("TriangleConfigImpl")
@ValueClass
public interface TriangleConfig extends AlgoBaseConfig, RelationshipWeightConfig {

    static TriangleConfig of(
        String username,
        Optional<String> graphName,
        Optional<GraphCreateConfig> maybeImplicitCreate,
        CypherMapWrapper userInput
    ) {
        // The arguments are reordered here: callers pass the username first, but the constructor
        // expects the graph name, then the implicit create config, then the username.
        return new TriangleConfigImpl(graphName, maybeImplicitCreate, username, userInput);
    }
}
