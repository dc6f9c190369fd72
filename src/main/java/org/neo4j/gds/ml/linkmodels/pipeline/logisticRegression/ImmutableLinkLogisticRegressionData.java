package org.neo4j.gds.ml.linkmodels.pipeline.logisticRegression;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.immutables.value.Generated;
import org.neo4j.gds.ml.core.functions.Weights;
import org.neo4j.gds.ml.core.tensor.Matrix;
import org.neo4j.gds.ml.core.tensor.Scalar;

/**
 * Immutable implementation of {@link LinkLogisticRegressionData}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableLinkLogisticRegressionData.builder()}.
 */
@Generated(from = "LinkLogisticRegressionData", generator = "Immutables")
public final class ImmutableLinkLogisticRegressionData implements LinkLogisticRegressionData {
  private final Weights<Matrix> weights;
  private final Weights<Scalar> bias;

  private ImmutableLinkLogisticRegressionData(
      Weights<Matrix> weights,
      Optional<? extends Weights<Scalar>> bias) {
    this.weights = Objects.requireNonNull(weights, "weights");
    this.bias = bias.orElse(null);
  }

  private ImmutableLinkLogisticRegressionData(Weights<Matrix> weights, Weights<Scalar> bias) {
    this.weights = Objects.requireNonNull(weights, "weights");
    this.bias = bias;
  }

  private ImmutableLinkLogisticRegressionData(
      ImmutableLinkLogisticRegressionData original,
      Weights<Matrix> weights,
      Weights<Scalar> bias) {
    this.weights = weights;
    this.bias = bias;
  }

  /**
   * @return The value of the {@code weights} attribute
   */
  @Override
  public Weights<Matrix> weights() {
    return weights;
  }

  /**
   * @return The value of the {@code bias} attribute
   */
  @Override
  public Optional<Weights<Scalar>> bias() {
    return Optional.ofNullable(bias);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LinkLogisticRegressionData#weights() weights} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for weights
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLinkLogisticRegressionData withWeights(Weights<Matrix> value) {
    if (this.weights == value) return this;
    Weights<Matrix> newValue = Objects.requireNonNull(value, "weights");
    return new ImmutableLinkLogisticRegressionData(this, newValue, this.bias);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link LinkLogisticRegressionData#bias() bias} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for bias
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLinkLogisticRegressionData withBias(Weights<Scalar> value) {
    if (this.bias == value) return this;
    return new ImmutableLinkLogisticRegressionData(this, this.weights, value);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LinkLogisticRegressionData#bias() bias} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for bias
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLinkLogisticRegressionData withBias(Optional<? extends Weights<Scalar>> optional) {
    Weights<Scalar> value = optional.orElse(null);
    if (this.bias == value) return this;
    return new ImmutableLinkLogisticRegressionData(this, this.weights, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLinkLogisticRegressionData} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLinkLogisticRegressionData
        && equalTo((ImmutableLinkLogisticRegressionData) another);
  }

  private boolean equalTo(ImmutableLinkLogisticRegressionData another) {
    return weights.equals(another.weights)
        && Objects.equals(bias, another.bias);
  }

  /**
   * Computes a hash code from attributes: {@code weights}, {@code bias}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + weights.hashCode();
    h += (h << 5) + Objects.hashCode(bias);
    return h;
  }

  /**
   * Prints the immutable value {@code LinkLogisticRegressionData} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("LinkLogisticRegressionData{");
    builder.append("weights=").append(weights);
    if (bias != null) {
      builder.append(", ");
      builder.append("bias=").append(bias);
    }
    return builder.append("}").toString();
  }

  /**
   * Construct a new immutable {@code LinkLogisticRegressionData} instance.
   * @param weights The value for the {@code weights} attribute
   * @param bias The value for the {@code bias} attribute
   * @return An immutable LinkLogisticRegressionData instance
   */
  public static LinkLogisticRegressionData of(Weights<Matrix> weights, Optional<? extends Weights<Scalar>> bias) {
    return new ImmutableLinkLogisticRegressionData(weights, bias);
  }

  /**
   * Construct a new immutable {@code LinkLogisticRegressionData} instance.
   * @param weights The value for the {@code weights} attribute
   * @param bias The value for the {@code bias} attribute
   * @return An immutable LinkLogisticRegressionData instance
   */
  public static LinkLogisticRegressionData of(Weights<Matrix> weights, Weights<Scalar> bias) {
    return new ImmutableLinkLogisticRegressionData(weights, bias);
  }

  /**
   * Creates an immutable copy of a {@link LinkLogisticRegressionData} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LinkLogisticRegressionData instance
   */
  public static LinkLogisticRegressionData copyOf(LinkLogisticRegressionData instance) {
    if (instance instanceof ImmutableLinkLogisticRegressionData) {
      return (ImmutableLinkLogisticRegressionData) instance;
    }
    return ImmutableLinkLogisticRegressionData.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLinkLogisticRegressionData ImmutableLinkLogisticRegressionData}.
   * <pre>
   * ImmutableLinkLogisticRegressionData.builder()
   *    .weights(org.neo4j.gds.ml.core.functions.Weights&lt;org.neo4j.gds.ml.core.tensor.Matrix&gt;) // required weights
   *    .bias(org.neo4j.gds.ml.core.functions.Weights&lt;org.neo4j.gds.ml.core.tensor.Scalar&gt;) // optional bias
   *    .build();
   * </pre>
   * @return A new ImmutableLinkLogisticRegressionData builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLinkLogisticRegressionData ImmutableLinkLogisticRegressionData}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LinkLogisticRegressionData", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_WEIGHTS = 0x1L;
    private long initBits = 0x1L;

    private Weights<Matrix> weights;
    private Weights<Scalar> bias;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LinkLogisticRegressionData} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(LinkLogisticRegressionData instance) {
      Objects.requireNonNull(instance, "instance");
      weights(instance.weights());
      Optional<Weights<Scalar>> biasOptional = instance.bias();
      if (biasOptional.isPresent()) {
        bias(biasOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link LinkLogisticRegressionData#weights() weights} attribute.
     * @param weights The value for weights 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder weights(Weights<Matrix> weights) {
      this.weights = Objects.requireNonNull(weights, "weights");
      initBits &= ~INIT_BIT_WEIGHTS;
      return this;
    }

    /**
     * Initializes the optional value {@link LinkLogisticRegressionData#bias() bias} to bias.
     * @param bias The value for bias
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bias(Weights<Scalar> bias) {
      this.bias = bias;
      return this;
    }

    /**
     * Initializes the optional value {@link LinkLogisticRegressionData#bias() bias} to bias.
     * @param bias The value for bias
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bias(Optional<? extends Weights<Scalar>> bias) {
      this.bias = bias.orElse(null);
      return this;
    }

    /**
     * Resets builder state.
     * @return {@code this} builder for use in a chained invocation
     */
    public Builder clear() {
      initBits = 0x1L;
      weights = null;
      bias = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLinkLogisticRegressionData ImmutableLinkLogisticRegressionData}.
     * @return An immutable instance of LinkLogisticRegressionData
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public LinkLogisticRegressionData build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLinkLogisticRegressionData(null, weights, bias);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_WEIGHTS) != 0) attributes.add("weights");
      return "Cannot build LinkLogisticRegressionData, some of required attributes are not set " + attributes;
    }
  }
}
