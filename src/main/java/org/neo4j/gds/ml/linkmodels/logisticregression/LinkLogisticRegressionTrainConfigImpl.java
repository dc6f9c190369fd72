/*
 * Reads link logistic regression training settings from a CypherMapWrapper, using the interface
 * defaults for absent keys and range-checking each value. The constructor attempts every setting
 * before failing, so one exception reports all bad arguments. The feature property list is a
 * separate constructor argument and is left out of configKeys and toMap. The nested Builder puts
 * explicit values into a plain map, wraps it, and passes it to the same constructor, so both paths
 * run the same validation.
 */
package org.neo4j.gds.ml.linkmodels.logisticregression;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.neo4j.gds.core.CypherMapWrapper;

public final class LinkLogisticRegressionTrainConfigImpl implements LinkLogisticRegressionTrainConfig {
  private List<String> featureProperties;

  private double penalty;

  private String linkFeatureCombiner;

  private int batchSize;

  private int minEpochs;

  private int patience;

  private int maxEpochs;

  private double tolerance;

  /**
   * Each setting has its own try block, so one failure does not skip the checks after it. Caught
   * IllegalArgumentExceptions queue in errors and are thrown together at the end.
   */
  public LinkLogisticRegressionTrainConfigImpl(
      final @NotNull List<String> featureProperties,
      final @NotNull CypherMapWrapper config) {
    ArrayList<IllegalArgumentException> errors = new ArrayList<>();
    try {
      // featureProperties is not looked up in the map, and a null list is recorded as an error
      // rather than thrown at once.
      this.featureProperties = CypherMapWrapper.failOnNull("featureProperties", featureProperties);
    } catch(IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // The default comes from the interface's own default method, reached through super, so it is
      // not repeated here. A negative penalty fails the range check below.
      this.penalty = config.getDouble("penalty", LinkLogisticRegressionTrainConfig.super.penalty());
      CypherMapWrapper.validateDoubleRange("penalty", penalty, 0.0, Double.MAX_VALUE, true, true);
    } catch(IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // The null check runs on the looked-up result, so a null value, whether it comes from the
      // map or from the default, is recorded as an error.
      this.linkFeatureCombiner = CypherMapWrapper.failOnNull("linkFeatureCombiner", config.getString("linkFeatureCombiner", LinkLogisticRegressionTrainConfig.super.linkFeatureCombiner()));
    } catch(IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // Batch size must be at least 1, so a value of 0 or below is collected as an error.
      this.batchSize = config.getInt("batchSize", LinkLogisticRegressionTrainConfig.super.batchSize());
      CypherMapWrapper.validateIntegerRange("batchSize", batchSize, 1, Integer.MAX_VALUE, true, true);
    } catch(IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.minEpochs = config.getInt("minEpochs", LinkLogisticRegressionTrainConfig.super.minEpochs());
      CypherMapWrapper.validateIntegerRange("minEpochs", minEpochs, 1, Integer.MAX_VALUE, true, true);
    } catch(IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.patience = config.getInt("patience", LinkLogisticRegressionTrainConfig.super.patience());
      CypherMapWrapper.validateIntegerRange("patience", patience, 1, Integer.MAX_VALUE, true, true);
    } catch(IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.maxEpochs = config.getInt("maxEpochs", LinkLogisticRegressionTrainConfig.super.maxEpochs());
      CypherMapWrapper.validateIntegerRange("maxEpochs", maxEpochs, 1, Integer.MAX_VALUE, true, true);
    } catch(IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      this.tolerance = config.getDouble("tolerance", LinkLogisticRegressionTrainConfig.super.tolerance());
      CypherMapWrapper.validateDoubleRange("tolerance", tolerance, 0.0, Double.MAX_VALUE, true, true);
    } catch(IllegalArgumentException e) {
      errors.add(e);
    }
    if(!errors.isEmpty()) {
      if(errors.size() == 1) {
        // A single failure is rethrown unchanged, with its own message and stack trace.
        throw errors.get(0);
      }
      // Two or more messages are joined under a header line, each on a new line indented by four
      // tabs. For example, a negative penalty and a batchSize of 0 give the header followed by two
      // indented lines, in the order the settings were checked.
      var combinedErrorMsg = errors.stream().map(Throwable::getMessage).collect(Collectors.joining(System.lineSeparator() + "\t\t\t\t", "Multiple errors in configuration arguments:" + System.lineSeparator() + "\t\t\t\t", ""));
      var combinedError = new IllegalArgumentException(combinedErrorMsg);
      // The original exceptions are attached as suppressed exceptions, so their stack traces stay
      // reachable.
      errors.forEach(error -> combinedError.addSuppressed(error));
      throw combinedError;
    }
  }

  @Override
  public List<String> featureProperties() {
    return featureProperties;
  }

  @Override
  public double penalty() {
    return penalty;
  }

  @Override
  public String linkFeatureCombiner() {
    return linkFeatureCombiner;
  }

  /**
   * Lists only the seven map-backed keys; featureProperties is absent because it is not read from
   * the map.
   */
  @Override
  public Collection<String> configKeys() {
    return Arrays.asList("penalty", "linkFeatureCombiner", "batchSize", "minEpochs", "patience", "maxEpochs", "tolerance");
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("penalty", penalty());
    map.put("linkFeatureCombiner", linkFeatureCombiner());
    map.put("batchSize", batchSize());
    map.put("minEpochs", minEpochs());
    map.put("patience", patience());
    map.put("maxEpochs", maxEpochs());
    map.put("tolerance", tolerance());
    return map;
  }

  @Override
  public int batchSize() {
    return batchSize;
  }

  @Override
  public int minEpochs() {
    return minEpochs;
  }

  @Override
  public int patience() {
    return patience;
  }

  @Override
  public int maxEpochs() {
    return maxEpochs;
  }

  @Override
  public double tolerance() {
    return tolerance;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private final Map<String, Object> config = new HashMap<>();

    /**
     * Stays null unless featureProperties is called; build then passes null, and the constructor
     * reports it as an error.
     */
    private @NotNull List<String> featureProperties;

    public Builder featureProperties(List<String> featureProperties) {
      this.featureProperties = featureProperties;
      return this;
    }

    public Builder penalty(double penalty) {
      // Setters only record values: calling one again overwrites the earlier value, and nothing is
      // validated until build.
      config.put("penalty", penalty);
      return this;
    }

    public Builder linkFeatureCombiner(String linkFeatureCombiner) {
      config.put("linkFeatureCombiner", linkFeatureCombiner);
      return this;
    }

    public Builder batchSize(int batchSize) {
      config.put("batchSize", batchSize);
      return this;
    }

    public Builder minEpochs(int minEpochs) {
      config.put("minEpochs", minEpochs);
      return this;
    }

    public Builder patience(int patience) {
      config.put("patience", patience);
      return this;
    }

    public Builder maxEpochs(int maxEpochs) {
      config.put("maxEpochs", maxEpochs);
      return this;
    }

    public Builder tolerance(double tolerance) {
      config.put("tolerance", tolerance);
      return this;
    }

    public LinkLogisticRegressionTrainConfig build() {
      // Keys never set are absent from the map, so the constructor falls back to the interface
      // defaults for them.
      var config = CypherMapWrapper.create(this.config);
      return new LinkLogisticRegressionTrainConfigImpl(this.featureProperties, config);
    }
  }
}
