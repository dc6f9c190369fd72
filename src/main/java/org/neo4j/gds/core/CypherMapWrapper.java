/*
 * Wraps a user's configuration map and reads typed values from it. Every getter goes through
 * getChecked, which checks the class of any present non-null value. getNumber and getBool then
 * reject an explicit null through failOnNull; getLong narrows to whole-number boxes and getInt
 * further to the int range. The require methods first reject a key that is absent or null, then
 * read through getChecked. The static range validators check an already parsed value and report
 * the allowed interval in bracket notation.
 */
package org.neo4j.gds.core;

import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

/**
 * The user's configuration map. A key that is absent takes the caller's default; a key that is
 * present, even with an explicit null, is read as given and checked for its type.
 */
public final class CypherMapWrapper {
    /**
     * Held as given and never written to by the wrapper.
     */
    private final Map<String, Object> config;

    private CypherMapWrapper(Map<String, Object> config) {
        this.config = config;
    }

    public static CypherMapWrapper create(Map<String, Object> config) {
        return new CypherMapWrapper(config);
    }

    /**
     * Returns its argument so the check can wrap a read inline, as getNumber and getBool do.
     */
    public static <T> T failOnNull(String key, @Nullable T value) {
        if (value == null) {
            throw new IllegalArgumentException(String.format(
                "No value specified for the mandatory configuration parameter `%s`",
                key
            ));
        }
        return value;
    }

    public static void validateIntegerRange(
        String key,
        int value,
        int min,
        int max,
        boolean minInclusive,
        boolean maxInclusive
    ) {
        // Passed on as Number and compared as doubles; every int converts to double exactly.
        validateRange(key, value, min, max, minInclusive, maxInclusive);
    }

    public static void validateDoubleRange(
        String key,
        double value,
        double min,
        double max,
        boolean minInclusive,
        boolean maxInclusive
    ) {
        validateRange(key, value, min, max, minInclusive, maxInclusive);
    }

    private static void validateRange(
        String key,
        Number value,
        Number min,
        Number max,
        boolean minInclusive,
        boolean maxInclusive
    ) {
        // Value 0 against an inclusive min of 1 is too low because 0 < 1; value 1 against an
        // exclusive min of 1 is also too low because 1 <= 1.
        double number = value.doubleValue();
        boolean tooLow = minInclusive ? number < min.doubleValue() : number <= min.doubleValue();
        boolean tooHigh = maxInclusive ? number > max.doubleValue() : number >= max.doubleValue();
        if (tooLow || tooHigh) {
            // An inclusive bound prints as a square bracket and an exclusive one as a round one,
            // e.g. "(0, 1]" for an exclusive 0 and an inclusive 1.
            throw new IllegalArgumentException(String.format(
                "Value for `%s` was `%s`, but must be within the range %s%s, %s%s.",
                key,
                value,
                minInclusive ? "[" : "(",
                min,
                max,
                maxInclusive ? "]" : ")"
            ));
        }
    }

    public int getInt(String key, int defaultValue) {
        // Reading as long first accepts a Long value; the int default widens without loss.
        long value = getLong(key, defaultValue);
        // The cast round trip detects overflow: 3_000_000_000L casts to -1294967296, which
        // differs, so it fails, while 42L survives unchanged.
        if (value != (int) value) {
            throw new IllegalArgumentException(String.format(
                "The value of `%s` must fit into an Integer, but was `%d`.",
                key,
                value
            ));
        }
        return (int) value;
    }

    /**
     * Takes any whole number: a Cypher integer arrives as Long, a builder puts Integer.
     */
    public long getLong(String key, long defaultValue) {
        // getNumber has already rejected an explicit null, and the long default is boxed to Long,
        // so an absent key passes the type test below.
        Number value = getNumber(key, defaultValue);
        // Only whole-number boxes pass; a Double such as 2.0 is a Number but fails with the
        // wrong-type message naming Long.
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return value.longValue();
        }
        throw wrongType(key, Long.class, value);
    }

    public double getDouble(String key, double defaultValue) {
        // Accepts any Number, so an integer 3 reads as 3.0.
        return getNumber(key, defaultValue).doubleValue();
    }

    public Number getNumber(String key, Number defaultValue) {
        // A present null gets through getChecked but fails here with the mandatory-parameter
        // message.
        return failOnNull(key, getChecked(key, defaultValue, Number.class));
    }

    public boolean getBool(String key, boolean defaultValue) {
        return failOnNull(key, getChecked(key, defaultValue, Boolean.class));
    }

    public @Nullable String getString(String key, @Nullable String defaultValue) {
        // Unlike the numeric and boolean getters, a present null comes back as null instead of
        // failing.
        return getChecked(key, defaultValue, String.class);
    }

    @Nullable
    public <V> V getChecked(String key, @Nullable V defaultValue, Class<V> type) {
        // containsKey, not get, decides absence, so a key mapped to null is read as present and
        // does not take the default.
        if (!config.containsKey(key)) {
            return defaultValue;
        }
        Object value = config.get(key);
        // type.cast(null) returns null, so an explicit null reaches the caller; isInstance admits
        // subclasses, e.g. an Integer for Number.
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        // getBool on the value "yes" fails with: The value of `<key>` must be of type `Boolean`
        // but was `String`.
        throw wrongType(key, type, value);
    }

    /**
     * Empty for an absent key; an explicit null is rejected.
     */
    public <V> Optional<V> getOptional(String key, Class<V> type) {
        // An explicit null is rejected by requireChecked with the mandatory-parameter message
        // before Optional.of could see it.
        if (!config.containsKey(key)) {
            return Optional.empty();
        }
        return Optional.of(requireChecked(key, type));
    }

    public int requireInt(String key) {
        // config.get is null both for an absent key and for an explicit null, so both fail here;
        // the 0 default passed next is therefore never used.
        failOnNull(key, config.get(key));
        return getInt(key, 0);
    }

    public double requireDouble(String key) {
        failOnNull(key, config.get(key));
        return getDouble(key, 0);
    }

    public String requireString(String key) {
        return requireChecked(key, String.class);
    }

    public <V> V requireChecked(String key, Class<V> type) {
        failOnNull(key, config.get(key));
        // At this point the key is known to be present and non-null, so the null default is never
        // returned.
        return getChecked(key, null, type);
    }

    private static IllegalArgumentException wrongType(String key, Class<?> expected, Object value) {
        return new IllegalArgumentException(String.format(
            "The value of `%s` must be of type `%s` but was `%s`.",
            key,
            expected.getSimpleName(),
            value.getClass().getSimpleName()
        ));
    }
}
