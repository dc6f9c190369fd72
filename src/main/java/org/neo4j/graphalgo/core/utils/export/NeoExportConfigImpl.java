/*
 * Holds export settings read once from a Cypher map, with the user name passed in separately. The
 * constructor fills every field and runs the concurrency check last. Accessors return the stored
 * values. The key list and the map expose the same five settings in one order.
 */
package org.neo4j.graphalgo.core.utils.export;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.neo4j.graphalgo.core.CypherMapWrapper;

public final class NeoExportConfigImpl implements NeoExportConfig {

    private final String storeDir;
    private final String dbName;
    private final boolean enableDebugLog;
    private final int writeConcurrency;
    private final int batchSize;
    private final String username;

    /**
     * Reads every key from the map once; an absent optional key takes the interface default.
     */
    public NeoExportConfigImpl(@NotNull String username, @NotNull CypherMapWrapper config) {
        this.storeDir = CypherMapWrapper.failOnNull("storeDir", config.requireString("storeDir"));
        this.dbName = CypherMapWrapper.failOnNull("dbName", config.requireString("dbName"));
        // NeoExportConfig.super calls the interface default bodies, so leaving out enableDebugLog,
        // writeConcurrency or batchSize gives false, 4 and 10,000.
        this.enableDebugLog = config.getBool("enableDebugLog", NeoExportConfig.super.enableDebugLog());
        this.writeConcurrency = config.getInt("writeConcurrency", NeoExportConfig.super.writeConcurrency());
        this.batchSize = config.getInt("batchSize", NeoExportConfig.super.batchSize());
        this.username = CypherMapWrapper.failOnNull("username", username);
        validateConcurrency();
    }

    @Override
    public String storeDir() {
        return this.storeDir;
    }

    @Override
    public String dbName() {
        return this.dbName;
    }

    @Override
    public boolean enableDebugLog() {
        return this.enableDebugLog;
    }

    @Override
    public int writeConcurrency() {
        return this.writeConcurrency;
    }

    @Override
    public int batchSize() {
        return this.batchSize;
    }

    @Override
    public String username() {
        return this.username;
    }

    @Override
    public Collection<String> configKeys() {
        // username is not among these keys, since it comes from the caller and not from the map.
        return Arrays.asList("storeDir", "dbName", "enableDebugLog", "writeConcurrency", "batchSize");
    }

    @Override
    public Map<String, Object> toMap() {
        // LinkedHashMap keeps insertion order, so the entries come out in the same order as
        // configKeys lists them.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("storeDir", this.storeDir());
        map.put("dbName", this.dbName());
        map.put("enableDebugLog", this.enableDebugLog());
        map.put("writeConcurrency", this.writeConcurrency());
        map.put("batchSize", this.batchSize());
        return map;
    }
}
