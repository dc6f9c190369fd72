/*
 * Reads mutate-mode approximate max-k-cut settings from a CypherMapWrapper, using the same keys,
 * defaults, ranges and error gathering as ApproxMaxKCutConfigImpl, plus a required mutateProperty.
 * The constructor parses each key in isolation against ApproxMaxKCutMutateConfig's defaults, then
 * runs validateConcurrency and validate. It throws one exception covering every collected failure.
 * The accessors, configKeys and toMap expose the parsed fields, with mutateProperty listed last in
 * both.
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
import org.neo4j.gds.config.MutatePropertyConfig;
import org.neo4j.gds.config.RelationshipWeightConfig;
import org.neo4j.gds.core.CypherMapWrapper;

public final class ApproxMaxKCutMutateConfigImpl implements ApproxMaxKCutMutateConfig {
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

  /**
   * Name of the property the result is written under; it has no default and must be present in the
   * map.
   */
  private String mutateProperty;

  public ApproxMaxKCutMutateConfigImpl(@NotNull Optional<String> graphName,
      @NotNull Optional<GraphCreateConfig> implicitCreateConfig, @NotNull CypherMapWrapper config) {
    // Failures are gathered here so that every bad key is reported together rather than only the
    // first.
    ArrayList<IllegalArgumentException> errors = new ArrayList<>();
    try {
      // The byte produced by byteValue() is what the 2..127 range check sees, not the number as
      // given.
      k = config.getNumber("k", ApproxMaxKCutMutateConfig.super.k()).byteValue();
      CypherMapWrapper.validateIntegerRange("k", k, 2, Byte.MAX_VALUE, true, true);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      iterations = config.getInt("iterations", ApproxMaxKCutMutateConfig.super.iterations());
      CypherMapWrapper.validateIntegerRange("iterations", iterations, 1, Integer.MAX_VALUE, true, true);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      vnsMaxNeighborhoodOrder = config.getInt("vnsMaxNeighborhoodOrder", ApproxMaxKCutMutateConfig.super.vnsMaxNeighborhoodOrder());
      // A lower bound of 0 is allowed for this key, while iterations above requires at least 1.
      CypherMapWrapper.validateIntegerRange("vnsMaxNeighborhoodOrder", vnsMaxNeighborhoodOrder, 0, Integer.MAX_VALUE, true, true);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Taken from the constructor argument rather than the map, so it is missing from configKeys
      // and toMap.
      this.graphName = CypherMapWrapper.failOnNull("graphName", graphName);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      relationshipTypes = CypherMapWrapper.failOnNull("relationshipTypes", config.getChecked("relationshipTypes", ApproxMaxKCutMutateConfig.super.relationshipTypes(), List.class));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      nodeLabels = CypherMapWrapper.failOnNull("nodeLabels", config.getChecked("nodeLabels", ApproxMaxKCutMutateConfig.super.nodeLabels(), List.class));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.implicitCreateConfig = CypherMapWrapper.failOnNull("implicitCreateConfig", implicitCreateConfig);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Stored from the "username" key; blank input such as "  " becomes null through trimToNull.
      usernameOverride = StringUtils.trimToNull(config.getString("username", ApproxMaxKCutMutateConfig.super.usernameOverride()));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      sudo = config.getBool("sudo", ApproxMaxKCutMutateConfig.super.sudo());
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      concurrency = config.getInt("concurrency", ApproxMaxKCutMutateConfig.super.concurrency());
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      relationshipWeightProperty = RelationshipWeightConfig.validatePropertyName(config.getString("relationshipWeightProperty", ApproxMaxKCutMutateConfig.super.relationshipWeightProperty()));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // An absent key yields an empty Optional, never null, and toMap then leaves "randomSeed"
      // out.
      randomSeed = CypherMapWrapper.failOnNull("randomSeed", config.getOptional("randomSeed", Long.class));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // requireString has no fallback, so a missing key lands in errors here. A present name then
      // passes through MutatePropertyConfig.validateProperty before the null check.
      mutateProperty = CypherMapWrapper.failOnNull("mutateProperty", MutatePropertyConfig.validateProperty(config.requireString("mutateProperty")));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Runs only after all fields have been attempted. A NullPointerException from a field left
      // null by an earlier failure is dropped so that the already recorded error surfaces instead.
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
    // With exactly one error, the original exception is thrown as is. Otherwise the messages are
    // joined under a "Multiple errors in configuration arguments:" header, each on a new line
    // indented by four tabs.
    if (!errors.isEmpty()) {
      if (errors.size() == 1) {
        throw errors.get(0);
      }
      String combinedErrorMsg = errors.stream().map(Throwable::getMessage).collect(Collectors.joining(System.lineSeparator() + "\t\t\t\t", "Multiple errors in configuration arguments:" + System.lineSeparator() + "\t\t\t\t", ""));
      IllegalArgumentException combinedError = new IllegalArgumentException(combinedErrorMsg);
      // Keeping the originals as suppressed exceptions preserves their individual stack traces.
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
   * Only forwards to relationshipWeightValidation; mutateProperty is not checked against the graph
   * store here.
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
    // Same keys as the base configuration, with "mutateProperty" appended.
    return Arrays.asList("k", "iterations", "vnsMaxNeighborhoodOrder", "relationshipTypes", "nodeLabels", "username", "sudo", "concurrency", "relationshipWeightProperty", "randomSeed", "mutateProperty");
  }

  @Override
  public Map<String, Object> toMap() {
    // Insertion order follows configKeys, so "mutateProperty" comes last.
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("k", k());
    map.put("iterations", iterations());
    map.put("vnsMaxNeighborhoodOrder", vnsMaxNeighborhoodOrder());
    map.put("relationshipTypes", relationshipTypes());
    map.put("nodeLabels", nodeLabels());
    map.put("username", usernameOverride());
    map.put("sudo", sudo());
    map.put("concurrency", concurrency());
    map.put("relationshipWeightProperty", relationshipWeightProperty());
    // Added only when a seed was supplied; "username" above is written even when its value is
    // null.
    randomSeed().ifPresent((randomSeed) -> map.put("randomSeed", randomSeed));
    // Always written, since the constructor requires this key.
    map.put("mutateProperty", mutateProperty());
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

  @Override
  public String mutateProperty() {
    return mutateProperty;
  }
}
