package org.neo4j.gds.impl.similarity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import org.immutables.value.Generated;
import org.neo4j.gds.results.SimilarityResult;

@Generated(
   from = "SimilarityAlgorithmResult",
   generator = "Immutables"
)
public final class ImmutableSimilarityAlgorithmResult implements SimilarityAlgorithmResult {
   private final Stream<SimilarityResult> stream;
   private final int nodes;
   private final int sourceIdsLength;
   private final int targetIdsLength;
   private final Computations computations;
   private final boolean isEmpty;

   private ImmutableSimilarityAlgorithmResult(Stream<SimilarityResult> stream, int nodes, int sourceIdsLength, int targetIdsLength, Optional<? extends Computations> computations, boolean isEmpty) {
      this.stream = Objects.requireNonNull(stream, "stream");
      this.nodes = nodes;
      this.sourceIdsLength = sourceIdsLength;
      this.targetIdsLength = targetIdsLength;
      this.computations = computations.orElse(null);
      this.isEmpty = isEmpty;
   }

   private ImmutableSimilarityAlgorithmResult(Stream<SimilarityResult> stream, int nodes, int sourceIdsLength, int targetIdsLength, Computations computations, boolean isEmpty) {
      this.stream = Objects.requireNonNull(stream, "stream");
      this.nodes = nodes;
      this.sourceIdsLength = sourceIdsLength;
      this.targetIdsLength = targetIdsLength;
      this.computations = computations;
      this.isEmpty = isEmpty;
   }

   private ImmutableSimilarityAlgorithmResult(ImmutableSimilarityAlgorithmResult original, Stream<SimilarityResult> stream, int nodes, int sourceIdsLength, int targetIdsLength, Computations computations, boolean isEmpty) {
      this.stream = stream;
      this.nodes = nodes;
      this.sourceIdsLength = sourceIdsLength;
      this.targetIdsLength = targetIdsLength;
      this.computations = computations;
      this.isEmpty = isEmpty;
   }

   public Stream<SimilarityResult> stream() {
      return this.stream;
   }

   public int nodes() {
      return this.nodes;
   }

   public int sourceIdsLength() {
      return this.sourceIdsLength;
   }

   public int targetIdsLength() {
      return this.targetIdsLength;
   }

   public Optional<Computations> computations() {
      return Optional.ofNullable(this.computations);
   }

   public boolean isEmpty() {
      return this.isEmpty;
   }

   public final ImmutableSimilarityAlgorithmResult withStream(Stream<SimilarityResult> value) {
      if (this.stream == value) {
         return this;
      } else {
         Stream<SimilarityResult> newValue = Objects.requireNonNull(value, "stream");
         return new ImmutableSimilarityAlgorithmResult(this, newValue, this.nodes, this.sourceIdsLength, this.targetIdsLength, this.computations, this.isEmpty);
      }
   }

   public final ImmutableSimilarityAlgorithmResult withNodes(int value) {
      return this.nodes == value ? this : new ImmutableSimilarityAlgorithmResult(this, this.stream, value, this.sourceIdsLength, this.targetIdsLength, this.computations, this.isEmpty);
   }

   public final ImmutableSimilarityAlgorithmResult withSourceIdsLength(int value) {
      return this.sourceIdsLength == value ? this : new ImmutableSimilarityAlgorithmResult(this, this.stream, this.nodes, value, this.targetIdsLength, this.computations, this.isEmpty);
   }

   public final ImmutableSimilarityAlgorithmResult withTargetIdsLength(int value) {
      return this.targetIdsLength == value ? this : new ImmutableSimilarityAlgorithmResult(this, this.stream, this.nodes, this.sourceIdsLength, value, this.computations, this.isEmpty);
   }

   public final ImmutableSimilarityAlgorithmResult withComputations(Computations value) {
      return this.computations == value ? this : new ImmutableSimilarityAlgorithmResult(this, this.stream, this.nodes, this.sourceIdsLength, this.targetIdsLength, value, this.isEmpty);
   }

   public final ImmutableSimilarityAlgorithmResult withComputations(Optional<? extends Computations> optional) {
      Computations value = optional.orElse(null);
      return this.computations == value ? this : new ImmutableSimilarityAlgorithmResult(this, this.stream, this.nodes, this.sourceIdsLength, this.targetIdsLength, value, this.isEmpty);
   }

   public final ImmutableSimilarityAlgorithmResult withIsEmpty(boolean value) {
      return this.isEmpty == value ? this : new ImmutableSimilarityAlgorithmResult(this, this.stream, this.nodes, this.sourceIdsLength, this.targetIdsLength, this.computations, value);
   }

   public boolean equals(Object another) {
      if (this == another) {
         return true;
      } else {
         return another instanceof ImmutableSimilarityAlgorithmResult && this.equalTo((ImmutableSimilarityAlgorithmResult)another);
      }
   }

   private boolean equalTo(ImmutableSimilarityAlgorithmResult another) {
      return this.stream.equals(another.stream) && this.nodes == another.nodes && this.sourceIdsLength == another.sourceIdsLength && this.targetIdsLength == another.targetIdsLength && Objects.equals(this.computations, another.computations) && this.isEmpty == another.isEmpty;
   }

   public int hashCode() {
      int h = 5381;
      h += (h << 5) + this.stream.hashCode();
      h += (h << 5) + this.nodes;
      h += (h << 5) + this.sourceIdsLength;
      h += (h << 5) + this.targetIdsLength;
      h += (h << 5) + Objects.hashCode(this.computations);
      h += (h << 5) + Boolean.hashCode(this.isEmpty);
      return h;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("SimilarityAlgorithmResult").append("{");
      builder.append("stream=").append(this.stream);
      builder.append(", ");
      builder.append("nodes=").append(this.nodes);
      builder.append(", ");
      builder.append("sourceIdsLength=").append(this.sourceIdsLength);
      builder.append(", ");
      builder.append("targetIdsLength=").append(this.targetIdsLength);
      if (this.computations != null) {
         builder.append(", ");
         builder.append("computations=").append(this.computations);
      }

      builder.append(", ");
      builder.append("isEmpty=").append(this.isEmpty);
      return builder.append("}").toString();
   }

   public static SimilarityAlgorithmResult of(Stream<SimilarityResult> stream, int nodes, int sourceIdsLength, int targetIdsLength, Optional<? extends Computations> computations, boolean isEmpty) {
      return new ImmutableSimilarityAlgorithmResult(stream, nodes, sourceIdsLength, targetIdsLength, computations, isEmpty);
   }

   public static SimilarityAlgorithmResult of(Stream<SimilarityResult> stream, int nodes, int sourceIdsLength, int targetIdsLength, Computations computations, boolean isEmpty) {
      return new ImmutableSimilarityAlgorithmResult(stream, nodes, sourceIdsLength, targetIdsLength, computations, isEmpty);
   }

   public static SimilarityAlgorithmResult copyOf(SimilarityAlgorithmResult instance) {
      return instance instanceof ImmutableSimilarityAlgorithmResult ? (ImmutableSimilarityAlgorithmResult)instance : builder().from(instance).build();
   }

   public static ImmutableSimilarityAlgorithmResult.Builder builder() {
      return new ImmutableSimilarityAlgorithmResult.Builder();
   }

   @Generated(
      from = "SimilarityAlgorithmResult",
      generator = "Immutables"
   )
   public static final class Builder {
      private static final long INIT_BIT_STREAM = 1L;
      private static final long INIT_BIT_NODES = 2L;
      private static final long INIT_BIT_SOURCE_IDS_LENGTH = 4L;
      private static final long INIT_BIT_TARGET_IDS_LENGTH = 8L;
      private static final long INIT_BIT_IS_EMPTY = 16L;
      private long initBits;
      private Stream<SimilarityResult> stream;
      private int nodes;
      private int sourceIdsLength;
      private int targetIdsLength;
      private Computations computations;
      private boolean isEmpty;

      private Builder() {
         this.initBits = 31L;
      }

      public final ImmutableSimilarityAlgorithmResult.Builder from(SimilarityAlgorithmResult instance) {
         Objects.requireNonNull(instance, "instance");
         this.stream(instance.stream());
         this.nodes(instance.nodes());
         this.sourceIdsLength(instance.sourceIdsLength());
         this.targetIdsLength(instance.targetIdsLength());
         Optional<Computations> computationsOptional = instance.computations();
         if (computationsOptional.isPresent()) {
            this.computations(computationsOptional);
         }

         this.isEmpty(instance.isEmpty());
         return this;
      }

      public final ImmutableSimilarityAlgorithmResult.Builder stream(Stream<SimilarityResult> stream) {
         this.stream = Objects.requireNonNull(stream, "stream");
         this.initBits &= ~INIT_BIT_STREAM;
         return this;
      }

      public final ImmutableSimilarityAlgorithmResult.Builder nodes(int nodes) {
         this.nodes = nodes;
         this.initBits &= ~INIT_BIT_NODES;
         return this;
      }

      public final ImmutableSimilarityAlgorithmResult.Builder sourceIdsLength(int sourceIdsLength) {
         this.sourceIdsLength = sourceIdsLength;
         this.initBits &= ~INIT_BIT_SOURCE_IDS_LENGTH;
         return this;
      }

      public final ImmutableSimilarityAlgorithmResult.Builder targetIdsLength(int targetIdsLength) {
         this.targetIdsLength = targetIdsLength;
         this.initBits &= ~INIT_BIT_TARGET_IDS_LENGTH;
         return this;
      }

      public final ImmutableSimilarityAlgorithmResult.Builder computations(Computations computations) {
         this.computations = computations;
         return this;
      }

      public final ImmutableSimilarityAlgorithmResult.Builder computations(Optional<? extends Computations> computations) {
         this.computations = computations.orElse(null);
         return this;
      }

      public final ImmutableSimilarityAlgorithmResult.Builder isEmpty(boolean isEmpty) {
         this.isEmpty = isEmpty;
         this.initBits &= ~INIT_BIT_IS_EMPTY;
         return this;
      }

      public ImmutableSimilarityAlgorithmResult.Builder clear() {
         this.initBits = 31L;
         this.stream = null;
         this.nodes = 0;
         this.sourceIdsLength = 0;
         this.targetIdsLength = 0;
         this.computations = null;
         this.isEmpty = false;
         return this;
      }

      public SimilarityAlgorithmResult build() {
         if (this.initBits != 0L) {
            throw new IllegalStateException(this.formatRequiredAttributesMessage());
         } else {
            return new ImmutableSimilarityAlgorithmResult(null, this.stream, this.nodes, this.sourceIdsLength, this.targetIdsLength, this.computations, this.isEmpty);
         }
      }

      private String formatRequiredAttributesMessage() {
         List<String> attributes = new ArrayList<>();
         if ((this.initBits & INIT_BIT_STREAM) != 0L) {
            attributes.add("stream");
         }

         if ((this.initBits & INIT_BIT_NODES) != 0L) {
            attributes.add("nodes");
         }

         if ((this.initBits & INIT_BIT_SOURCE_IDS_LENGTH) != 0L) {
            attributes.add("sourceIdsLength");
         }

         if ((this.initBits & INIT_BIT_TARGET_IDS_LENGTH) != 0L) {
            attributes.add("targetIdsLength");
         }

         if ((this.initBits & INIT_BIT_IS_EMPTY) != 0L) {
            attributes.add("isEmpty");
         }

         return "Cannot build SimilarityAlgorithmResult, some of required attributes are not set " + attributes;
      }
   }
}
