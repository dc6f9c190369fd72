/*
 * Registers a Neo4j procedure that passes a boolean flag about kernel cursors to StoreScanner.
 */
package org.neo4j.graphalgo;

import org.neo4j.graphalgo.core.loading.StoreScanner;
import org.neo4j.procedure.Name;
import org.neo4j.procedure.Procedure;

public final class FlagProc {

    @Procedure(value = "licensed.gds.flag.useKernelCursors")
    public void useKernelCursors(@Name(value = "useKernelCursors") boolean useKernelCursors) {
        // Delegates to a static method; being void, the procedure yields no result rows.
        StoreScanner.useKernelCursors(useKernelCursors);
    }
}
