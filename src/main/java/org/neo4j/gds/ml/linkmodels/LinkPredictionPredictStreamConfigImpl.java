/*
 * Parses a CypherMapWrapper of user arguments and the caller's username into the stream
 * configuration's settings, and reports every invalid argument in one exception. The constructor
 * fills the fields in a fixed order, each in its own try block, then runs validateConcurrency. It
 * throws either the lone error or a combined one. Accessors, configKeys and toMap cover the same
 * nine keys, and the Builder gathers values in a map before calling the constructor, as the
 * interface's of factory also does.
 */
package org.neo4j.gds.ml.linkmodels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.neo4j.gds.NodeLabel;
import org.neo4j.gds.RelationshipType;
import org.neo4j.gds.api.GraphStore;
import org.neo4j.gds.core.CypherMapWrapper;
import org.neo4j.gds.model.ModelConfig;

public final class LinkPredictionPredictStreamConfigImpl implements LinkPredictionPredictStreamConfig {
  private int topN;

  private double threshold;

  private int batchSize;

  private List<String> relationshipTypes;

  private List<String> nodeLabels;

  @Nullable
  private String usernameOverride;

  private boolean sudo;

  private int concurrency;

  private String modelName;

  private String username;

  public LinkPredictionPredictStreamConfigImpl(@NotNull String username,
      @NotNull CypherMapWrapper config) {
    // Errors are collected rather than thrown at once, so one call reports every bad argument.
    ArrayList<IllegalArgumentException> errors = new ArrayList<>();
    try {
      // Required with no default; values below 1 fail the inclusive range check.
      this.topN = config.requireInt("topN");
      CypherMapWrapper.validateIntegerRange("topN", this.topN, 1, Integer.MAX_VALUE, true, true);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Required; accepted only inside the closed interval 0.0 to 1.0.
      this.threshold = config.requireDouble("threshold");
      CypherMapWrapper.validateDoubleRange("threshold", this.threshold, 0.0, 1.0, true, true);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Falls back to the interface's default batchSize when the key is absent.
      this.batchSize = config.getInt("batchSize", LinkPredictionPredictStreamConfig.super.batchSize());
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Matched against the raw List class only, so the types of the elements are not checked
      // here.
      this.relationshipTypes = CypherMapWrapper.failOnNull("relationshipTypes", config.getChecked("relationshipTypes", LinkPredictionPredictStreamConfig.super.relationshipTypes(), List.class));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.nodeLabels = CypherMapWrapper.failOnNull("nodeLabels", config.getChecked("nodeLabels", LinkPredictionPredictStreamConfig.super.nodeLabels(), List.class));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // The map's "username" entry becomes usernameOverride; blank text is turned into null by
      // trimToNull.
      this.usernameOverride = StringUtils.trimToNull(config.getString("username", LinkPredictionPredictStreamConfig.super.usernameOverride()));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.sudo = config.getBool("sudo", LinkPredictionPredictStreamConfig.super.sudo());
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.concurrency = config.getInt("concurrency", LinkPredictionPredictStreamConfig.super.concurrency());
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Required; ModelConfig.validateName checks the name before it is stored.
      this.modelName = CypherMapWrapper.failOnNull("modelName", ModelConfig.validateName(config.requireString("modelName")));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Comes from the constructor parameter, never from the map.
      this.username = CypherMapWrapper.failOnNull("username", username);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Called last so that concurrency is already parsed. Only an IllegalArgumentException is
      // reported; a NullPointerException is dropped.
      validateConcurrency();
    } catch (IllegalArgumentException e) {
      errors.add(e);
    } catch (NullPointerException ignored) {
      // ignored
    }
    if (!errors.isEmpty()) {
      if (errors.size() == 1) {
        // With exactly one error, that exception is thrown as-is.
        throw errors.get(0);
      }
      // Joins two or more messages under one heading, each on a new line after four tabs.
      var combinedErrorMsg = errors.stream()
          .map(Throwable::getMessage)
          .collect(Collectors.joining(
                  System.lineSeparator() + "\t\t\t\t",
                  "Multiple errors in configuration arguments:" + System.lineSeparator() + "\t\t\t\t",
                  ""
              )
          );
      var combinedError = new IllegalArgumentException(combinedErrorMsg);
      // Keeps every original exception reachable as a suppressed exception of the combined one.
      errors.forEach(combinedError::addSuppressed);
      throw combinedError;
    }
  }

  @Override
  public int topN() {
    return this.topN;
  }

  @Override
  public double threshold() {
    return this.threshold;
  }

  @Override
  public int batchSize() {
    return this.batchSize;
  }

  @Override
  public List<String> relationshipTypes() {
    return this.relationshipTypes;
  }

  @Override
  public List<String> nodeLabels() {
    return this.nodeLabels;
  }

  public void graphStoreValidation(GraphStore graphStore, Collection<NodeLabel> selectedLabels,
      Collection<RelationshipType> selectedRelationshipTypes) {
  }

  @Override
  @Nullable
  public String usernameOverride() {
    return this.usernameOverride;
  }

  @Override
  public boolean sudo() {
    return this.sudo;
  }

  @Override
  public Collection<String> configKeys() {
    // Lists the nine keys in the same order that toMap inserts them.
    return Arrays.asList("topN", "threshold", "batchSize", "relationshipTypes", "nodeLabels", "username", "sudo", "concurrency", "modelName");
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("topN", topN());
    map.put("threshold", threshold());
    map.put("batchSize", batchSize());
    map.put("relationshipTypes", relationshipTypes());
    map.put("nodeLabels", nodeLabels());
    // The "username" entry carries the possibly null override, matching the key the constructor
    // reads it from.
    map.put("username", usernameOverride());
    map.put("sudo", sudo());
    map.put("concurrency", concurrency());
    map.put("modelName", modelName());
    return map;
  }

  @Override
  public int concurrency() {
    return this.concurrency;
  }

  @Override
  public String modelName() {
    return this.modelName;
  }

  @Override
  public String username() {
    return this.username;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects settings in a map keyed by configuration name; build() hands them to the validating
   * constructor, where any argument errors are thrown.
   */
  public static final class Builder {
    private final Map<String, Object> config = new HashMap<>();

    /**
     * Passed separately to the constructor; it stays null unless username() is called.
     */
    @NotNull
    private String username;

    public Builder username(String username) {
      this.username = username;
      return this;
    }

    public Builder topN(int topN) {
      this.config.put("topN", topN);
      return this;
    }

    public Builder threshold(double threshold) {
      this.config.put("threshold", threshold);
      return this;
    }

    public Builder batchSize(int batchSize) {
      this.config.put("batchSize", batchSize);
      return this;
    }

    public Builder relationshipTypes(List<String> relationshipTypes) {
      this.config.put("relationshipTypes", relationshipTypes);
      return this;
    }

    public Builder nodeLabels(List<String> nodeLabels) {
      this.config.put("nodeLabels", nodeLabels);
      return this;
    }

    public Builder usernameOverride(String usernameOverride) {
      // Written under the "username" key, from which the constructor fills usernameOverride.
      this.config.put("username", usernameOverride);
      return this;
    }

    public Builder sudo(boolean sudo) {
      this.config.put("sudo", sudo);
      return this;
    }

    public Builder concurrency(int concurrency) {
      this.config.put("concurrency", concurrency);
      return this;
    }

    public Builder modelName(String modelName) {
      this.config.put("modelName", modelName);
      return this;
    }

    public LinkPredictionPredictStreamConfig build() {
      // Unset optional keys take the interface defaults once the constructor reads this map.
      var config = CypherMapWrapper.create(this.config);
      return new LinkPredictionPredictStreamConfigImpl(
          username,
          config
      );
    }
  }
}
