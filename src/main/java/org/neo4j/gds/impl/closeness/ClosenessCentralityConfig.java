/*
 * Declares the closeness-centrality settings on top of the shared algorithm and write-property
 * options. improved defaults to false and writeProperty defaults to "centrality", and of() parses
 * a CypherMapWrapper into a ClosenessCentralityConfigImpl.
 */
package org.neo4j.gds.impl.closeness;

import org.immutables.value.Value;
import org.neo4j.gds.annotation.Configuration;
import org.neo4j.gds.annotation.ValueClass;
import org.neo4j.gds.config.AlgoBaseConfig;
import org.neo4j.gds.config.WritePropertyConfig;
import org.neo4j.gds.core.CypherMapWrapper;

@ValueClass
@Configuration
public interface ClosenessCentralityConfig extends AlgoBaseConfig, WritePropertyConfig {

    @Value.Default
    default boolean improved() {
        return false;
    }

    @Override
    @Value.Default
    default String writeProperty() {
        return "centrality";
    }

    static ClosenessCentralityConfig of(CypherMapWrapper config) {
        return new ClosenessCentralityConfigImpl(config);
    }
}
