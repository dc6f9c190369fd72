/*
 * Parses and checks the options of a link-prediction write run from a Cypher map into a value
 * object with read-only accessors, and can turn them back into a map. The constructor reads each
 * key in turn and collects every IllegalArgumentException instead of stopping at the first. It
 * then runs the concurrency checks and throws one error covering all problems. toMap rebuilds a
 * map keyed like the input. The nested Builder fills a plain map and passes it to the same
 * constructor, so configs from the builder and from a map go through the same validation.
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
import org.neo4j.gds.config.WriteRelationshipConfig;
import org.neo4j.gds.core.CypherMapWrapper;
import org.neo4j.gds.model.ModelConfig;

public final class LinkPredictionPredictWriteConfigImpl implements LinkPredictionPredictWriteConfig {
  private String writeProperty;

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

  private String writeRelationshipType;

  public LinkPredictionPredictWriteConfigImpl(@NotNull String username, @NotNull CypherMapWrapper config) {
    // Each key is parsed in its own try block, so one bad value does not hide the others. A field
    // whose parsing failed keeps its Java default, but the constructor then throws, so such an
    // object is never handed out.
    var errors = new ArrayList<IllegalArgumentException>();

    try {
      // An absent key falls back to the interface default. failOnNull then records a null result
      // as an error under "writeProperty".
      this.writeProperty = CypherMapWrapper.failOnNull("writeProperty", config.getString("writeProperty", LinkPredictionPredictWriteConfig.super.writeProperty()));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      // Required, so a missing key is recorded as an error. The range check accepts 1 up to
      // Integer.MAX_VALUE inclusive, so 0 or a negative value fails.
      this.topN = config.requireInt("topN");
      CypherMapWrapper.validateIntegerRange("topN", this.topN, 1, Integer.MAX_VALUE, true, true);
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      this.threshold = config.requireDouble("threshold");
      // Both bounds are inclusive: 0.0 and 1.0 are accepted, while 1.5 or -0.1 is rejected.
      CypherMapWrapper.validateDoubleRange("threshold", this.threshold, 0.0D, 1.0D, true, true);
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      this.batchSize = config.getInt("batchSize", LinkPredictionPredictWriteConfig.super.batchSize());
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      this.relationshipTypes = CypherMapWrapper.failOnNull("relationshipTypes", config.getChecked("relationshipTypes", LinkPredictionPredictWriteConfig.super.relationshipTypes(), List.class));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      this.nodeLabels = CypherMapWrapper.failOnNull("nodeLabels", config.getChecked("nodeLabels", LinkPredictionPredictWriteConfig.super.nodeLabels(), List.class));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      // trimToNull strips surrounding spaces and maps an empty or whitespace-only value to null.
      // For example, " x " becomes "x" and "  " becomes null.
      this.usernameOverride = StringUtils.trimToNull(config.getString("username", LinkPredictionPredictWriteConfig.super.usernameOverride()));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      this.sudo = config.getBool("sudo", LinkPredictionPredictWriteConfig.super.sudo());
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      this.concurrency = config.getInt("concurrency", LinkPredictionPredictWriteConfig.super.concurrency());
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      // requireString makes the key mandatory, and ModelConfig.validateName checks the name before
      // the null check.
      this.modelName = CypherMapWrapper.failOnNull("modelName", ModelConfig.validateName(config.requireString("modelName")));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      // The user comes from the constructor argument, not from the config map. A null here is
      // recorded like any other bad option.
      this.username = CypherMapWrapper.failOnNull("username", username);
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      // The key is mandatory and is checked with WriteRelationshipConfig's property-name rules.
      this.writeRelationshipType = CypherMapWrapper.failOnNull("writeRelationshipType", WriteRelationshipConfig.validatePropertyName(config.requireString("writeRelationshipType")));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      // Runs only after every field is assigned, so it sees the parsed values. A
      // NullPointerException from it is dropped rather than added to the error list.
      validateConcurrency();
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }
    catch (NullPointerException ignored) {}

    try {
      validateWriteConcurrency();
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }
    catch (NullPointerException ignored) {}

    if (!errors.isEmpty()) {
      // A single error is rethrown unchanged, keeping its own message.
      if (errors.size() == 1) {
        throw errors.get(0);
      }
      // For example, messages "a" and "b" become the header, a line separator, four tabs and "a",
      // then a line separator, four tabs and "b".
      var combinedErrorMsg = errors.stream()
        .map(Throwable::getMessage)
        .collect(Collectors.joining(
          System.lineSeparator() + "\t\t\t\t",
          "Multiple errors in configuration arguments:" + System.lineSeparator() + "\t\t\t\t",
          ""
        ));
      var combinedError = new IllegalArgumentException(combinedErrorMsg);
      // Each original exception is attached as suppressed, so its stack trace survives inside the
      // combined error.
      errors.forEach(combinedError::addSuppressed);
      throw combinedError;
    }
  }

  @Override
  public String writeProperty() {
    return writeProperty;
  }

  @Override
  public int topN() {
    return topN;
  }

  @Override
  public double threshold() {
    return threshold;
  }

  @Override
  public int batchSize() {
    return batchSize;
  }

  @Override
  public List<String> relationshipTypes() {
    return relationshipTypes;
  }

  @Override
  public List<String> nodeLabels() {
    return nodeLabels;
  }

  public void graphStoreValidation(GraphStore graphStore, Collection<NodeLabel> selectedLabels,
      Collection<RelationshipType> selectedRelationshipTypes) {
  }

  @Nullable
  @Override
  public String usernameOverride() {
    return usernameOverride;
  }

  @Override
  public boolean sudo() {
    return sudo;
  }

  @Override
  public Collection<String> configKeys() {
    // Lists the same eleven keys, in the same order, that the constructor reads and toMap writes.
    return Arrays.asList("writeProperty", "topN", "threshold", "batchSize", "relationshipTypes", "nodeLabels", "username", "sudo", "concurrency", "modelName", "writeRelationshipType");
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps insertion order, so the output lists its keys in the order of
    // configKeys.
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("writeProperty", writeProperty());
    map.put("topN", topN());
    map.put("threshold", threshold());
    map.put("batchSize", batchSize());
    map.put("relationshipTypes", relationshipTypes());
    map.put("nodeLabels", nodeLabels());
    // usernameOverride is written under "username", the key the constructor reads it from, so
    // feeding this map back in restores it. The constructor-argument username is not included.
    map.put("username", usernameOverride());
    map.put("sudo", sudo());
    map.put("concurrency", concurrency());
    map.put("modelName", modelName());
    map.put("writeRelationshipType", writeRelationshipType());
    return map;
  }

  @Override
  public int concurrency() {
    return concurrency;
  }

  @Override
  public String modelName() {
    return modelName;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public String writeRelationshipType() {
    return writeRelationshipType;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Raw option map that build wraps with CypherMapWrapper. Only keys whose setter was called are
     * present, so optional keys that were never set take their interface defaults.
     */
    private final Map<String, Object> config;

    @NotNull
    private String username;

    public Builder() {
      this.config = new HashMap<>();
    }

    public Builder username(String username) {
      this.username = username;
      return this;
    }

    public Builder writeProperty(String writeProperty) {
      this.config.put("writeProperty", writeProperty);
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
      // Stored under "username", the same key toMap uses. username(String), by contrast, sets the
      // separate constructor argument.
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

    public Builder writeRelationshipType(String writeRelationshipType) {
      this.config.put("writeRelationshipType", writeRelationshipType);
      return this;
    }

    /**
     * All validation happens here, not in the setters. A missing topN, threshold, modelName or
     * writeRelationshipType makes this call throw.
     */
    public LinkPredictionPredictWriteConfig build() {
      var config = CypherMapWrapper.create(this.config);
      return new LinkPredictionPredictWriteConfigImpl(username, config);
    }
  }
}
