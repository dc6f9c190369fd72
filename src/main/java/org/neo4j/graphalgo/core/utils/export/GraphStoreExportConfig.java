/*
 * Declares the settings a graph store export reads: a required store directory and database name,
 * plus debug logging, write concurrency and batch size with defaults.
 */
package org.neo4j.graphalgo.core.utils.export;

import org.immutables.value.Value;
import org.neo4j.graphalgo.annotation.Configuration;
import org.neo4j.graphalgo.annotation.ValueClass;
import org.neo4j.graphalgo.config.BaseConfig;
import org.neo4j.graphalgo.core.CypherMapWrapper;

@ValueClass
@Configuration("GraphStoreExportConfigImpl")
public interface GraphStoreExportConfig extends BaseConfig {

    String storeDir();

    String dbName();

    @Value.Default
    default boolean enableDebugLog() {
        return false;
    }

    @Value.Default
    default int writeConcurrency() {
        return 4;
    }

    @Value.Default
    default int batchSize() {
        return 10_000;
    }

    /**
     * Builds the map-backed implementation, which uses the defaults above for any of those three
     * keys the map lacks.
     */
    static GraphStoreExportConfig of(
        String username,
        CypherMapWrapper config
    ) {
        return new GraphStoreExportConfigImpl(username, config);
    }
}
