/*
 * Parses a CypherMapWrapper of user arguments plus the caller's username into fixed configuration
 * values, and reports every bad argument in one exception. The constructor reads each key in a
 * fixed order, takes the interface's default methods for optional keys, and validates required
 * ones. Each IllegalArgumentException is collected instead of stopping the run, and the
 * constructor throws once at the end. Accessors return the stored fields, and configKeys and toMap
 * list the same eleven keys in the same order. The nested Builder collects values into a map and
 * then calls the same constructor.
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
import org.neo4j.gds.config.MutateRelationshipConfig;
import org.neo4j.gds.core.CypherMapWrapper;
import org.neo4j.gds.model.ModelConfig;

public final class LinkPredictionPredictMutateConfigImpl implements LinkPredictionPredictMutateConfig {
  private String mutateProperty;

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

  private String mutateRelationshipType;

  public LinkPredictionPredictMutateConfigImpl(@NotNull String username,
      @NotNull CypherMapWrapper config) {
    // Each field below is read in its own try block, so one bad argument does not stop the rest
    // from being checked; the failures gather here and are thrown together at the end.
    ArrayList<IllegalArgumentException> errors = new ArrayList<>();
    try {
      // Optional key: when it is absent, the interface's default is used, and failOnNull guards
      // the result against null.
      this.mutateProperty = CypherMapWrapper.failOnNull("mutateProperty", config.getString("mutateProperty", LinkPredictionPredictMutateConfig.super.mutateProperty()));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Required with no default; the range check includes both ends, 1 through Integer.MAX_VALUE,
      // so topN 0 is collected as an error.
      this.topN = config.requireInt("topN");
      CypherMapWrapper.validateIntegerRange("topN", this.topN, 1, Integer.MAX_VALUE, true, true);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Required; both bounds are inclusive, so 0.0 and 1.0 pass while 1.5 is collected as an
      // error.
      this.threshold = config.requireDouble("threshold");
      CypherMapWrapper.validateDoubleRange("threshold", this.threshold, 0.0, 1.0, true, true);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.batchSize = config.getInt("batchSize", LinkPredictionPredictMutateConfig.super.batchSize());
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // The value is checked only against the raw List class, so the element types are not
      // verified at this point.
      this.relationshipTypes = CypherMapWrapper.failOnNull("relationshipTypes", config.getChecked("relationshipTypes", LinkPredictionPredictMutateConfig.super.relationshipTypes(), List.class));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.nodeLabels = CypherMapWrapper.failOnNull("nodeLabels", config.getChecked("nodeLabels", LinkPredictionPredictMutateConfig.super.nodeLabels(), List.class));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // The map's "username" key feeds usernameOverride, not username; trimToNull turns an empty
      // or whitespace-only value into null.
      this.usernameOverride = StringUtils.trimToNull(config.getString("username", LinkPredictionPredictMutateConfig.super.usernameOverride()));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.sudo = config.getBool("sudo", LinkPredictionPredictMutateConfig.super.sudo());
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.concurrency = config.getInt("concurrency", LinkPredictionPredictMutateConfig.super.concurrency());
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Required; the value passes through ModelConfig.validateName before the null check.
      this.modelName = CypherMapWrapper.failOnNull("modelName", ModelConfig.validateName(config.requireString("modelName")));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Taken from the constructor argument rather than the map, so a "username" entry in the map
      // never reaches this field.
      this.username = CypherMapWrapper.failOnNull("username", username);
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Required; validateTypeIdentifier checks the value before it is stored.
      this.mutateRelationshipType = CypherMapWrapper.failOnNull("mutateRelationshipType", MutateRelationshipConfig.validateTypeIdentifier(config.requireString("mutateRelationshipType")));
    } catch (IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Runs after every field is assigned, so it sees the parsed concurrency. An
      // IllegalArgumentException joins the other errors, while a NullPointerException is dropped.
      validateConcurrency();
    } catch (IllegalArgumentException e) {
      errors.add(e);
    } catch (NullPointerException ignored) {
      // ignored
    }
    if (!errors.isEmpty()) {
      // A lone error is rethrown unchanged, keeping its own message and stack trace.
      if (errors.size() == 1) {
        throw errors.get(0);
      }
      // With two or more errors, the messages follow a heading, each on its own line and indented
      // by four tabs. For example, a bad topN and a bad threshold give the heading followed by two
      // indented lines.
      var combinedErrorMsg = errors.stream()
          .map(Throwable::getMessage)
          .collect(Collectors.joining(
                  System.lineSeparator() + "\t\t\t\t",
                  "Multiple errors in configuration arguments:" + System.lineSeparator() + "\t\t\t\t",
                  ""
              )
          );
      var combinedError = new IllegalArgumentException(combinedErrorMsg);
      // The original exceptions stay attached as suppressed, so each stack trace remains available
      // to the caller.
      errors.forEach(combinedError::addSuppressed);
      throw combinedError;
    }
  }

  @Override
  public String mutateProperty() {
    return this.mutateProperty;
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
    // Same keys as the constructor reads and toMap writes, in the same order; "username" here
    // means the override key.
    return Arrays.asList("mutateProperty", "topN", "threshold", "batchSize", "relationshipTypes", "nodeLabels", "username", "sudo", "concurrency", "modelName", "mutateRelationshipType");
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps insertion order, so iteration follows the configKeys order.
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("mutateProperty", mutateProperty());
    map.put("topN", topN());
    map.put("threshold", threshold());
    map.put("batchSize", batchSize());
    map.put("relationshipTypes", relationshipTypes());
    map.put("nodeLabels", nodeLabels());
    // Stored under "username" but holds usernameOverride, which may be null; the constructor's
    // username argument is not in the map.
    map.put("username", usernameOverride());
    map.put("sudo", sudo());
    map.put("concurrency", concurrency());
    map.put("modelName", modelName());
    map.put("mutateRelationshipType", mutateRelationshipType());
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

  @Override
  public String mutateRelationshipType() {
    return this.mutateRelationshipType;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fluent builder. Each setter stores a value under its configuration key, and build() runs the
   * full validating constructor, so argument errors surface only at build().
   */
  public static final class Builder {
    private final Map<String, Object> config = new HashMap<>();

    /**
     * Held apart from the map because the constructor takes it as a separate argument; if the
     * setter is never called, build() passes null.
     */
    @NotNull
    private String username;

    public Builder username(String username) {
      this.username = username;
      return this;
    }

    public Builder mutateProperty(String mutateProperty) {
      this.config.put("mutateProperty", mutateProperty);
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
      // Stored under "username", the key the constructor reads into usernameOverride.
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

    public Builder mutateRelationshipType(String mutateRelationshipType) {
      this.config.put("mutateRelationshipType", mutateRelationshipType);
      return this;
    }

    public LinkPredictionPredictMutateConfig build() {
      // Keys that were never set are absent from the map, so optional ones fall back to the
      // interface defaults read in the constructor.
      var config = CypherMapWrapper.create(this.config);
      return new LinkPredictionPredictMutateConfigImpl(
          username,
          config
      );
    }
  }
}
