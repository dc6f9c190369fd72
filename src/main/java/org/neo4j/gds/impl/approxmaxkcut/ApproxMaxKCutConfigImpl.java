/*
 * Reads the approximate max-k-cut settings from a CypherMapWrapper and exposes them through the
 * ApproxMaxKCutConfig accessors. graphName and implicitCreateConfig arrive as separate constructor
 * arguments. The constructor parses every key in its own try block, falling back to the
 * interface's default methods through ApproxMaxKCutConfig.super, so one bad key does not hide the
 * others. It then runs validateConcurrency and validate, and throws either the single collected
 * error or one combined error. After construction, the accessors, toMap and configKeys only read
 * the fields set there.
 */
package org.neo4j.gds.impl.approxmaxkcut;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.neo4j.gds.NodeLabel;
import org.neo4j.gds.RelationshipType;
import org.neo4j.gds.api.GraphStore;
import org.neo4j.gds.config.GraphCreateConfig;
import org.neo4j.gds.config.RelationshipWeightConfig;
import org.neo4j.gds.core.CypherMapWrapper;

public final class ApproxMaxKCutConfigImpl implements ApproxMaxKCutConfig {
  /**
   * Number of cut partitions, held as a byte and checked to lie in 2..127 inclusive.
   */
  private byte k;

  private int iterations;

  private int vnsMaxNeighborhoodOrder;

  private Optional<String> graphName;

  private List<String> relationshipTypes;

  private List<String> nodeLabels;

  private Optional<GraphCreateConfig> implicitCreateConfig;

  @Nullable
  private String usernameOverride;

  private boolean sudo;

  private int concurrency;

  @Nullable
  private String relationshipWeightProperty;

  private Optional<Long> randomSeed;

  public ApproxMaxKCutConfigImpl(@NotNull Optional<String> graphName, @NotNull Optional<GraphCreateConfig> implicitCreateConfig,
      @NotNull CypherMapWrapper config) {
    // Every parse or validation failure is appended here instead of thrown, so a caller with
    // several bad keys sees all of them in one exception.
    ArrayList<IllegalArgumentException> errors = new ArrayList<>();
    try {
      // The range check below runs on the value after byteValue() narrowing, not on the raw number
      // taken from the map.
      k = config.getNumber("k", ApproxMaxKCutConfig.super.k()).byteValue();
      CypherMapWrapper.validateIntegerRange("k", k, 2, Byte.MAX_VALUE, true, true);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      iterations = config.getInt("iterations", ApproxMaxKCutConfig.super.iterations());
      CypherMapWrapper.validateIntegerRange("iterations", iterations, 1, Integer.MAX_VALUE, true, true);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Zero is accepted here, unlike iterations, whose lower bound is 1.
      vnsMaxNeighborhoodOrder = config.getInt("vnsMaxNeighborhoodOrder", ApproxMaxKCutConfig.super.vnsMaxNeighborhoodOrder());
      CypherMapWrapper.validateIntegerRange("vnsMaxNeighborhoodOrder", vnsMaxNeighborhoodOrder, 0, Integer.MAX_VALUE, true, true);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // graphName and implicitCreateConfig come from constructor arguments rather than the map,
      // which is why neither appears in configKeys or toMap.
      this.graphName = CypherMapWrapper.failOnNull("graphName", graphName);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // The value must be a List; when the key is absent, the interface default is used and still
      // passes through the null check.
      relationshipTypes = CypherMapWrapper.failOnNull("relationshipTypes", config.getChecked("relationshipTypes", ApproxMaxKCutConfig.super.relationshipTypes(), List.class));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      nodeLabels = CypherMapWrapper.failOnNull("nodeLabels", config.getChecked("nodeLabels", ApproxMaxKCutConfig.super.nodeLabels(), List.class));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.implicitCreateConfig = CypherMapWrapper.failOnNull("implicitCreateConfig", implicitCreateConfig);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Looked up under "username", not "usernameOverride"; trimToNull turns an empty or
      // whitespace-only string such as "  " into null, meaning no override.
      usernameOverride = StringUtils.trimToNull(config.getString("username", ApproxMaxKCutConfig.super.usernameOverride()));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      sudo = config.getBool("sudo", ApproxMaxKCutConfig.super.sudo());
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      concurrency = config.getInt("concurrency", ApproxMaxKCutConfig.super.concurrency());
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      relationshipWeightProperty = RelationshipWeightConfig.validatePropertyName(config.getString("relationshipWeightProperty", ApproxMaxKCutConfig.super.relationshipWeightProperty()));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // getOptional yields an Optional instead of a default value, so an absent key leaves
      // randomSeed empty rather than null.
      randomSeed = CypherMapWrapper.failOnNull("randomSeed", config.getOptional("randomSeed", Long.class));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    // These checks run after every field has been attempted, so they may read any of them. A field
    // whose parsing failed stays null, or 0 for primitives, and a NullPointerException caused by
    // that is dropped so the error already recorded is what gets reported.
    try {
      validateConcurrency();
    } catch (IllegalArgumentException e) {
      errors.add(e);
    } catch (NullPointerException ignore) {
    }
    try {
      validate();
    } catch (IllegalArgumentException e) {
      errors.add(e);
    } catch (NullPointerException ignore) {
    }
    // A single error is rethrown unchanged. Two or more are merged: messages "a" and "b" become
    // "Multiple errors in configuration arguments:" followed by "a" and "b", each on its own line
    // after four tabs.
    if (!errors.isEmpty()) {
      if (errors.size() == 1) {
        throw errors.get(0);
      }
      String combinedErrorMsg = errors.stream().map(Throwable::getMessage).collect(Collectors.joining(System.lineSeparator() + "\t\t\t\t", "Multiple errors in configuration arguments:" + System.lineSeparator() + "\t\t\t\t", ""));
      IllegalArgumentException combinedError = new IllegalArgumentException(combinedErrorMsg);
      // Each original exception is attached as suppressed, so its stack trace survives the merge.
      errors.forEach((error) -> combinedError.addSuppressed(error));
      throw combinedError;
    }
  }

  @Override
  public byte k() {
    return k;
  }

  @Override
  public int iterations() {
    return iterations;
  }

  @Override
  public int vnsMaxNeighborhoodOrder() {
    return vnsMaxNeighborhoodOrder;
  }

  @Override
  public Optional<String> graphName() {
    return graphName;
  }

  @Override
  public List<String> relationshipTypes() {
    return relationshipTypes;
  }

  @Override
  public List<String> nodeLabels() {
    return nodeLabels;
  }

  @Override
  public Optional<GraphCreateConfig> implicitCreateConfig() {
    return implicitCreateConfig;
  }

  /**
   * Forwards its arguments unchanged to relationshipWeightValidation; no other graph-store check
   * is made here.
   */
  public void graphStoreValidation(GraphStore graphStore, Collection<NodeLabel> selectedLabels,
      Collection<RelationshipType> selectedRelationshipTypes) {
    relationshipWeightValidation(graphStore, selectedLabels, selectedRelationshipTypes);
  }

  @Override
  @Nullable
  public String usernameOverride() {
    return usernameOverride;
  }

  @Override
  public boolean sudo() {
    return sudo;
  }

  @Override
  public Collection<String> configKeys() {
    // Lists exactly the map keys the constructor reads, using "username" for the usernameOverride
    // field.
    return Arrays.asList("k", "iterations", "vnsMaxNeighborhoodOrder", "relationshipTypes", "nodeLabels", "username", "sudo", "concurrency", "relationshipWeightProperty", "randomSeed");
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps insertion order, so entries come out in the same order as configKeys.
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("k", k());
    map.put("iterations", iterations());
    map.put("vnsMaxNeighborhoodOrder", vnsMaxNeighborhoodOrder());
    map.put("relationshipTypes", relationshipTypes());
    map.put("nodeLabels", nodeLabels());
    // Written even when null, whereas randomSeed below is left out entirely when empty.
    map.put("username", usernameOverride());
    map.put("sudo", sudo());
    map.put("concurrency", concurrency());
    map.put("relationshipWeightProperty", relationshipWeightProperty());
    randomSeed().ifPresent((randomSeed) -> map.put("randomSeed", randomSeed));
    return map;
  }

  @Override
  public int concurrency() {
    return concurrency;
  }

  @Override
  @Nullable
  public String relationshipWeightProperty() {
    return relationshipWeightProperty;
  }

  @Override
  public Optional<Long> randomSeed() {
    return randomSeed;
  }
}
