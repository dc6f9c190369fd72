/*
 * Reads export settings from a Cypher map into final fields once, at construction, and serves them
 * through plain getters. The store directory and database name are required, while the other
 * options fall back to the interface defaults. toMap reports the map keys in a fixed order.
 */
package org.neo4j.graphalgo.core.utils.export;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.neo4j.graphalgo.core.CypherMapWrapper;

public final class GraphStoreExportConfigImpl implements GraphStoreExportConfig {
  private final String storeDir;

  private final String dbName;

  private final boolean enableDebugLog;

  private final int writeConcurrency;

  private final int batchSize;

  private final String username;

  private final boolean sudo;

  public GraphStoreExportConfigImpl(@NotNull String username, @NotNull CypherMapWrapper config) {
    this.storeDir = CypherMapWrapper.failOnNull("storeDir", config.requireString("storeDir"));
    this.dbName = CypherMapWrapper.failOnNull("dbName", config.requireString("dbName"));
    // super.enableDebugLog() calls the interface default, so an absent key yields false; the same
    // pattern yields 4 and 10000 for the next two.
    this.enableDebugLog = config.getBool("enableDebugLog", GraphStoreExportConfig.super.enableDebugLog());
    this.writeConcurrency = config.getInt("writeConcurrency", GraphStoreExportConfig.super.writeConcurrency());
    this.batchSize = config.getInt("batchSize", GraphStoreExportConfig.super.batchSize());

    // username comes from the caller, not the map, so neither configKeys nor toMap includes it;
    // sudo is still read from the map.
    this.username = CypherMapWrapper.failOnNull("username", username);
    this.sudo = config.getBool("sudo", GraphStoreExportConfig.super.sudo());
    // Runs after every field is assigned, so the check sees the final values.
    this.validateConcurrency();
  }

  @Override
  public String storeDir() {
    return storeDir;
  }

  @Override
  public String dbName() {
    return dbName;
  }

  @Override
  public boolean enableDebugLog() {
    return enableDebugLog;
  }

  @Override
  public int writeConcurrency() {
    return writeConcurrency;
  }

  @Override
  public int batchSize() {
    return batchSize;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public boolean sudo() {
    return sudo;
  }

  @Override
  public Collection<String> configKeys() {
    return Arrays.asList("storeDir", "dbName", "enableDebugLog", "writeConcurrency", "batchSize", "sudo");
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps insertion order, so entries come out in the same order as configKeys
    // lists them.
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("storeDir", storeDir());
    map.put("dbName", dbName());
    map.put("enableDebugLog", enableDebugLog());
    map.put("writeConcurrency", writeConcurrency());
    map.put("batchSize", batchSize());
    map.put("sudo", sudo());
    return map;
  }
}
