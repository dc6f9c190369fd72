package org.neo4j.gds.ml.nodemodels.logisticregression;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.immutables.value.Generated;
import org.neo4j.gds.core.utils.paged.HugeLongArray;
import org.neo4j.gds.core.utils.paged.HugeObjectArray;

@Generated(
    from = "NodeClassificationResult",
    generator = "Immutables"
)
public final class ImmutableNodeClassificationResult implements NodeClassificationResult {
  private final HugeLongArray predictedClasses;
  private final HugeObjectArray<double[]> predictedProbabilities;

  private ImmutableNodeClassificationResult(
      HugeLongArray predictedClasses,
      Optional<? extends HugeObjectArray<double[]>> predictedProbabilities) {
    this.predictedClasses = Objects.requireNonNull(predictedClasses, "predictedClasses");
    this.predictedProbabilities = predictedProbabilities.orElse(null);
  }

  private ImmutableNodeClassificationResult(HugeLongArray predictedClasses, HugeObjectArray<double[]> predictedProbabilities) {
    this.predictedClasses = Objects.requireNonNull(predictedClasses, "predictedClasses");
    this.predictedProbabilities = predictedProbabilities;
  }

  private ImmutableNodeClassificationResult(ImmutableNodeClassificationResult original, HugeLongArray predictedClasses, HugeObjectArray<double[]> predictedProbabilities) {
    this.predictedClasses = predictedClasses;
    this.predictedProbabilities = predictedProbabilities;
  }

  /**
   * @return The value of the {@code predictedClasses} attribute
   */
  @Override
  public HugeLongArray predictedClasses() {
    return predictedClasses;
  }

  /**
   * @return The value of the {@code predictedProbabilities} attribute
   */
  @Override
  public Optional<HugeObjectArray<double[]>> predictedProbabilities() {
    return Optional.ofNullable(predictedProbabilities);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeClassificationResult#predictedClasses() predictedClasses} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for predictedClasses
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeClassificationResult withPredictedClasses(HugeLongArray value) {
    if (this.predictedClasses == value) return this;
    HugeLongArray newValue = Objects.requireNonNull(value, "predictedClasses");
    return new ImmutableNodeClassificationResult(this, newValue, this.predictedProbabilities);
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link NodeClassificationResult#predictedProbabilities() predictedProbabilities} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for predictedProbabilities
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNodeClassificationResult withPredictedProbabilities(HugeObjectArray<double[]> value) {
    if (this.predictedProbabilities == value) return this;
    return new ImmutableNodeClassificationResult(this, this.predictedClasses, value);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link NodeClassificationResult#predictedProbabilities() predictedProbabilities} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for predictedProbabilities
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNodeClassificationResult withPredictedProbabilities(Optional<? extends HugeObjectArray<double[]>> optional) {
    HugeObjectArray<double[]> value = optional.orElse(null);
    if (this.predictedProbabilities == value) return this;
    return new ImmutableNodeClassificationResult(this, this.predictedClasses, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableNodeClassificationResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableNodeClassificationResult
        && equalTo((ImmutableNodeClassificationResult) another);
  }

  private boolean equalTo(ImmutableNodeClassificationResult another) {
    return predictedClasses.equals(another.predictedClasses)
        && Objects.equals(predictedProbabilities, another.predictedProbabilities);
  }

  /**
   * Computes a hash code from attributes: {@code predictedClasses}, {@code predictedProbabilities}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + predictedClasses.hashCode();
    h += (h << 5) + Objects.hashCode(predictedProbabilities);
    return h;
  }

  /**
   * Prints the immutable value {@code NodeClassificationResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("NodeClassificationResult{");
    builder.append("predictedClasses=").append(predictedClasses);
    if (predictedProbabilities != null) {
      builder.append(", ");
      builder.append("predictedProbabilities=").append(predictedProbabilities);
    }
    return builder.append("}").toString();
  }

  /**
   * Construct a new immutable {@code NodeClassificationResult} instance.
   * @param predictedClasses The value for the {@code predictedClasses} attribute
   * @param predictedProbabilities The value for the {@code predictedProbabilities} attribute
   * @return An immutable NodeClassificationResult instance
   */
  public static NodeClassificationResult of(HugeLongArray predictedClasses, Optional<? extends HugeObjectArray<double[]>> predictedProbabilities) {
    return new ImmutableNodeClassificationResult(predictedClasses, predictedProbabilities);
  }

  /**
   * Construct a new immutable {@code NodeClassificationResult} instance.
   * @param predictedClasses The value for the {@code predictedClasses} attribute
   * @param predictedProbabilities The value for the {@code predictedProbabilities} attribute
   * @return An immutable NodeClassificationResult instance
   */
  public static NodeClassificationResult of(HugeLongArray predictedClasses, HugeObjectArray<double[]> predictedProbabilities) {
    return new ImmutableNodeClassificationResult(predictedClasses, predictedProbabilities);
  }

  /**
   * Creates an immutable copy of a {@link NodeClassificationResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable NodeClassificationResult instance
   */
  public static NodeClassificationResult copyOf(NodeClassificationResult instance) {
    if (instance instanceof ImmutableNodeClassificationResult) {
      return (ImmutableNodeClassificationResult) instance;
    }
    return ImmutableNodeClassificationResult.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableNodeClassificationResult ImmutableNodeClassificationResult}.
   * <pre>
   * ImmutableNodeClassificationResult.builder()
   *    .predictedClasses(org.neo4j.gds.core.utils.paged.HugeLongArray) // required {@link NodeClassificationResult#predictedClasses() predictedClasses}
   *    .predictedProbabilities(org.neo4j.gds.core.utils.paged.HugeObjectArray&lt;double[]&gt;) // optional {@link NodeClassificationResult#predictedProbabilities() predictedProbabilities}
   *    .build();
   * </pre>
   * @return A new ImmutableNodeClassificationResult builder
   */
  public static ImmutableNodeClassificationResult.Builder builder() {
    return new ImmutableNodeClassificationResult.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableNodeClassificationResult ImmutableNodeClassificationResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "NodeClassificationResult",
      generator = "Immutables"
  )
  public static final class Builder {
    private static final long INIT_BIT_PREDICTED_CLASSES = 0x1L;
    private long initBits = 0x1L;

    private HugeLongArray predictedClasses;
    private HugeObjectArray<double[]> predictedProbabilities;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(NodeClassificationResult instance) {
      Objects.requireNonNull(instance, "instance");
      predictedClasses(instance.predictedClasses());
      Optional<HugeObjectArray<double[]>> predictedProbabilitiesOptional = instance.predictedProbabilities();
      if (predictedProbabilitiesOptional.isPresent()) {
        predictedProbabilities(predictedProbabilitiesOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link NodeClassificationResult#predictedClasses() predictedClasses} attribute.
     * @param predictedClasses The value for predictedClasses 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder predictedClasses(HugeLongArray predictedClasses) {
      this.predictedClasses = Objects.requireNonNull(predictedClasses, "predictedClasses");
      initBits &= ~INIT_BIT_PREDICTED_CLASSES;
      return this;
    }

    /**
     * Initializes the optional value {@link NodeClassificationResult#predictedProbabilities() predictedProbabilities} to predictedProbabilities.
     * @param predictedProbabilities The value for predictedProbabilities
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder predictedProbabilities(HugeObjectArray<double[]> predictedProbabilities) {
      this.predictedProbabilities = predictedProbabilities;
      return this;
    }

    /**
     * Initializes the optional value {@link NodeClassificationResult#predictedProbabilities() predictedProbabilities} to predictedProbabilities.
     * @param predictedProbabilities The value for predictedProbabilities
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder predictedProbabilities(Optional<? extends HugeObjectArray<double[]>> predictedProbabilities) {
      this.predictedProbabilities = predictedProbabilities.orElse(null);
      return this;
    }

    /**
     * Clears the value of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    public Builder clear() {
      initBits = 0x1L;
      predictedClasses = null;
      predictedProbabilities = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableNodeClassificationResult ImmutableNodeClassificationResult}.
     * @return An immutable instance of NodeClassificationResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public NodeClassificationResult build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableNodeClassificationResult(null, predictedClasses, predictedProbabilities);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PREDICTED_CLASSES) != 0) attributes.add("predictedClasses");
      return "Cannot build NodeClassificationResult, some of required attributes are not set " + attributes;
    }
  }
}
