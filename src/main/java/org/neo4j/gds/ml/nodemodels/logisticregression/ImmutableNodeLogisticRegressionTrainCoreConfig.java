package org.neo4j.gds.ml.nodemodels.logisticregression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.immutables.value.Generated;
import org.neo4j.gds.config.ToMapConvertible;
import org.neo4j.gds.ml.TrainingConfig;

@Generated(
    from = "NodeLogisticRegressionTrainCoreConfig",
    generator = "Immutables"
)
@SuppressWarnings({"all"})
public final class ImmutableNodeLogisticRegressionTrainCoreConfig implements NodeLogisticRegressionTrainCoreConfig {
  private final int batchSize;
  private final int minEpochs;
  private final int patience;
  private final int maxEpochs;
  private final double tolerance;
  private final double penalty;
  private final Map<String, Object> toMap;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;

  private ImmutableNodeLogisticRegressionTrainCoreConfig(
      int batchSize,
      int minEpochs,
      int patience,
      int maxEpochs,
      double tolerance,
      double penalty,
      Map<String, ? extends Object> toMap) {
    this.batchSize = batchSize;
    this.minEpochs = minEpochs;
    this.patience = patience;
    this.maxEpochs = maxEpochs;
    this.tolerance = tolerance;
    this.penalty = penalty;
    this.toMap = createUnmodifiableMap(true, false, toMap);
    this.initShim = null;
  }

  private ImmutableNodeLogisticRegressionTrainCoreConfig(ImmutableNodeLogisticRegressionTrainCoreConfig.Builder builder) {
    this.toMap = builder.toMap == null ? Collections.<String, Object>emptyMap() : createUnmodifiableMap(false, false, builder.toMap);
    if (builder.batchSizeIsSet()) {
      initShim.batchSize(builder.batchSize);
    }
    if (builder.minEpochsIsSet()) {
      initShim.minEpochs(builder.minEpochs);
    }
    if (builder.patienceIsSet()) {
      initShim.patience(builder.patience);
    }
    if (builder.maxEpochsIsSet()) {
      initShim.maxEpochs(builder.maxEpochs);
    }
    if (builder.toleranceIsSet()) {
      initShim.tolerance(builder.tolerance);
    }
    if (builder.penaltyIsSet()) {
      initShim.penalty(builder.penalty);
    }
    this.batchSize = initShim.batchSize();
    this.minEpochs = initShim.minEpochs();
    this.patience = initShim.patience();
    this.maxEpochs = initShim.maxEpochs();
    this.tolerance = initShim.tolerance();
    this.penalty = initShim.penalty();
    this.initShim = null;
  }

  private ImmutableNodeLogisticRegressionTrainCoreConfig(
      ImmutableNodeLogisticRegressionTrainCoreConfig original,
      int batchSize,
      int minEpochs,
      int patience,
      int maxEpochs,
      double tolerance,
      double penalty,
      Map<String, Object> toMap) {
    this.batchSize = batchSize;
    this.minEpochs = minEpochs;
    this.patience = patience;
    this.maxEpochs = maxEpochs;
    this.tolerance = tolerance;
    this.penalty = penalty;
    this.toMap = toMap;
    this.initShim = null;
  }

  /**
   * Resolves attribute values during construction, falling back to the interface defaults
   * for attributes that were not set, and detects cycles between default initializers.
   */
  @Generated(from = "NodeLogisticRegressionTrainCoreConfig", generator = "Immutables")
  private final class InitShim {
    private byte batchSizeBuildStage = STAGE_UNINITIALIZED;
    private int batchSize;

    int batchSize() {
      if (batchSizeBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (batchSizeBuildStage == STAGE_UNINITIALIZED) {
        batchSizeBuildStage = STAGE_INITIALIZING;
        this.batchSize = ImmutableNodeLogisticRegressionTrainCoreConfig.this.batchSizeInitialize();
        batchSizeBuildStage = STAGE_INITIALIZED;
      }
      return this.batchSize;
    }

    void batchSize(int batchSize) {
      this.batchSize = batchSize;
      batchSizeBuildStage = STAGE_INITIALIZED;
    }

    private byte minEpochsBuildStage = STAGE_UNINITIALIZED;
    private int minEpochs;

    int minEpochs() {
      if (minEpochsBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (minEpochsBuildStage == STAGE_UNINITIALIZED) {
        minEpochsBuildStage = STAGE_INITIALIZING;
        this.minEpochs = ImmutableNodeLogisticRegressionTrainCoreConfig.this.minEpochsInitialize();
        minEpochsBuildStage = STAGE_INITIALIZED;
      }
      return this.minEpochs;
    }

    void minEpochs(int minEpochs) {
      this.minEpochs = minEpochs;
      minEpochsBuildStage = STAGE_INITIALIZED;
    }

    private byte patienceBuildStage = STAGE_UNINITIALIZED;
    private int patience;

    int patience() {
      if (patienceBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (patienceBuildStage == STAGE_UNINITIALIZED) {
        patienceBuildStage = STAGE_INITIALIZING;
        this.patience = ImmutableNodeLogisticRegressionTrainCoreConfig.this.patienceInitialize();
        patienceBuildStage = STAGE_INITIALIZED;
      }
      return this.patience;
    }

    void patience(int patience) {
      this.patience = patience;
      patienceBuildStage = STAGE_INITIALIZED;
    }

    private byte maxEpochsBuildStage = STAGE_UNINITIALIZED;
    private int maxEpochs;

    int maxEpochs() {
      if (maxEpochsBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (maxEpochsBuildStage == STAGE_UNINITIALIZED) {
        maxEpochsBuildStage = STAGE_INITIALIZING;
        this.maxEpochs = ImmutableNodeLogisticRegressionTrainCoreConfig.this.maxEpochsInitialize();
        maxEpochsBuildStage = STAGE_INITIALIZED;
      }
      return this.maxEpochs;
    }

    void maxEpochs(int maxEpochs) {
      this.maxEpochs = maxEpochs;
      maxEpochsBuildStage = STAGE_INITIALIZED;
    }

    private byte toleranceBuildStage = STAGE_UNINITIALIZED;
    private double tolerance;

    double tolerance() {
      if (toleranceBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (toleranceBuildStage == STAGE_UNINITIALIZED) {
        toleranceBuildStage = STAGE_INITIALIZING;
        this.tolerance = ImmutableNodeLogisticRegressionTrainCoreConfig.this.toleranceInitialize();
        toleranceBuildStage = STAGE_INITIALIZED;
      }
      return this.tolerance;
    }

    void tolerance(double tolerance) {
      this.tolerance = tolerance;
      toleranceBuildStage = STAGE_INITIALIZED;
    }

    private byte penaltyBuildStage = STAGE_UNINITIALIZED;
    private double penalty;

    double penalty() {
      if (penaltyBuildStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (penaltyBuildStage == STAGE_UNINITIALIZED) {
        penaltyBuildStage = STAGE_INITIALIZING;
        this.penalty = ImmutableNodeLogisticRegressionTrainCoreConfig.this.penaltyInitialize();
        penaltyBuildStage = STAGE_INITIALIZED;
      }
      return this.penalty;
    }

    void penalty(double penalty) {
      this.penalty = penalty;
      penaltyBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (batchSizeBuildStage == STAGE_INITIALIZING) attributes.add("batchSize");
      if (minEpochsBuildStage == STAGE_INITIALIZING) attributes.add("minEpochs");
      if (patienceBuildStage == STAGE_INITIALIZING) attributes.add("patience");
      if (maxEpochsBuildStage == STAGE_INITIALIZING) attributes.add("maxEpochs");
      if (toleranceBuildStage == STAGE_INITIALIZING) attributes.add("tolerance");
      if (penaltyBuildStage == STAGE_INITIALIZING) attributes.add("penalty");
      return "Cannot build NodeLogisticRegressionTrainCoreConfig, attribute initializers form cycle " + attributes;
    }
  }

  private int batchSizeInitialize() {
    return NodeLogisticRegressionTrainCoreConfig.super.batchSize();
  }

  private int minEpochsInitialize() {
    return NodeLogisticRegressionTrainCoreConfig.super.minEpochs();
  }

  private int patienceInitialize() {
    return NodeLogisticRegressionTrainCoreConfig.super.patience();
  }

  private int maxEpochsInitialize() {
    return NodeLogisticRegressionTrainCoreConfig.super.maxEpochs();
  }

  private double toleranceInitialize() {
    return NodeLogisticRegressionTrainCoreConfig.super.tolerance();
  }

  private double penaltyInitialize() {
    return NodeLogisticRegressionTrainCoreConfig.super.penalty();
  }

  private volatile transient InitShim initShim = new InitShim();

  /**
   * @return the batch size, or the interface default if it was not set
   */
  @Override
  public int batchSize() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.batchSize()
        : this.batchSize;
  }

  /**
   * @return the minimal number of epochs, or the interface default if it was not set
   */
  @Override
  public int minEpochs() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.minEpochs()
        : this.minEpochs;
  }

  /**
   * @return the number of patience epochs, or the interface default if it was not set
   */
  @Override
  public int patience() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.patience()
        : this.patience;
  }

  /**
   * @return the maximal number of epochs, or the interface default if it was not set
   */
  @Override
  public int maxEpochs() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.maxEpochs()
        : this.maxEpochs;
  }

  /**
   * @return the tolerance, or the interface default if it was not set
   */
  @Override
  public double tolerance() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.tolerance()
        : this.tolerance;
  }

  /**
   * @return the penalty, or the interface default if it was not set
   */
  @Override
  public double penalty() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.penalty()
        : this.penalty;
  }

  @Override
  public Map<String, Object> toMap() {
    return toMap;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeLogisticRegressionTrainCoreConfig#batchSize() batchSize} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for batchSize
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeLogisticRegressionTrainCoreConfig withBatchSize(int value) {
    if (this.batchSize == value) return this;
    return new ImmutableNodeLogisticRegressionTrainCoreConfig(this, value, this.minEpochs, this.patience, this.maxEpochs, this.tolerance, this.penalty, this.toMap);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeLogisticRegressionTrainCoreConfig#minEpochs() minEpochs} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for minEpochs
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeLogisticRegressionTrainCoreConfig withMinEpochs(int value) {
    if (this.minEpochs == value) return this;
    return new ImmutableNodeLogisticRegressionTrainCoreConfig(this, this.batchSize, value, this.patience, this.maxEpochs, this.tolerance, this.penalty, this.toMap);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeLogisticRegressionTrainCoreConfig#patience() patience} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for patience
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeLogisticRegressionTrainCoreConfig withPatience(int value) {
    if (this.patience == value) return this;
    return new ImmutableNodeLogisticRegressionTrainCoreConfig(this, this.batchSize, this.minEpochs, value, this.maxEpochs, this.tolerance, this.penalty, this.toMap);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeLogisticRegressionTrainCoreConfig#maxEpochs() maxEpochs} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxEpochs
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeLogisticRegressionTrainCoreConfig withMaxEpochs(int value) {
    if (this.maxEpochs == value) return this;
    return new ImmutableNodeLogisticRegressionTrainCoreConfig(this, this.batchSize, this.minEpochs, this.patience, value, this.tolerance, this.penalty, this.toMap);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeLogisticRegressionTrainCoreConfig#tolerance() tolerance} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for tolerance
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeLogisticRegressionTrainCoreConfig withTolerance(double value) {
    if (Double.doubleToLongBits(this.tolerance) == Double.doubleToLongBits(value)) return this;
    return new ImmutableNodeLogisticRegressionTrainCoreConfig(this, this.batchSize, this.minEpochs, this.patience, this.maxEpochs, value, this.penalty, this.toMap);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeLogisticRegressionTrainCoreConfig#penalty() penalty} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for penalty
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeLogisticRegressionTrainCoreConfig withPenalty(double value) {
    if (Double.doubleToLongBits(this.penalty) == Double.doubleToLongBits(value)) return this;
    return new ImmutableNodeLogisticRegressionTrainCoreConfig(this, this.batchSize, this.minEpochs, this.patience, this.maxEpochs, this.tolerance, value, this.toMap);
  }

  /**
   * Copy the current immutable object by replacing the {@link NodeLogisticRegressionTrainCoreConfig#toMap() toMap} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the toMap map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNodeLogisticRegressionTrainCoreConfig withToMap(Map<String, ? extends Object> entries) {
    if (this.toMap == entries) return this;
    Map<String, Object> newValue = createUnmodifiableMap(true, false, entries);
    return new ImmutableNodeLogisticRegressionTrainCoreConfig(this, this.batchSize, this.minEpochs, this.patience, this.maxEpochs, this.tolerance, this.penalty, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableNodeLogisticRegressionTrainCoreConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableNodeLogisticRegressionTrainCoreConfig
        && equalTo((ImmutableNodeLogisticRegressionTrainCoreConfig) another);
  }

  private boolean equalTo(ImmutableNodeLogisticRegressionTrainCoreConfig another) {
    return batchSize == another.batchSize
        && minEpochs == another.minEpochs
        && patience == another.patience
        && maxEpochs == another.maxEpochs
        && Double.doubleToLongBits(tolerance) == Double.doubleToLongBits(another.tolerance)
        && Double.doubleToLongBits(penalty) == Double.doubleToLongBits(another.penalty)
        && toMap.equals(another.toMap);
  }

  /**
   * Computes a hash code from attributes: {@code batchSize}, {@code minEpochs}, {@code patience}, {@code maxEpochs}, {@code tolerance}, {@code penalty}, {@code toMap}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + batchSize;
    h += (h << 5) + minEpochs;
    h += (h << 5) + patience;
    h += (h << 5) + maxEpochs;
    h += (h << 5) + Double.hashCode(tolerance);
    h += (h << 5) + Double.hashCode(penalty);
    h += (h << 5) + toMap.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code NodeLogisticRegressionTrainCoreConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "NodeLogisticRegressionTrainCoreConfig{"
        + "batchSize=" + batchSize
        + ", minEpochs=" + minEpochs
        + ", patience=" + patience
        + ", maxEpochs=" + maxEpochs
        + ", tolerance=" + tolerance
        + ", penalty=" + penalty
        + ", toMap=" + toMap
        + "}";
  }

  /**
   * Construct a new immutable {@code NodeLogisticRegressionTrainCoreConfig} instance.
   * @param batchSize The value for the {@code batchSize} attribute
   * @param minEpochs The value for the {@code minEpochs} attribute
   * @param patience The value for the {@code patience} attribute
   * @param maxEpochs The value for the {@code maxEpochs} attribute
   * @param tolerance The value for the {@code tolerance} attribute
   * @param penalty The value for the {@code penalty} attribute
   * @param toMap The value for the {@code toMap} attribute
   * @return An immutable NodeLogisticRegressionTrainCoreConfig instance
   */
  public static NodeLogisticRegressionTrainCoreConfig of(int batchSize, int minEpochs, int patience, int maxEpochs, double tolerance, double penalty, Map<String, ? extends Object> toMap) {
    return new ImmutableNodeLogisticRegressionTrainCoreConfig(batchSize, minEpochs, patience, maxEpochs, tolerance, penalty, toMap);
  }

  /**
   * Creates an immutable copy of a {@link NodeLogisticRegressionTrainCoreConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable NodeLogisticRegressionTrainCoreConfig instance
   */
  public static NodeLogisticRegressionTrainCoreConfig copyOf(NodeLogisticRegressionTrainCoreConfig instance) {
    if (instance instanceof ImmutableNodeLogisticRegressionTrainCoreConfig) {
      return (ImmutableNodeLogisticRegressionTrainCoreConfig) instance;
    }
    return ImmutableNodeLogisticRegressionTrainCoreConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableNodeLogisticRegressionTrainCoreConfig ImmutableNodeLogisticRegressionTrainCoreConfig}.
   * <pre>
   * ImmutableNodeLogisticRegressionTrainCoreConfig.builder()
   *    .batchSize(int) // optional {@link NodeLogisticRegressionTrainCoreConfig#batchSize() batchSize}
   *    .minEpochs(int) // optional {@link NodeLogisticRegressionTrainCoreConfig#minEpochs() minEpochs}
   *    .patience(int) // optional {@link NodeLogisticRegressionTrainCoreConfig#patience() patience}
   *    .maxEpochs(int) // optional {@link NodeLogisticRegressionTrainCoreConfig#maxEpochs() maxEpochs}
   *    .tolerance(double) // optional {@link NodeLogisticRegressionTrainCoreConfig#tolerance() tolerance}
   *    .penalty(double) // optional {@link NodeLogisticRegressionTrainCoreConfig#penalty() penalty}
   *    .putAllToMap(Map&lt;String, ? extends Object&gt; entries) // {@link NodeLogisticRegressionTrainCoreConfig#toMap() toMap} mappings
   *    .build();
   * </pre>
   * @return A new ImmutableNodeLogisticRegressionTrainCoreConfig builder
   */
  public static ImmutableNodeLogisticRegressionTrainCoreConfig.Builder builder() {
    return new ImmutableNodeLogisticRegressionTrainCoreConfig.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableNodeLogisticRegressionTrainCoreConfig ImmutableNodeLogisticRegressionTrainCoreConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "NodeLogisticRegressionTrainCoreConfig", generator = "Immutables")
  public static final class Builder {
    private static final long OPT_BIT_BATCH_SIZE = 0x1L;
    private static final long OPT_BIT_MIN_EPOCHS = 0x2L;
    private static final long OPT_BIT_PATIENCE = 0x4L;
    private static final long OPT_BIT_MAX_EPOCHS = 0x8L;
    private static final long OPT_BIT_TOLERANCE = 0x10L;
    private static final long OPT_BIT_PENALTY = 0x20L;
    private long optBits;

    private int batchSize;
    private int minEpochs;
    private int patience;
    private int maxEpochs;
    private double tolerance;
    private double penalty;
    private Map<String, Object> toMap = null;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code org.neo4j.gds.ml.TrainingConfig} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(TrainingConfig instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code org.neo4j.gds.config.ToMapConvertible} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(ToMapConvertible instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code org.neo4j.gds.ml.nodemodels.logisticregression.NodeLogisticRegressionTrainCoreConfig} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(NodeLogisticRegressionTrainCoreConfig instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      long bits = 0;
      if (object instanceof TrainingConfig) {
        TrainingConfig instance = (TrainingConfig) object;
        patience(instance.patience());
        maxEpochs(instance.maxEpochs());
        minEpochs(instance.minEpochs());
        batchSize(instance.batchSize());
        tolerance(instance.tolerance());
      }
      if (object instanceof ToMapConvertible) {
        ToMapConvertible instance = (ToMapConvertible) object;
        if ((bits & 0x1L) == 0) {
          putAllToMap(instance.toMap());
          bits |= 0x1L;
        }
      }
      if (object instanceof NodeLogisticRegressionTrainCoreConfig) {
        NodeLogisticRegressionTrainCoreConfig instance = (NodeLogisticRegressionTrainCoreConfig) object;
        penalty(instance.penalty());
        if ((bits & 0x1L) == 0) {
          putAllToMap(instance.toMap());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link NodeLogisticRegressionTrainCoreConfig#batchSize() batchSize} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link NodeLogisticRegressionTrainCoreConfig#batchSize() batchSize}.</em>
     * @param batchSize The value for batchSize 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder batchSize(int batchSize) {
      this.batchSize = batchSize;
      optBits |= OPT_BIT_BATCH_SIZE;
      return this;
    }

    /**
     * Initializes the value for the {@link NodeLogisticRegressionTrainCoreConfig#minEpochs() minEpochs} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link NodeLogisticRegressionTrainCoreConfig#minEpochs() minEpochs}.</em>
     * @param minEpochs The value for minEpochs 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder minEpochs(int minEpochs) {
      this.minEpochs = minEpochs;
      optBits |= OPT_BIT_MIN_EPOCHS;
      return this;
    }

    /**
     * Initializes the value for the {@link NodeLogisticRegressionTrainCoreConfig#patience() patience} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link NodeLogisticRegressionTrainCoreConfig#patience() patience}.</em>
     * @param patience The value for patience 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder patience(int patience) {
      this.patience = patience;
      optBits |= OPT_BIT_PATIENCE;
      return this;
    }

    /**
     * Initializes the value for the {@link NodeLogisticRegressionTrainCoreConfig#maxEpochs() maxEpochs} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link NodeLogisticRegressionTrainCoreConfig#maxEpochs() maxEpochs}.</em>
     * @param maxEpochs The value for maxEpochs 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder maxEpochs(int maxEpochs) {
      this.maxEpochs = maxEpochs;
      optBits |= OPT_BIT_MAX_EPOCHS;
      return this;
    }

    /**
     * Initializes the value for the {@link NodeLogisticRegressionTrainCoreConfig#tolerance() tolerance} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link NodeLogisticRegressionTrainCoreConfig#tolerance() tolerance}.</em>
     * @param tolerance The value for tolerance 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder tolerance(double tolerance) {
      this.tolerance = tolerance;
      optBits |= OPT_BIT_TOLERANCE;
      return this;
    }

    /**
     * Initializes the value for the {@link NodeLogisticRegressionTrainCoreConfig#penalty() penalty} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link NodeLogisticRegressionTrainCoreConfig#penalty() penalty}.</em>
     * @param penalty The value for penalty 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder penalty(double penalty) {
      this.penalty = penalty;
      optBits |= OPT_BIT_PENALTY;
      return this;
    }

    /**
     * Put one entry to the {@link NodeLogisticRegressionTrainCoreConfig#toMap() toMap} map.
     * Nulls are not permitted
     * @param key The key in the toMap map
     * @param value The associated value in the toMap map
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder putToMap(String key, Object value) {
      if (toMap == null) {
        toMap = new LinkedHashMap<String, Object>();
      }
      this.toMap.put(
          Objects.requireNonNull(key, "toMap key"),
          Objects.requireNonNull(value, "toMap value"));
      return this;
    }

    /**
     * Put one entry to the {@link NodeLogisticRegressionTrainCoreConfig#toMap() toMap} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder putToMap(Map.Entry<String, ? extends Object> entry) {
      if (toMap == null) {
        toMap = new LinkedHashMap<String, Object>();
      }
      String k = entry.getKey();
      Object v = entry.getValue();
      this.toMap.put(
          Objects.requireNonNull(k, "toMap key"),
          Objects.requireNonNull(v, "toMap value"));
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link NodeLogisticRegressionTrainCoreConfig#toMap() toMap} map. Nulls are not permitted
     * @param entries The entries that will be used to replace the toMap map
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder toMap(Map<String, ? extends Object> entries) {
      this.toMap = new LinkedHashMap<String, Object>();
      return putAllToMap(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link NodeLogisticRegressionTrainCoreConfig#toMap() toMap} map. Nulls are not permitted
     * @param entries The entries that will be added to the toMap map
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder putAllToMap(Map<String, ? extends Object> entries) {
      if (toMap == null) {
        toMap = new LinkedHashMap<String, Object>();
      }
      for (Map.Entry<String, ? extends Object> e : entries.entrySet()) {
        String k = e.getKey();
        Object v = e.getValue();
        this.toMap.put(
            Objects.requireNonNull(k, "toMap key"),
            Objects.requireNonNull(v, "toMap value"));
      }
      return this;
    }

    public Builder clear() {
      optBits = 0;
      batchSize = 0;
      minEpochs = 0;
      patience = 0;
      maxEpochs = 0;
      tolerance = 0;
      penalty = 0;
      if (toMap != null) {
        toMap.clear();
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableNodeLogisticRegressionTrainCoreConfig ImmutableNodeLogisticRegressionTrainCoreConfig}.
     * @return An immutable instance of NodeLogisticRegressionTrainCoreConfig
     */
    public NodeLogisticRegressionTrainCoreConfig build() {
      return new ImmutableNodeLogisticRegressionTrainCoreConfig(this);
    }

    private boolean batchSizeIsSet() {
      return (optBits & OPT_BIT_BATCH_SIZE) != 0;
    }

    private boolean minEpochsIsSet() {
      return (optBits & OPT_BIT_MIN_EPOCHS) != 0;
    }

    private boolean patienceIsSet() {
      return (optBits & OPT_BIT_PATIENCE) != 0;
    }

    private boolean maxEpochsIsSet() {
      return (optBits & OPT_BIT_MAX_EPOCHS) != 0;
    }

    private boolean toleranceIsSet() {
      return (optBits & OPT_BIT_TOLERANCE) != 0;
    }

    private boolean penaltyIsSet() {
      return (optBits & OPT_BIT_PENALTY) != 0;
    }
  }

  private static <K, V> Map<K, V> createUnmodifiableMap(boolean checkNulls, boolean skipNulls, Map<? extends K, ? extends V> m) {
    switch (m.size()) {
    case 0: return Collections.emptyMap();
    case 1: {
      Map.Entry<? extends K, ? extends V> e = m.entrySet().iterator().next();
      K k = e.getKey();
      V v = e.getValue();
      if (checkNulls) {
        Objects.requireNonNull(k, "key");
        Objects.requireNonNull(v, "value");
      }
      if (skipNulls && (k == null || v == null)) {
        return Collections.emptyMap();
      }
      return Collections.singletonMap(k, v);
    }
    default: {
      Map<K, V> linkedMap = new LinkedHashMap<>(m.size());
      if (skipNulls || checkNulls) {
        for (Map.Entry<? extends K, ? extends V> e : m.entrySet()) {
          K k = e.getKey();
          V v = e.getValue();
          if (skipNulls) {
            if (k == null || v == null) continue;
          } else if (checkNulls) {
            Objects.requireNonNull(k, "key");
            Objects.requireNonNull(v, "value");
          }
          linkedMap.put(k, v);
        }
      } else {
        linkedMap.putAll(m);
      }
      return Collections.unmodifiableMap(linkedMap);
    }
    }
  }
}
