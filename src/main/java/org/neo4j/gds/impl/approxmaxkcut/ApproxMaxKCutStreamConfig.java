/*
 * Declares the stream-mode configuration, which adds nothing to ApproxMaxKCutConfig. Its of
 * factory passes graphName, implicitCreateConfig and the raw map straight to the
 * ApproxMaxKCutStreamConfigImpl constructor.
 */
package org.neo4j.gds.impl.approxmaxkcut;

import java.util.Optional;

import org.neo4j.gds.annotation.Configuration;
import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.config.GraphCreateConfig;
import org.neo4j.gds.core.CypherMapWrapper;

@ValueClass
@Configuration
public interface ApproxMaxKCutStreamConfig extends ApproxMaxKCutConfig {
    static ApproxMaxKCutStreamConfig of(
            Optional<String> graphName,
            Optional<GraphCreateConfig> implicitCreateConfig,
            CypherMapWrapper config
    ) {
        return new ApproxMaxKCutStreamConfigImpl(graphName, implicitCreateConfig, config);
    }
}
