/*
 * Tests callProcedure against FlagProc: one test sets the StoreScanner kernel cursor switch to the
 * opposite of its current value and back, the other checks the messages for an unknown procedure
 * name and for a non-boolean argument.
 */
package example;

import org.junit.jupiter.api.Test;
import org.neo4j.graphalgo.FlagProc;
import org.neo4j.graphalgo.core.loading.StoreScanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HostExampleTest {

    @Test
    void procedureCallFlipsTheKernelCursorSwitch() throws ReflectiveOperationException {
        boolean before = StoreScanner.useKernelCursors();
        // Starting from the current value rather than a fixed one makes the test pass whichever
        // state the switch is in.
        HostExample.callProcedure(new FlagProc(), "licensed.gds.flag.useKernelCursors", String.valueOf(!before));
        assertEquals(!before, StoreScanner.useKernelCursors());
        // Setting the original value back leaves the static switch as it was found for other
        // tests.
        HostExample.callProcedure(new FlagProc(), "licensed.gds.flag.useKernelCursors", String.valueOf(before));
        assertEquals(before, StoreScanner.useKernelCursors());
    }

    @Test
    void unknownNameAndBadArgumentAreReported() {
        // The message must name the unknown procedure.
        var unknown = assertThrows(IllegalArgumentException.class, () -> HostExample.callProcedure(new FlagProc(), "gds.unknown", "true"));
        assertTrue(unknown.getMessage().contains("gds.unknown"));
        // "yes" is rejected because convert accepts only the exact strings true and false.
        var bad = assertThrows(IllegalArgumentException.class,
            () -> HostExample.callProcedure(new FlagProc(), "licensed.gds.flag.useKernelCursors", "yes"));
        assertTrue(bad.getMessage().contains("useKernelCursors") && bad.getMessage().contains("yes"));
    }
}
