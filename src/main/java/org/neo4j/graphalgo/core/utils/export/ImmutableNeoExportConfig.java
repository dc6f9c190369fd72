package org.neo4j.graphalgo.core.utils.export;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.immutables.value.Generated;
import org.neo4j.graphalgo.config.BaseConfig;

@Generated(from = "NeoExportConfig", generator = "Immutables")
public final class ImmutableNeoExportConfig implements NeoExportConfig {
  private final String username;
  private final Collection<String> configKeys;
  private final transient Map<String, Object> toMap;
  private final String storeDir;
  private final String dbName;
  private final int writeConcurrency;
  private final int batchSize;

  private ImmutableNeoExportConfig(
      String username,
      String storeDir,
      String dbName,
      int writeConcurrency,
      int batchSize) {
    this.initShim.username(Objects.requireNonNull(username, "username"));
    this.storeDir = Objects.requireNonNull(storeDir, "storeDir");
    this.dbName = Objects.requireNonNull(dbName, "dbName");
    this.initShim.writeConcurrency(writeConcurrency);
    this.initShim.batchSize(batchSize);
    this.username = this.initShim.username();
    this.configKeys = this.initShim.configKeys();
    this.toMap = this.initShim.toMap();
    this.writeConcurrency = this.initShim.writeConcurrency();
    this.batchSize = this.initShim.batchSize();
    this.initShim = null;
  }

  private ImmutableNeoExportConfig(ImmutableNeoExportConfig.Builder builder) {
    this.storeDir = builder.storeDir;
    this.dbName = builder.dbName;
    if (builder.username != null) {
      this.initShim.username(builder.username);
    }
    if (builder.configKeys != null) {
      this.initShim.configKeys(builder.configKeys);
    }
    if (builder.writeConcurrencyIsSet()) {
      this.initShim.writeConcurrency(builder.writeConcurrency);
    }
    if (builder.batchSizeIsSet()) {
      this.initShim.batchSize(builder.batchSize);
    }
    this.username = this.initShim.username();
    this.configKeys = this.initShim.configKeys();
    this.toMap = this.initShim.toMap();
    this.writeConcurrency = this.initShim.writeConcurrency();
    this.batchSize = this.initShim.batchSize();
    this.initShim = null;
  }

  private ImmutableNeoExportConfig(
      String username,
      Collection<String> configKeys,
      String storeDir,
      String dbName,
      int writeConcurrency,
      int batchSize) {
    this.initShim.username(username);
    this.initShim.configKeys(configKeys);
    this.storeDir = storeDir;
    this.dbName = dbName;
    this.initShim.writeConcurrency(writeConcurrency);
    this.initShim.batchSize(batchSize);
    this.username = this.initShim.username();
    this.configKeys = this.initShim.configKeys();
    this.toMap = this.initShim.toMap();
    this.writeConcurrency = this.initShim.writeConcurrency();
    this.batchSize = this.initShim.batchSize();
    this.initShim = null;
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "NeoExportConfig", generator = "Immutables")
  private final class InitShim {
    private byte usernameBuildStage = STAGE_UNINITIALIZED;
    private String username;

    String username() {
      if (usernameBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (usernameBuildStage == STAGE_UNINITIALIZED) {
        usernameBuildStage = STAGE_INITIALIZING;
        this.username = Objects.requireNonNull(usernameInitialize(), "username");
        usernameBuildStage = STAGE_INITIALIZED;
      }
      return this.username;
    }

    void username(String username) {
      this.username = username;
      usernameBuildStage = STAGE_INITIALIZED;
    }

    private byte configKeysBuildStage = STAGE_UNINITIALIZED;
    private Collection<String> configKeys;

    Collection<String> configKeys() {
      if (configKeysBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (configKeysBuildStage == STAGE_UNINITIALIZED) {
        configKeysBuildStage = STAGE_INITIALIZING;
        this.configKeys = Objects.requireNonNull(configKeysInitialize(), "configKeys");
        configKeysBuildStage = STAGE_INITIALIZED;
      }
      return this.configKeys;
    }

    void configKeys(Collection<String> configKeys) {
      this.configKeys = configKeys;
      configKeysBuildStage = STAGE_INITIALIZED;
    }

    private byte toMapBuildStage = STAGE_UNINITIALIZED;
    private Map<String, Object> toMap;

    Map<String, Object> toMap() {
      if (toMapBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (toMapBuildStage == STAGE_UNINITIALIZED) {
        toMapBuildStage = STAGE_INITIALIZING;
        this.toMap = Objects.requireNonNull(toMapInitialize(), "toMap");
        toMapBuildStage = STAGE_INITIALIZED;
      }
      return this.toMap;
    }

    private byte writeConcurrencyBuildStage = STAGE_UNINITIALIZED;
    private int writeConcurrency;

    int writeConcurrency() {
      if (writeConcurrencyBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (writeConcurrencyBuildStage == STAGE_UNINITIALIZED) {
        writeConcurrencyBuildStage = STAGE_INITIALIZING;
        this.writeConcurrency = writeConcurrencyInitialize();
        writeConcurrencyBuildStage = STAGE_INITIALIZED;
      }
      return this.writeConcurrency;
    }

    void writeConcurrency(int writeConcurrency) {
      this.writeConcurrency = writeConcurrency;
      writeConcurrencyBuildStage = STAGE_INITIALIZED;
    }

    private byte batchSizeBuildStage = STAGE_UNINITIALIZED;
    private int batchSize;

    int batchSize() {
      if (batchSizeBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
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

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (usernameBuildStage == STAGE_INITIALIZING) attributes.add("username");
      if (configKeysBuildStage == STAGE_INITIALIZING) attributes.add("configKeys");
      if (toMapBuildStage == STAGE_INITIALIZING) attributes.add("toMap");
      if (writeConcurrencyBuildStage == STAGE_INITIALIZING) attributes.add("writeConcurrency");
      if (batchSizeBuildStage == STAGE_INITIALIZING) attributes.add("batchSize");
      return "Cannot build NeoExportConfig, attribute initializers form cycle " + attributes;
    }
  }

  private String usernameInitialize() {
    return NeoExportConfig.super.username();
  }

  private Collection<String> configKeysInitialize() {
    return NeoExportConfig.super.configKeys();
  }

  private Map<String, Object> toMapInitialize() {
    return NeoExportConfig.super.toMap();
  }

  private int writeConcurrencyInitialize() {
    return NeoExportConfig.super.writeConcurrency();
  }

  private int batchSizeInitialize() {
    return NeoExportConfig.super.batchSize();
  }

  /**
   * @return The value of the {@code username} attribute
   */
  @Override
  public String username() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.username()
        : this.username;
  }

  /**
   * @return The value of the {@code configKeys} attribute
   */
  @Override
  public Collection<String> configKeys() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.configKeys()
        : this.configKeys;
  }

  /**
   * @return The computed-at-construction value of the {@code toMap} attribute
   */
  @Override
  public Map<String, Object> toMap() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.toMap()
        : this.toMap;
  }

  /**
   * @return The value of the {@code storeDir} attribute
   */
  @Override
  public String storeDir() {
    return storeDir;
  }

  /**
   * @return The value of the {@code dbName} attribute
   */
  @Override
  public String dbName() {
    return dbName;
  }

  /**
   * @return The value of the {@code writeConcurrency} attribute
   */
  @Override
  public int writeConcurrency() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.writeConcurrency()
        : this.writeConcurrency;
  }

  /**
   * @return The value of the {@code batchSize} attribute
   */
  @Override
  public int batchSize() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.batchSize()
        : this.batchSize;
  }

  /**
   * Copy of this immutable object with one attribute re-assigned. If equals to the current value of the attribute, the same immutable instance is returned.
   * @param value new value for the {@code username} attribute to set
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableNeoExportConfig withUsername(String value) {
    String newValue = Objects.requireNonNull(value, "username");
    if (this.username.equals(newValue)) return this;
    return validate(new ImmutableNeoExportConfig(newValue, this.configKeys, this.storeDir, this.dbName, this.writeConcurrency, this.batchSize));
  }

  /**
   * Copy of this immutable object with one attribute re-assigned. If equals to the current value of the attribute, the same immutable instance is returned.
   * @param value new value for the {@code configKeys} attribute to set
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableNeoExportConfig withConfigKeys(Collection<String> value) {
    if (this.configKeys == value) return this;
    Collection<String> newValue = Objects.requireNonNull(value, "configKeys");
    return validate(new ImmutableNeoExportConfig(this.username, newValue, this.storeDir, this.dbName, this.writeConcurrency, this.batchSize));
  }

  /**
   * Copy of this immutable object with one attribute re-assigned. If equals to the current value of the attribute, the same immutable instance is returned.
   * @param value new value for the {@code storeDir} attribute to set
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableNeoExportConfig withStoreDir(String value) {
    String newValue = Objects.requireNonNull(value, "storeDir");
    if (this.storeDir.equals(newValue)) return this;
    return validate(new ImmutableNeoExportConfig(this.username, this.configKeys, newValue, this.dbName, this.writeConcurrency, this.batchSize));
  }

  /**
   * Copy of this immutable object with one attribute re-assigned. If equals to the current value of the attribute, the same immutable instance is returned.
   * @param value new value for the {@code dbName} attribute to set
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableNeoExportConfig withDbName(String value) {
    String newValue = Objects.requireNonNull(value, "dbName");
    if (this.dbName.equals(newValue)) return this;
    return validate(new ImmutableNeoExportConfig(this.username, this.configKeys, this.storeDir, newValue, this.writeConcurrency, this.batchSize));
  }

  /**
   * Copy of this immutable object with one attribute re-assigned. If equals to the current value of the attribute, the same immutable instance is returned.
   * @param value new value for the {@code writeConcurrency} attribute to set
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableNeoExportConfig withWriteConcurrency(int value) {
    if (this.writeConcurrency == value) return this;
    return validate(new ImmutableNeoExportConfig(this.username, this.configKeys, this.storeDir, this.dbName, value, this.batchSize));
  }

  /**
   * Copy of this immutable object with one attribute re-assigned. If equals to the current value of the attribute, the same immutable instance is returned.
   * @param value new value for the {@code batchSize} attribute to set
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableNeoExportConfig withBatchSize(int value) {
    if (this.batchSize == value) return this;
    return validate(new ImmutableNeoExportConfig(this.username, this.configKeys, this.storeDir, this.dbName, this.writeConcurrency, value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableNeoExportConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableNeoExportConfig
        && equalTo((ImmutableNeoExportConfig) another);
  }

  private boolean equalTo(ImmutableNeoExportConfig another) {
    return username.equals(another.username)
        && storeDir.equals(another.storeDir)
        && dbName.equals(another.dbName)
        && writeConcurrency == another.writeConcurrency
        && batchSize == another.batchSize;
  }

  /**
   * Computes a hash code from attributes: {@code username}, {@code storeDir}, {@code dbName}, {@code writeConcurrency}, {@code batchSize}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + username.hashCode();
    h += (h << 5) + storeDir.hashCode();
    h += (h << 5) + dbName.hashCode();
    h += (h << 5) + writeConcurrency;
    h += (h << 5) + batchSize;
    return h;
  }

  /**
   * Prints the immutable value {@code NeoExportConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "NeoExportConfig{"
        + "username=" + username
        + ", storeDir=" + storeDir
        + ", dbName=" + dbName
        + ", writeConcurrency=" + writeConcurrency
        + ", batchSize=" + batchSize
        + "}";
  }

  /**
   * Construct a new immutable {@code NeoExportConfig} instance.
   * @param username The value for the {@code username} attribute
   * @param storeDir The value for the {@code storeDir} attribute
   * @param dbName The value for the {@code dbName} attribute
   * @param writeConcurrency The value for the {@code writeConcurrency} attribute
   * @param batchSize The value for the {@code batchSize} attribute
   * @return An immutable NeoExportConfig instance
   */
  public static NeoExportConfig of(String username, String storeDir, String dbName, int writeConcurrency, int batchSize) {
    return validate(new ImmutableNeoExportConfig(username, storeDir, dbName, writeConcurrency, batchSize));
  }

  private static ImmutableNeoExportConfig validate(ImmutableNeoExportConfig instance) {
    instance.validateConcurrency();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link NeoExportConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable NeoExportConfig instance
   */
  public static NeoExportConfig copyOf(NeoExportConfig instance) {
    if (instance instanceof ImmutableNeoExportConfig) {
      return (ImmutableNeoExportConfig) instance;
    }
    return ImmutableNeoExportConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableNeoExportConfig ImmutableNeoExportConfig}.
   * <pre>
   * ImmutableNeoExportConfig.builder()
   *    .username(String) // optional {@link NeoExportConfig#username()}
   *    .storeDir(String) // required {@link NeoExportConfig#storeDir()}
   *    .dbName(String) // required {@link NeoExportConfig#dbName()}
   *    .writeConcurrency(int) // optional {@link NeoExportConfig#writeConcurrency()}
   *    .batchSize(int) // optional {@link NeoExportConfig#batchSize()}
   *    .build();
   * </pre>
   * @return A new ImmutableNeoExportConfig builder
   */
  public static ImmutableNeoExportConfig.Builder builder() {
    return new ImmutableNeoExportConfig.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableNeoExportConfig ImmutableNeoExportConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "NeoExportConfig", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_STORE_DIR = 0x1L;
    private static final long INIT_BIT_DB_NAME = 0x2L;
    private static final long OPT_BIT_WRITE_CONCURRENCY = 0x1L;
    private static final long OPT_BIT_BATCH_SIZE = 0x2L;
    private long initBits = 0x3L;
    private long optBits;

    private String username;
    private Collection<String> configKeys;
    private String storeDir;
    private String dbName;
    private int writeConcurrency;
    private int batchSize;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code org.neo4j.graphalgo.config.BaseConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BaseConfig instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@link NeoExportConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(NeoExportConfig instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof BaseConfig) {
        BaseConfig instance = (BaseConfig) object;
        configKeys(instance.configKeys());
        username(instance.username());
      }
      if (object instanceof NeoExportConfig) {
        NeoExportConfig instance = (NeoExportConfig) object;
        writeConcurrency(instance.writeConcurrency());
        batchSize(instance.batchSize());
        storeDir(instance.storeDir());
        dbName(instance.dbName());
      }
    }

    /**
     * Initializes the value for the {@link NeoExportConfig#username() username} attribute.
     * @param username The value for username 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder username(String username) {
      this.username = Objects.requireNonNull(username, "username");
      return this;
    }

    /**
     * Initializes the value for the {@link NeoExportConfig#configKeys() configKeys} attribute.
     * @param configKeys The value for configKeys 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder configKeys(Collection<String> configKeys) {
      this.configKeys = Objects.requireNonNull(configKeys, "configKeys");
      return this;
    }

    /**
     * Initializes the value for the {@link NeoExportConfig#storeDir() storeDir} attribute.
     * @param storeDir The value for storeDir 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder storeDir(String storeDir) {
      this.storeDir = Objects.requireNonNull(storeDir, "storeDir");
      initBits &= ~INIT_BIT_STORE_DIR;
      return this;
    }

    /**
     * Initializes the value for the {@link NeoExportConfig#dbName() dbName} attribute.
     * @param dbName The value for dbName 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder dbName(String dbName) {
      this.dbName = Objects.requireNonNull(dbName, "dbName");
      initBits &= ~INIT_BIT_DB_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link NeoExportConfig#writeConcurrency() writeConcurrency} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link NeoExportConfig#writeConcurrency() writeConcurrency}.</em>
     * @param writeConcurrency The value for writeConcurrency 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder writeConcurrency(int writeConcurrency) {
      this.writeConcurrency = writeConcurrency;
      optBits |= OPT_BIT_WRITE_CONCURRENCY;
      return this;
    }

    /**
     * Initializes the value for the {@link NeoExportConfig#batchSize() batchSize} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link NeoExportConfig#batchSize() batchSize}.</em>
     * @param batchSize The value for batchSize 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder batchSize(int batchSize) {
      this.batchSize = batchSize;
      optBits |= OPT_BIT_BATCH_SIZE;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    public Builder clear() {
      initBits = 0x3L;
      optBits = 0;
      username = null;
      configKeys = null;
      storeDir = null;
      dbName = null;
      writeConcurrency = 0;
      batchSize = 0;
      return this;
    }

    /**
     * Builds a new {@link ImmutableNeoExportConfig ImmutableNeoExportConfig}.
     * @return An immutable instance of NeoExportConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public NeoExportConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return validate(new ImmutableNeoExportConfig(this));
    }

    private boolean writeConcurrencyIsSet() {
      return (optBits & OPT_BIT_WRITE_CONCURRENCY) != 0;
    }

    private boolean batchSizeIsSet() {
      return (optBits & OPT_BIT_BATCH_SIZE) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_STORE_DIR) != 0) attributes.add("storeDir");
      if ((initBits & INIT_BIT_DB_NAME) != 0) attributes.add("dbName");
      return "Cannot build NeoExportConfig, some of required attributes are not set " + attributes;
    }
  }
}
