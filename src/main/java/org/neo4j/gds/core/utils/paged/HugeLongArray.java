/*
 * Wraps a private copy of a long array behind reads indexed by long.
 */
package org.neo4j.gds.core.utils.paged;

/**
 * A fixed-size array of longs, indexed by long.
 */
public final class HugeLongArray {
    private final long[] values;

    private HugeLongArray(long[] values) {
        this.values = values;
    }

    public static HugeLongArray of(long... values) {
        // The clone keeps later writes to the caller's array from showing here.
        return new HugeLongArray(values.clone());
    }

    public long get(long index) {
        // Math.toIntExact throws ArithmeticException for an index beyond the int range before the
        // array's own bounds check runs.
        return values[Math.toIntExact(index)];
    }

    public long size() {
        return values.length;
    }
}
