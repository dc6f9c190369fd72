/*
 * Builds the pipeline's link logistic regression training settings from a CypherMapWrapper, taking
 * each value or its interface default and checking numeric ranges. Every setting is attempted
 * before anything is thrown, so all bad arguments surface together. Every field comes from the
 * map, so configKeys and toMap both cover all seven settings. The nested Builder collects explicit
 * values in a map and sends them through the same constructor.
 */
package org.neo4j.gds.ml.linkmodels.pipeline.logisticRegression;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.neo4j.gds.core.CypherMapWrapper;

public final class LinkLogisticRegressionTrainConfigImpl implements LinkLogisticRegressionTrainConfig {
  private double penalty;

  private boolean useBiasFeature;

  private int batchSize;

  private int minEpochs;

  private int patience;

  private int maxEpochs;

  private double tolerance;

  /**
   * Each setting is read and checked in its own try block. Failures are appended to errors in
   * check order, and later settings are still examined.
   */
  public LinkLogisticRegressionTrainConfigImpl(final @NotNull CypherMapWrapper config) {
    ArrayList<IllegalArgumentException> errors = new ArrayList<>();
    try {
      // Defaults come from the interface's default methods through super, and penalty must not be
      // negative.
      this.penalty = config.getDouble("penalty", LinkLogisticRegressionTrainConfig.super.penalty());
      CypherMapWrapper.validateDoubleRange("penalty", penalty, 0.0, Double.MAX_VALUE, true, true);
    } catch(IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // useBiasFeature has no range check; only an IllegalArgumentException raised while reading
      // it is collected.
      this.useBiasFeature = config.getBool("useBiasFeature", LinkLogisticRegressionTrainConfig.super.useBiasFeature());
    } catch(IllegalArgumentException e) {
      errors.add(e);
    }
    try {
      // batchSize, minEpochs, patience and maxEpochs must each be at least 1. For example,
      // maxEpochs of 0 is recorded and reported together with any other failures.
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
      // Tolerance, like penalty, rejects negative values.
      this.tolerance = config.getDouble("tolerance", LinkLogisticRegressionTrainConfig.super.tolerance());
      CypherMapWrapper.validateDoubleRange("tolerance", tolerance, 0.0, Double.MAX_VALUE, true, true);
    } catch(IllegalArgumentException e) {
      errors.add(e);
    }
    if(!errors.isEmpty()) {
      if(errors.size() == 1) {
        // A single failure is rethrown as it is.
        throw errors.get(0);
      }
      // Several messages are joined under a header line, each on a new line indented by four tabs.
      // A bad penalty and a bad patience give the header plus two indented lines, with penalty
      // first because it is checked first.
      var combinedErrorMsg = errors.stream().map(Throwable::getMessage).collect(Collectors.joining(System.lineSeparator() + "\t\t\t\t", "Multiple errors in configuration arguments:" + System.lineSeparator() + "\t\t\t\t", ""));
      var combinedError = new IllegalArgumentException(combinedErrorMsg);
      // Each original exception is attached as suppressed, so its stack trace is not lost.
      errors.forEach(error -> combinedError.addSuppressed(error));
      throw combinedError;
    }
  }

  @Override
  public double penalty() {
    return penalty;
  }

  @Override
  public boolean useBiasFeature() {
    return useBiasFeature;
  }

  @Override
  public Map<String, Object> toMap() {
    // The LinkedHashMap keeps insertion order, which matches the order of configKeys.
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("penalty", penalty());
    map.put("useBiasFeature", useBiasFeature());
    map.put("batchSize", batchSize());
    map.put("minEpochs", minEpochs());
    map.put("patience", patience());
    map.put("maxEpochs", maxEpochs());
    map.put("tolerance", tolerance());
    return map;
  }

  @Override
  public Collection<String> configKeys() {
    return Arrays.asList("penalty", "useBiasFeature", "batchSize", "minEpochs", "patience", "maxEpochs", "tolerance");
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
    /**
     * Holds only explicitly set values; unset keys stay absent, so the constructor applies the
     * defaults.
     */
    private final Map<String, Object> config = new HashMap<>();

    public Builder penalty(double penalty) {
      // Setters overwrite any earlier value for the same key and do no validation. Range errors
      // surface only when build runs the constructor.
      config.put("penalty", penalty);
      return this;
    }

    public Builder useBiasFeature(boolean useBiasFeature) {
      config.put("useBiasFeature", useBiasFeature);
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
      var config = CypherMapWrapper.create(this.config);
      return new LinkLogisticRegressionTrainConfigImpl(config);
    }
  }
}
