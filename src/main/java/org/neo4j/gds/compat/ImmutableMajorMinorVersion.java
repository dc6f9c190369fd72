package org.neo4j.gds.compat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@Generated(from = "Neo4jVersion.MajorMinorVersion", generator = "Immutables")
public final class ImmutableMajorMinorVersion implements Neo4jVersion.MajorMinorVersion {
  private final int major;
  private final int minor;

  private ImmutableMajorMinorVersion(int major, int minor) {
    this.major = major;
    this.minor = minor;
  }

  /**
   * @return The value of the {@code major} attribute
   */
  @Override
  public int major() {
    return major;
  }

  /**
   * @return The value of the {@code minor} attribute
   */
  @Override
  public int minor() {
    return minor;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Neo4jVersion.MajorMinorVersion#major() major} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for major
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMajorMinorVersion withMajor(int value) {
    if (this.major == value) return this;
    return new ImmutableMajorMinorVersion(value, this.minor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Neo4jVersion.MajorMinorVersion#minor() minor} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for minor
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMajorMinorVersion withMinor(int value) {
    if (this.minor == value) return this;
    return new ImmutableMajorMinorVersion(this.major, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMajorMinorVersion} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMajorMinorVersion
        && equalTo(0, (ImmutableMajorMinorVersion) another);
  }

  private boolean equalTo(int synthetic, ImmutableMajorMinorVersion another) {
    return major == another.major
        && minor == another.minor;
  }

  /**
   * Computes a hash code from attributes: {@code major}, {@code minor}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + major;
    h += (h << 5) + minor;
    return h;
  }

  /**
   * Prints the immutable value {@code MajorMinorVersion} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "MajorMinorVersion{"
        + "major=" + major
        + ", minor=" + minor
        + "}";
  }

  /**
   * Construct a new immutable {@code MajorMinorVersion} instance.
   * @param major The value for the {@code major} attribute
   * @param minor The value for the {@code minor} attribute
   * @return An immutable MajorMinorVersion instance
   */
  public static Neo4jVersion.MajorMinorVersion of(int major, int minor) {
    return new ImmutableMajorMinorVersion(major, minor);
  }

  /**
   * Creates an immutable copy of a {@link Neo4jVersion.MajorMinorVersion} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MajorMinorVersion instance
   */
  public static Neo4jVersion.MajorMinorVersion copyOf(Neo4jVersion.MajorMinorVersion instance) {
    if (instance instanceof ImmutableMajorMinorVersion) {
      return (ImmutableMajorMinorVersion) instance;
    }
    return ImmutableMajorMinorVersion.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMajorMinorVersion ImmutableMajorMinorVersion}.
   * <pre>
   * ImmutableMajorMinorVersion.builder()
   *    .major(int) // required {@link Neo4jVersion.MajorMinorVersion#major() major}
   *    .minor(int) // required {@link Neo4jVersion.MajorMinorVersion#minor() minor}
   *    .build();
   * </pre>
   * @return A new ImmutableMajorMinorVersion builder
   */
  public static ImmutableMajorMinorVersion.Builder builder() {
    return new ImmutableMajorMinorVersion.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMajorMinorVersion ImmutableMajorMinorVersion}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Neo4jVersion.MajorMinorVersion", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_MAJOR = 0x1L;
    private static final long INIT_BIT_MINOR = 0x2L;
    private long initBits = 0x3L;

    private int major;
    private int minor;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MajorMinorVersion} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableMajorMinorVersion.Builder from(Neo4jVersion.MajorMinorVersion instance) {
      Objects.requireNonNull(instance, "instance");
      major(instance.major());
      minor(instance.minor());
      return this;
    }

    /**
     * Initializes the value for the {@link Neo4jVersion.MajorMinorVersion#major() major} attribute.
     * @param major The value for major 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableMajorMinorVersion.Builder major(int major) {
      this.major = major;
      initBits &= ~INIT_BIT_MAJOR;
      return this;
    }

    /**
     * Initializes the value for the {@link Neo4jVersion.MajorMinorVersion#minor() minor} attribute.
     * @param minor The value for minor 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableMajorMinorVersion.Builder minor(int minor) {
      this.minor = minor;
      initBits &= ~INIT_BIT_MINOR;
      return this;
    }

    /**
     * @return {@code this} builder for use in a chained invocation
     */
    public ImmutableMajorMinorVersion.Builder clear() {
      initBits = 0x3L;
      major = 0;
      minor = 0;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMajorMinorVersion ImmutableMajorMinorVersion}.
     * @return An immutable instance of MajorMinorVersion
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public Neo4jVersion.MajorMinorVersion build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMajorMinorVersion(major, minor);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_MAJOR) != 0) attributes.add("major");
      if ((initBits & INIT_BIT_MINOR) != 0) attributes.add("minor");
      return "Cannot build MajorMinorVersion, some of required attributes are not set " + attributes;
    }
  }
}
