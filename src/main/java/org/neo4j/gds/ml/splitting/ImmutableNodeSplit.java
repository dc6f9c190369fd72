package org.neo4j.gds.ml.splitting;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;
import org.neo4j.gds.core.utils.paged.HugeLongArray;

/**
 * Immutable implementation of {@link NodeSplit}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableNodeSplit.builder()}.
 */
@Generated(from = "NodeSplit", generator = "Immutables")
public final class ImmutableNodeSplit implements NodeSplit {
  private final HugeLongArray trainSet;
  private final HugeLongArray testSet;

  private ImmutableNodeSplit(HugeLongArray trainSet, HugeLongArray testSet) {
    this.trainSet = Objects.requireNonNull(trainSet, "trainSet");
    this.testSet = Objects.requireNonNull(testSet, "testSet");
  }

  private ImmutableNodeSplit(ImmutableNodeSplit original, HugeLongArray trainSet, HugeLongArray testSet) {
    this.trainSet = trainSet;
    this.testSet = testSet;
  }

  /**
   * @return The value of the {@code trainSet} attribute
   */
  @Override
  public HugeLongArray trainSet() {
    return trainSet;
  }

  /**
   * @return The value of the {@code testSet} attribute
   */
  @Override
  public HugeLongArray testSet() {
    return testSet;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeSplit#trainSet() trainSet} attribute.
   * A reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for trainSet
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeSplit withTrainSet(HugeLongArray value) {
    if (this.trainSet == value) return this;
    HugeLongArray newValue = Objects.requireNonNull(value, "trainSet");
    return new ImmutableNodeSplit(this, newValue, this.testSet);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NodeSplit#testSet() testSet} attribute.
   * A reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for testSet
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNodeSplit withTestSet(HugeLongArray value) {
    if (this.testSet == value) return this;
    HugeLongArray newValue = Objects.requireNonNull(value, "testSet");
    return new ImmutableNodeSplit(this, this.trainSet, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableNodeSplit} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableNodeSplit
        && equalTo((ImmutableNodeSplit) another);
  }

  private boolean equalTo(ImmutableNodeSplit another) {
    return trainSet.equals(another.trainSet)
        && testSet.equals(another.testSet);
  }

  /**
   * Computes a hash code from attributes: {@code trainSet}, {@code testSet}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + trainSet.hashCode();
    h += (h << 5) + testSet.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code NodeSplit} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "NodeSplit{"
        + "trainSet=" + trainSet
        + ", testSet=" + testSet
        + "}";
  }

  /**
   * Construct a new immutable {@code NodeSplit} instance.
   * @param trainSet The value for the {@code trainSet} attribute
   * @param testSet The value for the {@code testSet} attribute
   * @return An immutable NodeSplit instance
   */
  public static NodeSplit of(HugeLongArray trainSet, HugeLongArray testSet) {
    return new ImmutableNodeSplit(trainSet, testSet);
  }

  /**
   * Creates an immutable copy of a {@link NodeSplit} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable NodeSplit instance
   */
  public static NodeSplit copyOf(NodeSplit instance) {
    if (instance instanceof ImmutableNodeSplit) {
      return (ImmutableNodeSplit) instance;
    }
    return ImmutableNodeSplit.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableNodeSplit ImmutableNodeSplit}.
   * <pre>
   * ImmutableNodeSplit.builder()
   *    .trainSet(org.neo4j.gds.core.utils.paged.HugeLongArray) // required trainSet
   *    .testSet(org.neo4j.gds.core.utils.paged.HugeLongArray) // required testSet
   *    .build();
   * </pre>
   * @return A new ImmutableNodeSplit builder
   */
  public static ImmutableNodeSplit.Builder builder() {
    return new ImmutableNodeSplit.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableNodeSplit ImmutableNodeSplit}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "NodeSplit", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_TRAIN_SET = 0x1L;
    private static final long INIT_BIT_TEST_SET = 0x2L;
    private long initBits = 0x3L;

    private HugeLongArray trainSet;
    private HugeLongArray testSet;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code NodeSplit} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(NodeSplit instance) {
      Objects.requireNonNull(instance, "instance");
      trainSet(instance.trainSet());
      testSet(instance.testSet());
      return this;
    }

    /**
     * Initializes the value for the {@link NodeSplit#trainSet() trainSet} attribute.
     * @param trainSet The value for trainSet 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder trainSet(HugeLongArray trainSet) {
      this.trainSet = Objects.requireNonNull(trainSet, "trainSet");
      initBits &= ~INIT_BIT_TRAIN_SET;
      return this;
    }

    /**
     * Initializes the value for the {@link NodeSplit#testSet() testSet} attribute.
     * @param testSet The value for testSet 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder testSet(HugeLongArray testSet) {
      this.testSet = Objects.requireNonNull(testSet, "testSet");
      initBits &= ~INIT_BIT_TEST_SET;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    public Builder clear() {
      initBits = 0x3L;
      trainSet = null;
      testSet = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableNodeSplit ImmutableNodeSplit}.
     * @return An immutable instance of NodeSplit
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public NodeSplit build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableNodeSplit(null, trainSet, testSet);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TRAIN_SET) != 0) attributes.add("trainSet");
      if ((initBits & INIT_BIT_TEST_SET) != 0) attributes.add("testSet");
      return "Cannot build NodeSplit, some of required attributes are not set " + attributes;
    }
  }
}
