/*
 * Wraps a private copy of an object array behind reads indexed by long.
 */
package org.neo4j.gds.core.utils.paged;

/**
 * A fixed-size array of objects, indexed by long.
 */
public final class HugeObjectArray<T> {
    private final T[] values;

    private HugeObjectArray(T[] values) {
        this.values = values;
    }

    @SafeVarargs
    public static <T> HugeObjectArray<T> of(T... values) {
        // The clone copies only the array, so the element objects themselves stay shared with the
        // caller.
        return new HugeObjectArray<>(values.clone());
    }

    public T get(long index) {
        // An index beyond the int range fails with ArithmeticException from Math.toIntExact.
        return values[Math.toIntExact(index)];
    }

    public long size() {
        return values.length;
    }
}
