/*
 * Turns a CypherMapWrapper of user options into a Jaccard similarity configuration. The
 * constructor reads each key with a typed getter and falls back to the default declared on the
 * JaccardConfig interface when the key is absent. It collects every IllegalArgumentException
 * instead of stopping at the first one, runs the two concurrency checks, and then throws one error
 * built from all failures. After construction the accessors just return the stored fields, and
 * toMap writes them back under the keys that configKeys lists, in the same order. The nested
 * Builder gathers raw values into a map and passes them through this same constructor, so configs
 * made in code get the same parsing and validation as user input.
 */
package org.neo4j.gds.impl.similarity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.neo4j.gds.NodeLabel;
import org.neo4j.gds.RelationshipType;
import org.neo4j.gds.api.GraphStore;
import org.neo4j.gds.core.CypherMapWrapper;

public final class JaccardConfigImpl implements JaccardConfig {
   private List<Map<String, Object>> data;
   @Nullable
   private Double skipValue;
   private Map<String, Object> params;
   private long degreeCutoff;
   private double similarityCutoff;
   private int sparseVectorRepeatCutoff;
   private List<Long> sourceIds;
   private List<Long> targetIds;
   private int top;
   private int topK;
   private boolean showComputations;
   private String writeRelationshipType;
   private String writeProperty;
   private long writeBatchSize;
   private List<String> relationshipTypes;
   private List<String> nodeLabels;
   @Nullable
   private String usernameOverride;
   private boolean sudo;
   private int concurrency;
   private int writeConcurrency;

   /**
    * Each key has its own try block catching only IllegalArgumentException, so a bad value for one
    * key still lets every later key be read and reported. Fields whose read failed keep their Java
    * defaults, but that never escapes because the constructor throws at the end whenever any error
    * was collected.
    */
   public JaccardConfigImpl(@NotNull CypherMapWrapper config) {
      ArrayList<IllegalArgumentException> errors = new ArrayList<>();

      try {
         // failOnNull rejects an explicit null, so data() never returns null once construction
         // succeeds. The element types are not checked; only the outer List type
         // is checked.
         this.data = CypherMapWrapper.failOnNull("data", config.getChecked("data", JaccardConfig.super.data(), List.class));
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         // Unlike data and params, skipValue is not passed through failOnNull, so an explicit null
         // is kept and skipValue() may return null, as its @Nullable marker says.
         this.skipValue = config.getChecked("skipValue", JaccardConfig.super.skipValue(), Double.class);
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         // An explicit null for params is rejected here. A missing key takes the interface default
         // instead.
         this.params = CypherMapWrapper.failOnNull("params", config.getChecked("params", JaccardConfig.super.params(), Map.class));
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         this.degreeCutoff = config.getLong("degreeCutoff", JaccardConfig.super.degreeCutoff());
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         this.similarityCutoff = config.getDouble("similarityCutoff", JaccardConfig.super.similarityCutoff());
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         this.sparseVectorRepeatCutoff = config.getInt("sparseVectorRepeatCutoff", JaccardConfig.super.sparseVectorRepeatCutoff());
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         // As with data, only the outer List type is checked here, so the Long element type that
         // sourceIds() declares is not verified at this point. The same holds for targetIds,
         // relationshipTypes and nodeLabels below.
         this.sourceIds = CypherMapWrapper.failOnNull("sourceIds", config.getChecked("sourceIds", JaccardConfig.super.sourceIds(), List.class));
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         this.targetIds = CypherMapWrapper.failOnNull("targetIds", config.getChecked("targetIds", JaccardConfig.super.targetIds(), List.class));
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         this.top = config.getInt("top", JaccardConfig.super.top());
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         this.topK = config.getInt("topK", JaccardConfig.super.topK());
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         this.showComputations = config.getBool("showComputations", JaccardConfig.super.showComputations());
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         // Both write keys go through failOnNull, so writeRelationshipType() and writeProperty()
         // never return null after a successful construction, even though getString could yield
         // one.
         this.writeRelationshipType = CypherMapWrapper.failOnNull("writeRelationshipType", config.getString("writeRelationshipType", JaccardConfig.super.writeRelationshipType()));
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         this.writeProperty = CypherMapWrapper.failOnNull("writeProperty", config.getString("writeProperty", JaccardConfig.super.writeProperty()));
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         this.writeBatchSize = config.getLong("writeBatchSize", JaccardConfig.super.writeBatchSize());
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         this.relationshipTypes = CypherMapWrapper.failOnNull("relationshipTypes", config.getChecked("relationshipTypes", JaccardConfig.super.relationshipTypes(), List.class));
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         this.nodeLabels = CypherMapWrapper.failOnNull("nodeLabels", config.getChecked("nodeLabels", JaccardConfig.super.nodeLabels(), List.class));
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         // The option is read from the key "username", not "usernameOverride". trimToNull strips
         // surrounding whitespace and maps blank input to null, so " admin " becomes "admin", and
         // "" or "   " becomes null, which matches the @Nullable accessor.
         this.usernameOverride = StringUtils.trimToNull(config.getString("username", JaccardConfig.super.usernameOverride()));
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         this.sudo = config.getBool("sudo", JaccardConfig.super.sudo());
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         this.concurrency = config.getInt("concurrency", JaccardConfig.super.concurrency());
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      try {
         this.writeConcurrency = config.getInt("writeConcurrency", JaccardConfig.super.writeConcurrency());
      } catch (IllegalArgumentException e) {
         errors.add(e);
      }

      // The concurrency checks run only after every key has been read, so they see the values
      // parsed above. Their IllegalArgumentExceptions join the same error list. A
      // NullPointerException from them is caught and adds nothing to the list.
      try {
         this.validateConcurrency();
      } catch (IllegalArgumentException e) {
         errors.add(e);
      } catch (NullPointerException e) {
      }

      try {
         this.validateWriteConcurrency();
      } catch (IllegalArgumentException e) {
         errors.add(e);
      } catch (NullPointerException e) {
      }

      // If nothing failed, construction completes normally. A single failure is rethrown
      // unchanged, keeping its own message and type.
      if (!errors.isEmpty()) {
         if (errors.size() == 1) {
            throw errors.get(0);
         } else {
            // For two failures with messages A and B, the result is "Multiple errors in
            // configuration arguments:" followed by a line separator, four tabs and A, then a line
            // separator, four tabs and B. The prefix carries the separator and tabs, so the first
            // message is indented the same way as the rest.
            String combinedErrorMsg = errors.stream().map(Throwable::getMessage).collect(Collectors.joining(System.lineSeparator() + "\t\t\t\t", "Multiple errors in configuration arguments:" + System.lineSeparator() + "\t\t\t\t", ""));
            IllegalArgumentException combinedError = new IllegalArgumentException(combinedErrorMsg);
            // Each original exception is attached as suppressed, so the individual stack traces
            // stay available behind the combined message.
            errors.forEach(combinedError::addSuppressed);
            throw combinedError;
         }
      }
   }

   public List<Map<String, Object>> data() {
      return this.data;
   }

   @Nullable
   public Double skipValue() {
      return this.skipValue;
   }

   public Map<String, Object> params() {
      return this.params;
   }

   public long degreeCutoff() {
      return this.degreeCutoff;
   }

   public double similarityCutoff() {
      return this.similarityCutoff;
   }

   public int sparseVectorRepeatCutoff() {
      return this.sparseVectorRepeatCutoff;
   }

   public List<Long> sourceIds() {
      return this.sourceIds;
   }

   public List<Long> targetIds() {
      return this.targetIds;
   }

   public int top() {
      return this.top;
   }

   public int topK() {
      return this.topK;
   }

   public boolean showComputations() {
      return this.showComputations;
   }

   public String writeRelationshipType() {
      return this.writeRelationshipType;
   }

   public String writeProperty() {
      return this.writeProperty;
   }

   public long writeBatchSize() {
      return this.writeBatchSize;
   }

   public List<String> relationshipTypes() {
      return this.relationshipTypes;
   }

   public List<String> nodeLabels() {
      return this.nodeLabels;
   }

   public void graphStoreValidation(GraphStore graphStore, Collection<NodeLabel> selectedLabels, Collection<RelationshipType> selectedRelationshipTypes) {
   }

   @Nullable
   public String usernameOverride() {
      return this.usernameOverride;
   }

   public boolean sudo() {
      return this.sudo;
   }

   /**
    * These key names are the ones the constructor reads, so "username" appears here rather than
    * the accessor name usernameOverride. Arrays.asList returns a fixed-size list, so callers
    * cannot add or remove entries.
    */
   public Collection<String> configKeys() {
      return Arrays.asList("data", "skipValue", "params", "degreeCutoff", "similarityCutoff", "sparseVectorRepeatCutoff", "sourceIds", "targetIds", "top", "topK", "showComputations", "writeRelationshipType", "writeProperty", "writeBatchSize", "relationshipTypes", "nodeLabels", "username", "sudo", "concurrency", "writeConcurrency");
   }

   /**
    * A LinkedHashMap keeps insertion order, so the entries come out in the same order as
    * configKeys. Nullable values such as skipValue and username are still put, so those keys are
    * present with a null value rather than missing.
    */
   public Map<String, Object> toMap() {
      Map<String, Object> map = new LinkedHashMap<>();
      map.put("data", this.data());
      map.put("skipValue", this.skipValue());
      map.put("params", this.params());
      map.put("degreeCutoff", this.degreeCutoff());
      map.put("similarityCutoff", this.similarityCutoff());
      map.put("sparseVectorRepeatCutoff", this.sparseVectorRepeatCutoff());
      map.put("sourceIds", this.sourceIds());
      map.put("targetIds", this.targetIds());
      map.put("top", this.top());
      map.put("topK", this.topK());
      map.put("showComputations", this.showComputations());
      map.put("writeRelationshipType", this.writeRelationshipType());
      map.put("writeProperty", this.writeProperty());
      map.put("writeBatchSize", this.writeBatchSize());
      map.put("relationshipTypes", this.relationshipTypes());
      map.put("nodeLabels", this.nodeLabels());
      // The override is stored under "username", the key the constructor reads, so feeding this
      // map back into a CypherMapWrapper restores the same value.
      map.put("username", this.usernameOverride());
      map.put("sudo", this.sudo());
      map.put("concurrency", this.concurrency());
      map.put("writeConcurrency", this.writeConcurrency());
      return map;
   }

   public int concurrency() {
      return this.concurrency;
   }

   public int writeConcurrency() {
      return this.writeConcurrency;
   }

   public static Builder builder() {
      return new Builder();
   }

   /**
    * Builder holds only raw values in a HashMap keyed by the config key names. Nothing is checked
    * until build, any key never set falls back to the interface default there, and setting a key
    * twice keeps the last value.
    */
   public static final class Builder {
      private final Map<String, Object> config = new HashMap<>();

      /**
       * The value is stored as given. Its type and nullness are checked only later by the
       * constructor's getChecked and failOnNull calls.
       */
      public Builder data(List<Map<String, Object>> data) {
         this.config.put("data", data);
         return this;
      }

      public Builder skipValue(Double skipValue) {
         this.config.put("skipValue", skipValue);
         return this;
      }

      public Builder params(Map<String, Object> params) {
         this.config.put("params", params);
         return this;
      }

      public Builder degreeCutoff(long degreeCutoff) {
         this.config.put("degreeCutoff", degreeCutoff);
         return this;
      }

      public Builder similarityCutoff(double similarityCutoff) {
         this.config.put("similarityCutoff", similarityCutoff);
         return this;
      }

      public Builder sparseVectorRepeatCutoff(int sparseVectorRepeatCutoff) {
         this.config.put("sparseVectorRepeatCutoff", sparseVectorRepeatCutoff);
         return this;
      }

      public Builder sourceIds(List<Long> sourceIds) {
         this.config.put("sourceIds", sourceIds);
         return this;
      }

      public Builder targetIds(List<Long> targetIds) {
         this.config.put("targetIds", targetIds);
         return this;
      }

      public Builder top(int top) {
         this.config.put("top", top);
         return this;
      }

      public Builder topK(int topK) {
         this.config.put("topK", topK);
         return this;
      }

      public Builder showComputations(boolean showComputations) {
         this.config.put("showComputations", showComputations);
         return this;
      }

      public Builder writeRelationshipType(String writeRelationshipType) {
         this.config.put("writeRelationshipType", writeRelationshipType);
         return this;
      }

      public Builder writeProperty(String writeProperty) {
         this.config.put("writeProperty", writeProperty);
         return this;
      }

      public Builder writeBatchSize(long writeBatchSize) {
         this.config.put("writeBatchSize", writeBatchSize);
         return this;
      }

      public Builder relationshipTypes(List<String> relationshipTypes) {
         this.config.put("relationshipTypes", relationshipTypes);
         return this;
      }

      public Builder nodeLabels(List<String> nodeLabels) {
         this.config.put("nodeLabels", nodeLabels);
         return this;
      }

      /**
       * The value is stored under "username" so that the constructor's read of that key finds it.
       * Blank input will become null through trimToNull at build time.
       */
      public Builder usernameOverride(String usernameOverride) {
         this.config.put("username", usernameOverride);
         return this;
      }

      public Builder sudo(boolean sudo) {
         this.config.put("sudo", sudo);
         return this;
      }

      public Builder concurrency(int concurrency) {
         this.config.put("concurrency", concurrency);
         return this;
      }

      public Builder writeConcurrency(int writeConcurrency) {
         this.config.put("writeConcurrency", writeConcurrency);
         return this;
      }

      /**
       * Every build wraps the current map and runs the full constructor, so a bad or null value
       * set on the builder surfaces here as an IllegalArgumentException. Because the map is not
       * cleared, the builder can be adjusted and built again.
       */
      public JaccardConfig build() {
         CypherMapWrapper config = CypherMapWrapper.create(this.config);
         return new JaccardConfigImpl(config);
      }
   }
}
