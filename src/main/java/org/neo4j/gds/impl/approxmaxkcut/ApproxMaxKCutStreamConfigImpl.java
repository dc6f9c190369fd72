/*
 * Builds an immutable, validated settings object for an approximate max-k-cut run from a Cypher
 * parameter map, the graph name and an optional implicit graph-creation config. The constructor
 * reads each setting from the map, using the interface's default method as the fallback, and
 * checks ranges as it goes. Failures are gathered rather than thrown immediately, so one call
 * reports every bad argument together. After construction the getters return the stored values,
 * and `toMap` and `configKeys` expose the same settings under their map key names.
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

public final class ApproxMaxKCutStreamConfigImpl implements ApproxMaxKCutStreamConfig {
  private byte k;
  private int iterations;
  private int vnsMaxNeighborhoodOrder;
  private Optional<String> graphName;
  private List<String> relationshipTypes;
  private List<String> nodeLabels;
  private Optional<GraphCreateConfig> implicitCreateConfig;
  private @Nullable String usernameOverride;
  private boolean sudo;
  private int concurrency;
  private @Nullable String relationshipWeightProperty;
  private Optional<Long> randomSeed;


  public ApproxMaxKCutStreamConfigImpl(
      @NotNull Optional<String> graphName,
      @NotNull Optional<GraphCreateConfig> implicitCreateConfig,
      @NotNull CypherMapWrapper config) {

    // Validation errors are collected so that all of them can be reported at once.
    List<IllegalArgumentException> errors = new ArrayList<>();
    try {
      // The value is read as any number and narrowed with `byteValue()`; the stored byte is what
      // the 2..127 range check below sees.
      this.k = config.getNumber("k", ApproxMaxKCutStreamConfig.super.k()).byteValue();
      CypherMapWrapper.validateIntegerRange("k", k, 2, Byte.MAX_VALUE, true, true);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.iterations = config.getInt("iterations", ApproxMaxKCutStreamConfig.super.iterations());
      CypherMapWrapper.validateIntegerRange("iterations", iterations, 1, Integer.MAX_VALUE, true, true);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.vnsMaxNeighborhoodOrder = config.getInt("vnsMaxNeighborhoodOrder", ApproxMaxKCutStreamConfig.super.vnsMaxNeighborhoodOrder());
      CypherMapWrapper.validateIntegerRange("vnsMaxNeighborhoodOrder", vnsMaxNeighborhoodOrder, 0, Integer.MAX_VALUE, true, true);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // The graph name and implicit create config come from constructor arguments, not from the
      // map, so only a null check applies to them.
      this.graphName = CypherMapWrapper.failOnNull("graphName", graphName);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.relationshipTypes = CypherMapWrapper.failOnNull("relationshipTypes", config.getChecked("relationshipTypes", ApproxMaxKCutStreamConfig.super.relationshipTypes(), List.class));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.nodeLabels = CypherMapWrapper.failOnNull("nodeLabels", config.getChecked("nodeLabels", ApproxMaxKCutStreamConfig.super.nodeLabels(), List.class));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.implicitCreateConfig = CypherMapWrapper.failOnNull("implicitCreateConfig", implicitCreateConfig);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // `trimToNull` stores a blank or whitespace-only username as null, the same as an absent
      // one.
      this.usernameOverride = StringUtils.trimToNull(config.getString("username", ApproxMaxKCutStreamConfig.super.usernameOverride()));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.sudo = config.getBool("sudo", ApproxMaxKCutStreamConfig.super.sudo());
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.concurrency = config.getInt("concurrency", ApproxMaxKCutStreamConfig.super.concurrency());
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // The property name goes through the shared weight-config check, and null is accepted since
      // the property is optional.
      this.relationshipWeightProperty = RelationshipWeightConfig.validatePropertyName(config.getString("relationshipWeightProperty", ApproxMaxKCutStreamConfig.super.relationshipWeightProperty()));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // An absent seed becomes an empty Optional; only a null result from the lookup is rejected
      // here.
      this.randomSeed = CypherMapWrapper.failOnNull("randomSeed", config.getOptional("randomSeed", Long.class));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    // The cross-field checks run after every field has been read. A field left unset by an earlier
    // failure can cause a NullPointerException, which is ignored so that the errors already
    // collected are the ones reported.
    try {
      validateConcurrency();
    } catch (IllegalArgumentException e) {
      errors.add(e);
    } catch (NullPointerException ignored) {
    }
    try {
      validate();
    } catch (IllegalArgumentException e) {
      errors.add(e);
    } catch (NullPointerException ignored) {
    }
    if (!errors.isEmpty()) {
      // A single error is rethrown unchanged, so its original type and message reach the caller.
      if (errors.size() == 1) throw errors.get(0);

      // With two errors the message reads "Multiple errors in configuration arguments:", then a
      // line separator and four tabs before each message, one per line.
      String combinedErrorMsg = errors.stream()
        .map(Throwable::getMessage)
        .collect(Collectors.joining(System.lineSeparator() + "\t\t\t\t", "Multiple errors in configuration arguments:" + System.lineSeparator() + "\t\t\t\t", ""));
      IllegalArgumentException combinedError = new IllegalArgumentException(combinedErrorMsg);
      // Each original exception is attached as suppressed, so its stack trace is kept alongside
      // the combined message.
      errors.forEach(combinedError::addSuppressed);

      throw combinedError;
    }
  }

  /**
   * Must be between {@code 2} and {@code 127} inclusive.
   */
  @Override
  public byte k() {
    return k;
  }

  /**
   * Must be greater than or equal to {@code 1}.
   */
  @Override
  public int iterations() {
    return iterations;
  }

  /**
   * Must be greater than or equal to {@code 0}.
   */
  @Override
  public int vnsMaxNeighborhoodOrder() {
    return vnsMaxNeighborhoodOrder;
  }

  @Override
  public Optional<String> graphName() {
    return graphName;
  }

  /**
   * Relationship types to project
   */
  @Override
  public List<String> relationshipTypes() {
    return relationshipTypes;
  }

  /**
   * Node labels to project
   */
  @Override
  public List<String> nodeLabels() {
    return nodeLabels;
  }

  /**
   * Graph creation configuration for implicit loading or creation
   */
  @Override
  public Optional<GraphCreateConfig> implicitCreateConfig() {
    return implicitCreateConfig;
  }

  /**
   * Only relationship-weight checks run against the graph store, using the labels and types the
   * caller selected.
   */
  public void graphStoreValidation(GraphStore graphStore, Collection<NodeLabel> selectedLabels, Collection<RelationshipType> selectedRelationshipTypes) {
    relationshipWeightValidation(graphStore, selectedLabels, selectedRelationshipTypes);
  }

  @Override
  public @Nullable String usernameOverride() {
    return usernameOverride;
  }

  @Override
  public boolean sudo() {
    return sudo;
  }

  @Override
  public Collection<String> configKeys() {
    // Lists only keys read from the parameter map. The graph name and implicit create config are
    // absent because they arrive as constructor arguments.
    return Arrays.asList(
        "k",
        "iterations",
        "vnsMaxNeighborhoodOrder",
        "relationshipTypes",
        "nodeLabels",
        "username",
        "sudo",
        "concurrency",
        "relationshipWeightProperty",
        "randomSeed"
    );
  }

  @Override
  public Map<String, Object> toMap() {
    // A LinkedHashMap keeps entries in insertion order, which matches the order of `configKeys`.
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("k", k());
    map.put("iterations", iterations());
    map.put("vnsMaxNeighborhoodOrder", vnsMaxNeighborhoodOrder());
    map.put("relationshipTypes", relationshipTypes());
    map.put("nodeLabels", nodeLabels());
    // The output key is "username", the same key the constructor reads. The value may be null when
    // no username was given.
    map.put("username", usernameOverride());
    map.put("sudo", sudo());
    map.put("concurrency", concurrency());
    map.put("relationshipWeightProperty", relationshipWeightProperty());
    // The seed is added only when present, so an unseeded config has no "randomSeed" entry rather
    // than a null or empty value.
    randomSeed().ifPresent(randomSeed -> map.put("randomSeed", randomSeed));
    return map;
  }

  @Override
  public int concurrency() {
    return concurrency;
  }

  /**
   * Optional parameter that indicates which property should be used as weight.
   */
  @Override
  public @Nullable String relationshipWeightProperty() {
    return relationshipWeightProperty;
  }

  /**
   * The seed used to generate random values.
   */
  @Override
  public Optional<Long> randomSeed() {
    return randomSeed;
  }

}
