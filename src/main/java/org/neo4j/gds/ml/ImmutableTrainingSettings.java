package org.neo4j.gds.ml;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link TrainingSettings}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTrainingSettings.builder()}.
 */
@Generated(from = "TrainingSettings", generator = "Immutables")
@SuppressWarnings({"all"})
public final class ImmutableTrainingSettings implements TrainingSettings {
    private final int batchSize;
    private final int minIterations;
    private final int maxStreakCount;
    private final int maxIterations;
    private final int windowSize;
    private final double tolerance;

    private ImmutableTrainingSettings(Builder builder) {
        if (builder.batchSizeIsSet()) {
            initShim.batchSize(builder.batchSize);
        }
        if (builder.minIterationsIsSet()) {
            initShim.minIterations(builder.minIterations);
        }
        if (builder.maxStreakCountIsSet()) {
            initShim.maxStreakCount(builder.maxStreakCount);
        }
        if (builder.maxIterationsIsSet()) {
            initShim.maxIterations(builder.maxIterations);
        }
        if (builder.windowSizeIsSet()) {
            initShim.windowSize(builder.windowSize);
        }
        if (builder.toleranceIsSet()) {
            initShim.tolerance(builder.tolerance);
        }
        this.batchSize = initShim.batchSize();
        this.minIterations = initShim.minIterations();
        this.maxStreakCount = initShim.maxStreakCount();
        this.maxIterations = initShim.maxIterations();
        this.windowSize = initShim.windowSize();
        this.tolerance = initShim.tolerance();
        this.initShim = null;
    }

    private ImmutableTrainingSettings(
            int batchSize,
            int minIterations,
            int maxStreakCount,
            int maxIterations,
            int windowSize,
            double tolerance) {
        this.batchSize = batchSize;
        this.minIterations = minIterations;
        this.maxStreakCount = maxStreakCount;
        this.maxIterations = maxIterations;
        this.windowSize = windowSize;
        this.tolerance = tolerance;
        this.initShim = null;
    }

    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED = 1;
    private transient volatile InitShim initShim = new InitShim();

    @Generated(from = "TrainingSettings", generator = "Immutables")
    private final class InitShim {
        private byte batchSizeBuildStage = STAGE_UNINITIALIZED;
        private int batchSize;

        int batchSize() {
            if (batchSizeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (batchSizeBuildStage == STAGE_UNINITIALIZED) {
                batchSizeBuildStage = STAGE_INITIALIZING;
                this.batchSize = batchSizeInitialize();
                batchSizeBuildStage = STAGE_INITIALIZED;
            }
            return this.batchSize;
        }

        void batchSize(int batchSize) {
            this.batchSize = batchSize;
            batchSizeBuildStage = STAGE_INITIALIZED;
        }

        private byte minIterationsBuildStage = STAGE_UNINITIALIZED;
        private int minIterations;

        int minIterations() {
            if (minIterationsBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (minIterationsBuildStage == STAGE_UNINITIALIZED) {
                minIterationsBuildStage = STAGE_INITIALIZING;
                this.minIterations = minIterationsInitialize();
                minIterationsBuildStage = STAGE_INITIALIZED;
            }
            return this.minIterations;
        }

        void minIterations(int minIterations) {
            this.minIterations = minIterations;
            minIterationsBuildStage = STAGE_INITIALIZED;
        }

        private byte maxStreakCountBuildStage = STAGE_UNINITIALIZED;
        private int maxStreakCount;

        int maxStreakCount() {
            if (maxStreakCountBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (maxStreakCountBuildStage == STAGE_UNINITIALIZED) {
                maxStreakCountBuildStage = STAGE_INITIALIZING;
                this.maxStreakCount = maxStreakCountInitialize();
                maxStreakCountBuildStage = STAGE_INITIALIZED;
            }
            return this.maxStreakCount;
        }

        void maxStreakCount(int maxStreakCount) {
            this.maxStreakCount = maxStreakCount;
            maxStreakCountBuildStage = STAGE_INITIALIZED;
        }

        private byte maxIterationsBuildStage = STAGE_UNINITIALIZED;
        private int maxIterations;

        int maxIterations() {
            if (maxIterationsBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (maxIterationsBuildStage == STAGE_UNINITIALIZED) {
                maxIterationsBuildStage = STAGE_INITIALIZING;
                this.maxIterations = maxIterationsInitialize();
                maxIterationsBuildStage = STAGE_INITIALIZED;
            }
            return this.maxIterations;
        }

        void maxIterations(int maxIterations) {
            this.maxIterations = maxIterations;
            maxIterationsBuildStage = STAGE_INITIALIZED;
        }

        private byte windowSizeBuildStage = STAGE_UNINITIALIZED;
        private int windowSize;

        int windowSize() {
            if (windowSizeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (windowSizeBuildStage == STAGE_UNINITIALIZED) {
                windowSizeBuildStage = STAGE_INITIALIZING;
                this.windowSize = windowSizeInitialize();
                windowSizeBuildStage = STAGE_INITIALIZED;
            }
            return this.windowSize;
        }

        void windowSize(int windowSize) {
            this.windowSize = windowSize;
            windowSizeBuildStage = STAGE_INITIALIZED;
        }

        private byte toleranceBuildStage = STAGE_UNINITIALIZED;
        private double tolerance;

        double tolerance() {
            if (toleranceBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (toleranceBuildStage == STAGE_UNINITIALIZED) {
                toleranceBuildStage = STAGE_INITIALIZING;
                this.tolerance = toleranceInitialize();
                toleranceBuildStage = STAGE_INITIALIZED;
            }
            return this.tolerance;
        }

        void tolerance(double tolerance) {
            this.tolerance = tolerance;
            toleranceBuildStage = STAGE_INITIALIZED;
        }

        private String formatInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (batchSizeBuildStage == STAGE_INITIALIZING) attributes.add("batchSize");
            if (minIterationsBuildStage == STAGE_INITIALIZING) attributes.add("minIterations");
            if (maxStreakCountBuildStage == STAGE_INITIALIZING) attributes.add("maxStreakCount");
            if (maxIterationsBuildStage == STAGE_INITIALIZING) attributes.add("maxIterations");
            if (windowSizeBuildStage == STAGE_INITIALIZING) attributes.add("windowSize");
            if (toleranceBuildStage == STAGE_INITIALIZING) attributes.add("tolerance");
            return "Cannot build TrainingSettings, attribute initializers form cycle " + attributes;
        }
    }

    private int batchSizeInitialize() {
        return TrainingSettings.super.batchSize();
    }

    private int minIterationsInitialize() {
        return TrainingSettings.super.minIterations();
    }

    private int maxStreakCountInitialize() {
        return TrainingSettings.super.maxStreakCount();
    }

    private int maxIterationsInitialize() {
        return TrainingSettings.super.maxIterations();
    }

    private int windowSizeInitialize() {
        return TrainingSettings.super.windowSize();
    }

    private double toleranceInitialize() {
        return TrainingSettings.super.tolerance();
    }

    @Override
    public int batchSize() {
        InitShim shim = this.initShim;
        return shim != null
            ? shim.batchSize()
            : this.batchSize;
    }

    @Override
    public int minIterations() {
        InitShim shim = this.initShim;
        return shim != null
            ? shim.minIterations()
            : this.minIterations;
    }

    @Override
    public int maxStreakCount() {
        InitShim shim = this.initShim;
        return shim != null
            ? shim.maxStreakCount()
            : this.maxStreakCount;
    }

    @Override
    public int maxIterations() {
        InitShim shim = this.initShim;
        return shim != null
            ? shim.maxIterations()
            : this.maxIterations;
    }

    @Override
    public int windowSize() {
        InitShim shim = this.initShim;
        return shim != null
            ? shim.windowSize()
            : this.windowSize;
    }

    @Override
    public double tolerance() {
        InitShim shim = this.initShim;
        return shim != null
            ? shim.tolerance()
            : this.tolerance;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TrainingSettings#batchSize() batchSize} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for batchSize
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTrainingSettings withBatchSize(int value) {
        if (this.batchSize == value) return this;
        return new ImmutableTrainingSettings(value, this.minIterations, this.maxStreakCount, this.maxIterations, this.windowSize, this.tolerance);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TrainingSettings#minIterations() minIterations} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for minIterations
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTrainingSettings withMinIterations(int value) {
        if (this.minIterations == value) return this;
        return new ImmutableTrainingSettings(this.batchSize, value, this.maxStreakCount, this.maxIterations, this.windowSize, this.tolerance);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TrainingSettings#maxStreakCount() maxStreakCount} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for maxStreakCount
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTrainingSettings withMaxStreakCount(int value) {
        if (this.maxStreakCount == value) return this;
        return new ImmutableTrainingSettings(this.batchSize, this.minIterations, value, this.maxIterations, this.windowSize, this.tolerance);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TrainingSettings#maxIterations() maxIterations} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for maxIterations
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTrainingSettings withMaxIterations(int value) {
        if (this.maxIterations == value) return this;
        return new ImmutableTrainingSettings(this.batchSize, this.minIterations, this.maxStreakCount, value, this.windowSize, this.tolerance);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TrainingSettings#windowSize() windowSize} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for windowSize
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTrainingSettings withWindowSize(int value) {
        if (this.windowSize == value) return this;
        return new ImmutableTrainingSettings(this.batchSize, this.minIterations, this.maxStreakCount, this.maxIterations, value, this.tolerance);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link TrainingSettings#tolerance() tolerance} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for tolerance
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTrainingSettings withTolerance(double value) {
        if (Double.doubleToLongBits(this.tolerance) == Double.doubleToLongBits(value)) return this;
        return new ImmutableTrainingSettings(this.batchSize, this.minIterations, this.maxStreakCount, this.maxIterations, this.windowSize, value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableTrainingSettings} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutableTrainingSettings
            && equalTo((ImmutableTrainingSettings) another);
    }

    private boolean equalTo(ImmutableTrainingSettings another) {
        return batchSize == another.batchSize
            && minIterations == another.minIterations
            && maxStreakCount == another.maxStreakCount
            && maxIterations == another.maxIterations
            && windowSize == another.windowSize
            && Double.doubleToLongBits(tolerance) == Double.doubleToLongBits(another.tolerance);
    }

    /**
     * Computes a hash code from attributes: {@code batchSize}, {@code minIterations}, {@code maxStreakCount}, {@code maxIterations}, {@code windowSize}, {@code tolerance}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + batchSize;
        h += (h << 5) + minIterations;
        h += (h << 5) + maxStreakCount;
        h += (h << 5) + maxIterations;
        h += (h << 5) + windowSize;
        h += (h << 5) + Double.hashCode(tolerance);
        return h;
    }

    /**
     * Prints the immutable value {@code TrainingSettings} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "TrainingSettings{"
            + "batchSize=" + batchSize
            + ", minIterations=" + minIterations
            + ", maxStreakCount=" + maxStreakCount
            + ", maxIterations=" + maxIterations
            + ", windowSize=" + windowSize
            + ", tolerance=" + tolerance
            + "}";
    }

    /**
     * Construct a new immutable {@code TrainingSettings} instance.
     * @param batchSize The value for the {@code batchSize} attribute
     * @param minIterations The value for the {@code minIterations} attribute
     * @param maxStreakCount The value for the {@code maxStreakCount} attribute
     * @param maxIterations The value for the {@code maxIterations} attribute
     * @param windowSize The value for the {@code windowSize} attribute
     * @param tolerance The value for the {@code tolerance} attribute
     * @return An immutable TrainingSettings instance
     */
    public static TrainingSettings of(int batchSize, int minIterations, int maxStreakCount, int maxIterations, int windowSize, double tolerance) {
        return new ImmutableTrainingSettings(batchSize, minIterations, maxStreakCount, maxIterations, windowSize, tolerance);
    }

    /**
     * Creates an immutable copy of a {@link TrainingSettings} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable TrainingSettings instance
     */
    public static TrainingSettings copyOf(TrainingSettings instance) {
        if (instance instanceof ImmutableTrainingSettings) {
            return (ImmutableTrainingSettings) instance;
        }
        return ImmutableTrainingSettings.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableTrainingSettings ImmutableTrainingSettings}.
     * <pre>
     * ImmutableTrainingSettings.builder()
     *    .batchSize(int) // optional {@link TrainingSettings#batchSize() batchSize}
     *    .minIterations(int) // optional {@link TrainingSettings#minIterations() minIterations}
     *    .maxStreakCount(int) // optional {@link TrainingSettings#maxStreakCount() maxStreakCount}
     *    .maxIterations(int) // optional {@link TrainingSettings#maxIterations() maxIterations}
     *    .windowSize(int) // optional {@link TrainingSettings#windowSize() windowSize}
     *    .tolerance(double) // optional {@link TrainingSettings#tolerance() tolerance}
     *    .build();
     * </pre>
     * @return A new ImmutableTrainingSettings builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link ImmutableTrainingSettings ImmutableTrainingSettings}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "TrainingSettings", generator = "Immutables")
    public static final class Builder {
        private static final long OPT_BIT_BATCH_SIZE = 0x1L;
        private static final long OPT_BIT_MIN_ITERATIONS = 0x2L;
        private static final long OPT_BIT_MAX_STREAK_COUNT = 0x4L;
        private static final long OPT_BIT_MAX_ITERATIONS = 0x8L;
        private static final long OPT_BIT_WINDOW_SIZE = 0x10L;
        private static final long OPT_BIT_TOLERANCE = 0x20L;
        private long optBits;

        private int batchSize;
        private int minIterations;
        private int maxStreakCount;
        private int maxIterations;
        private int windowSize;
        private double tolerance;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code TrainingSettings} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(TrainingSettings instance) {
            Objects.requireNonNull(instance, "instance");
            batchSize(instance.batchSize());
            minIterations(instance.minIterations());
            maxStreakCount(instance.maxStreakCount());
            maxIterations(instance.maxIterations());
            windowSize(instance.windowSize());
            tolerance(instance.tolerance());
            return this;
        }

        /**
         * Initializes the value for the {@link TrainingSettings#batchSize() batchSize} attribute.
         * @param batchSize The value for batchSize 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder batchSize(int batchSize) {
            this.batchSize = batchSize;
            optBits |= OPT_BIT_BATCH_SIZE;
            return this;
        }

        /**
         * Initializes the value for the {@link TrainingSettings#minIterations() minIterations} attribute.
         * @param minIterations The value for minIterations 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder minIterations(int minIterations) {
            this.minIterations = minIterations;
            optBits |= OPT_BIT_MIN_ITERATIONS;
            return this;
        }

        /**
         * Initializes the value for the {@link TrainingSettings#maxStreakCount() maxStreakCount} attribute.
         * @param maxStreakCount The value for maxStreakCount 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder maxStreakCount(int maxStreakCount) {
            this.maxStreakCount = maxStreakCount;
            optBits |= OPT_BIT_MAX_STREAK_COUNT;
            return this;
        }

        /**
         * Initializes the value for the {@link TrainingSettings#maxIterations() maxIterations} attribute.
         * @param maxIterations The value for maxIterations 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder maxIterations(int maxIterations) {
            this.maxIterations = maxIterations;
            optBits |= OPT_BIT_MAX_ITERATIONS;
            return this;
        }

        /**
         * Initializes the value for the {@link TrainingSettings#windowSize() windowSize} attribute.
         * @param windowSize The value for windowSize 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder windowSize(int windowSize) {
            this.windowSize = windowSize;
            optBits |= OPT_BIT_WINDOW_SIZE;
            return this;
        }

        /**
         * Initializes the value for the {@link TrainingSettings#tolerance() tolerance} attribute.
         * @param tolerance The value for tolerance 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder tolerance(double tolerance) {
            this.tolerance = tolerance;
            optBits |= OPT_BIT_TOLERANCE;
            return this;
        }

        public Builder clear() {
            optBits = 0L;
            batchSize = 0;
            minIterations = 0;
            maxStreakCount = 0;
            maxIterations = 0;
            windowSize = 0;
            tolerance = 0.0D;
            return this;
        }

        /**
         * Builds a new {@link ImmutableTrainingSettings ImmutableTrainingSettings}.
         * @return An immutable instance of TrainingSettings
         * @throws java.lang.IllegalStateException if attribute initializers form a cycle
         */
        public TrainingSettings build() {
            return new ImmutableTrainingSettings(this);
        }

        private boolean batchSizeIsSet() {
            return (optBits & OPT_BIT_BATCH_SIZE) != 0;
        }

        private boolean minIterationsIsSet() {
            return (optBits & OPT_BIT_MIN_ITERATIONS) != 0;
        }

        private boolean maxStreakCountIsSet() {
            return (optBits & OPT_BIT_MAX_STREAK_COUNT) != 0;
        }

        private boolean maxIterationsIsSet() {
            return (optBits & OPT_BIT_MAX_ITERATIONS) != 0;
        }

        private boolean windowSizeIsSet() {
            return (optBits & OPT_BIT_WINDOW_SIZE) != 0;
        }

        private boolean toleranceIsSet() {
            return (optBits & OPT_BIT_TOLERANCE) != 0;
        }
    }
}
