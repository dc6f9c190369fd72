/*
 * Describes the settings for an export to a store: a required store directory and database name,
 * plus debug logging, write concurrency and batch size, which default to false, 4 and 10,000.
 */
package org.neo4j.graphalgo.core.utils.export;

import org.immutables.value.Value;
import org.neo4j.graphalgo.annotation.Configuration;
import org.neo4j.graphalgo.annotation.ValueClass;
import org.neo4j.graphalgo.config.BaseConfig;
import org.neo4j.graphalgo.core.CypherMapWrapper;

@ValueClass
@Configuration("NeoExportConfigImpl")
public interface NeoExportConfig extends BaseConfig {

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
     * Reads these settings from a Cypher map for the given user.
     */
    static NeoExportConfig of(String username, CypherMapWrapper config) {
        return new NeoExportConfigImpl(username, config);
    }
}
