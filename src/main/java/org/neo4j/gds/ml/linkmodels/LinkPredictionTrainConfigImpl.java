/*
 * Parses and checks the options of a link-prediction training run from a Cypher map, collecting
 * every bad option before failing with one combined error. The train and test relationship types
 * are turned into RelationshipType objects on input and back into strings in toMap. randomSeed is
 * kept as an Optional and appears in toMap only when present. graphStoreValidation hands the
 * chosen labels and relationship types on to relationshipWeightValidation. The nested Builder
 * fills a plain map and passes it, with the caller's username, through the same constructor, so
 * validation runs only at build.
 */
package org.neo4j.gds.ml.linkmodels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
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
import org.neo4j.gds.core.CypherMapWrapper;
import org.neo4j.gds.model.ModelConfig;

public final class LinkPredictionTrainConfigImpl implements LinkPredictionTrainConfig {
  private int validationFolds;

  private double negativeClassWeight;

  /**
   * Each entry is a map of parameters. On input only the list type is checked; the elements
   * themselves are not checked here.
   */
  private List<Map<String, Object>> params;

  private RelationshipType trainRelationshipType;

  private RelationshipType testRelationshipType;

  private List<String> relationshipTypes;

  private List<String> nodeLabels;

  @Nullable
  private String usernameOverride;

  private boolean sudo;

  private int concurrency;

  private List<String> featureProperties;

  private String modelName;

  private String username;

  /**
   * Holds the seed read from the map. toMap and the Optional builder overload both leave the key
   * out when this is empty.
   */
  private Optional<Long> randomSeed;

  public LinkPredictionTrainConfigImpl(@NotNull String username, @NotNull CypherMapWrapper config) {
    // Follows the same pattern as the write config: each key has its own try block, and errors are
    // gathered and thrown together at the end.
    var errors = new ArrayList<IllegalArgumentException>();

    try {
      this.validationFolds = config.requireInt("validationFolds");
      // Required and must be at least 2, so 1 or 0 folds is rejected.
      CypherMapWrapper.validateIntegerRange("validationFolds", this.validationFolds, 2, Integer.MAX_VALUE, true, true);
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      this.negativeClassWeight = config.requireDouble("negativeClassWeight");
      // The lower bound is exclusive and the upper inclusive. So 0.0 fails, while 0.5 or 10.0
      // passes.
      CypherMapWrapper.validateDoubleRange("negativeClassWeight", this.negativeClassWeight, 0.0D, Double.MAX_VALUE, false, true);
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      // requireChecked only checks that the value is a List. The assignment to a list of maps is
      // unchecked.
      this.params = CypherMapWrapper.failOnNull("params", config.requireChecked("params", List.class));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      // The key is mandatory, and the string is wrapped with RelationshipType.of before the null
      // check. The test type below is handled the same way.
      this.trainRelationshipType = CypherMapWrapper.failOnNull("trainRelationshipType", RelationshipType.of(config.requireString("trainRelationshipType")));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      this.testRelationshipType = CypherMapWrapper.failOnNull("testRelationshipType", RelationshipType.of(config.requireString("testRelationshipType")));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      this.relationshipTypes = CypherMapWrapper.failOnNull("relationshipTypes", config.getChecked("relationshipTypes", LinkPredictionTrainConfig.super.relationshipTypes(), List.class));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      this.nodeLabels = CypherMapWrapper.failOnNull("nodeLabels", config.getChecked("nodeLabels", LinkPredictionTrainConfig.super.nodeLabels(), List.class));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      // trimToNull strips surrounding spaces and turns an empty or blank value into null.
      this.usernameOverride = StringUtils.trimToNull(config.getString("username", LinkPredictionTrainConfig.super.usernameOverride()));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      this.sudo = config.getBool("sudo", LinkPredictionTrainConfig.super.sudo());
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      this.concurrency = config.getInt("concurrency", LinkPredictionTrainConfig.super.concurrency());
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      // Optional list that falls back to the interface default when the key is absent.
      this.featureProperties = CypherMapWrapper.failOnNull("featureProperties", config.getChecked("featureProperties", LinkPredictionTrainConfig.super.featureProperties(), List.class));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      this.modelName = CypherMapWrapper.failOnNull("modelName", ModelConfig.validateName(config.requireString("modelName")));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      this.username = CypherMapWrapper.failOnNull("username", username);
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      // The seed is read as a Long wrapped in an Optional, which toMap later unwraps.
      this.randomSeed = CypherMapWrapper.failOnNull("randomSeed", config.getOptional("randomSeed", Long.class));
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }

    try {
      // Runs after all fields are assigned, so it sees the parsed concurrency. A
      // NullPointerException from it is dropped instead of being recorded.
      validateConcurrency();
    }
    catch (IllegalArgumentException e) {
      errors.add(e);
    }
    catch (NullPointerException ignored) {}

    if (!errors.isEmpty()) {
      // One error is rethrown as it is. With three errors, the message is the header followed by
      // three tab-indented lines, and all three exceptions are attached as suppressed.
      if (errors.size() == 1) {
        throw errors.get(0);
      }
      var combinedErrorMsg = errors.stream()
        .map(Throwable::getMessage)
        .collect(Collectors.joining(
          System.lineSeparator() + "\t\t\t\t",
          "Multiple errors in configuration arguments:" + System.lineSeparator() + "\t\t\t\t",
          ""
        ));
      var combinedError = new IllegalArgumentException(combinedErrorMsg);
      errors.forEach(combinedError::addSuppressed);
      throw combinedError;
    }
  }

  @Override
  public int validationFolds() {
    return validationFolds;
  }

  @Override
  public double negativeClassWeight() {
    return negativeClassWeight;
  }

  @Override
  public List<Map<String, Object>> params() {
    return params;
  }

  @Override
  public RelationshipType trainRelationshipType() {
    return trainRelationshipType;
  }

  @Override
  public RelationshipType testRelationshipType() {
    return testRelationshipType;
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
    // Passes the same graph store and selections to relationshipWeightValidation. Any exception it
    // throws reaches the caller.
    relationshipWeightValidation(graphStore, selectedLabels, selectedRelationshipTypes);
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
    // Thirteen keys, in the same order that toMap writes them. randomSeed is the one key toMap can
    // leave out.
    return Arrays.asList("validationFolds", "negativeClassWeight", "params", "trainRelationshipType", "testRelationshipType", "relationshipTypes", "nodeLabels", "username", "sudo", "concurrency", "featureProperties", "modelName", "randomSeed");
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("validationFolds", validationFolds());
    map.put("negativeClassWeight", negativeClassWeight());
    map.put("params", params());
    // RelationshipType.toString turns the type back into the string form that requireString
    // expects, so toMap output can be fed to the constructor again.
    map.put("trainRelationshipType", RelationshipType.toString(trainRelationshipType()));
    map.put("testRelationshipType", RelationshipType.toString(testRelationshipType()));
    map.put("relationshipTypes", relationshipTypes());
    map.put("nodeLabels", nodeLabels());
    // usernameOverride goes under "username", the key the constructor reads it from. The
    // constructor-argument username is not written.
    map.put("username", usernameOverride());
    map.put("sudo", sudo());
    map.put("concurrency", concurrency());
    map.put("featureProperties", featureProperties());
    map.put("modelName", modelName());
    // With no seed the key is left out and the map has 12 entries; with a seed it has 13.
    randomSeed().ifPresent(randomSeed -> map.put("randomSeed", randomSeed));
    return map;
  }

  @Override
  public int concurrency() {
    return concurrency;
  }

  @Override
  public List<String> featureProperties() {
    return featureProperties;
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
  public Optional<Long> randomSeed() {
    return randomSeed;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Raw option map that build wraps with CypherMapWrapper. Keys never set are absent, so
     * optional ones take their defaults.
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

    public Builder validationFolds(int validationFolds) {
      this.config.put("validationFolds", validationFolds);
      return this;
    }

    public Builder negativeClassWeight(double negativeClassWeight) {
      this.config.put("negativeClassWeight", negativeClassWeight);
      return this;
    }

    public Builder params(List<Map<String, Object>> params) {
      this.config.put("params", params);
      return this;
    }

    public Builder trainRelationshipType(String trainRelationshipType) {
      this.config.put("trainRelationshipType", trainRelationshipType);
      return this;
    }

    public Builder testRelationshipType(String testRelationshipType) {
      this.config.put("testRelationshipType", testRelationshipType);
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

    public Builder featureProperties(List<String> featureProperties) {
      this.config.put("featureProperties", featureProperties);
      return this;
    }

    public Builder modelName(String modelName) {
      this.config.put("modelName", modelName);
      return this;
    }

    public Builder randomSeed(Long randomSeed) {
      // Puts the value even when it is null, unlike the Optional overload below.
      this.config.put("randomSeed", randomSeed);
      return this;
    }

    public Builder randomSeed(Optional<Long> randomSeed) {
      // An empty Optional leaves any seed already in the map untouched, while a present one
      // overwrites it.
      randomSeed.ifPresent(actualrandomSeed -> this.config.put("randomSeed", actualrandomSeed));
      return this;
    }

    public LinkPredictionTrainConfig build() {
      // Validation happens here. A missing validationFolds, negativeClassWeight, params,
      // trainRelationshipType, testRelationshipType or modelName makes this call throw.
      var config = CypherMapWrapper.create(this.config);
      return new LinkPredictionTrainConfigImpl(username, config);
    }
  }
}
