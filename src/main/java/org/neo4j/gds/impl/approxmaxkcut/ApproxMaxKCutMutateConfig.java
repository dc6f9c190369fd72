/*
 * Declares the mutate-mode configuration, which combines the approximate max-k-cut settings with
 * MutatePropertyConfig. Its of factory hands graphName, implicitCreateConfig and the raw map to
 * ApproxMaxKCutMutateConfigImpl, where all parsing and validation happen.
 */
package org.neo4j.gds.impl.approxmaxkcut;

import java.util.Optional;

import org.neo4j.gds.annotation.Configuration;
import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.config.GraphCreateConfig;
import org.neo4j.gds.config.MutatePropertyConfig;
import org.neo4j.gds.core.CypherMapWrapper;

@ValueClass
@Configuration
public interface ApproxMaxKCutMutateConfig extends ApproxMaxKCutConfig, MutatePropertyConfig {
    static ApproxMaxKCutMutateConfig of(
            Optional<String> graphName,
            Optional<GraphCreateConfig> implicitCreateConfig,
            CypherMapWrapper config
    ) {
        return new ApproxMaxKCutMutateConfigImpl(graphName, implicitCreateConfig, config);
    }
}
