/*
 * Keeps one process-wide flag, off until set, that any thread may change; volatile makes a write
 * visible to later reads on other threads.
 */
package org.neo4j.graphalgo.core.loading;

/**
 * Holds the switch that chooses whether the store is scanned through kernel cursors.
 */
public final class StoreScanner {
    private static volatile boolean useKernelCursors = false;

    public static void useKernelCursors(boolean useKernelCursors) {
        StoreScanner.useKernelCursors = useKernelCursors;
    }

    public static boolean useKernelCursors() {
        return useKernelCursors;
    }
}
