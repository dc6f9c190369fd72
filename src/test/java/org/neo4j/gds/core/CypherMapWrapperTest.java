/*
 * Tests how the config map wrapper reads values: defaults for absent keys, conversion between
 * numeric types, errors naming the key and types, an explicit null handled unlike a missing key,
 * and range checks with open or closed ends. assertRejected needs an IllegalArgumentException
 * whose message holds every fragment given.
 */
package org.neo4j.gds.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CypherMapWrapperTest {

    /**
     * Builds through a HashMap because Map.of refuses null values, and the null tests need a key
     * mapped to null.
     */
    private static CypherMapWrapper wrap(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return CypherMapWrapper.create(map);
    }

    /**
     * The message is passed as the failure text, so a mismatch shows what the wrapper actually
     * said.
     */
    private static void assertRejected(Runnable read, String... fragments) {
        var error = assertThrows(IllegalArgumentException.class, read::run);
        for (String fragment : fragments) {
            assertTrue(error.getMessage().contains(fragment), error.getMessage());
        }
    }

    @Test
    void absentKeysTakeTheDefault() {
        var config = CypherMapWrapper.create(Map.of());
        assertEquals(3, config.getInt("a", 3));
        assertEquals("x", config.getString("a", "x"));
        assertEquals(Optional.empty(), config.getOptional("a", Long.class));
        // require methods have no default, so an absent key fails with the key in backticks.
        assertRejected(() -> config.requireInt("topN"), "`topN`");
        assertRejected(() -> config.requireString("modelName"), "`modelName`");
    }

    @Test
    void integralGettersTakeIntegerAndLongThatFit() {
        assertEquals(7, wrap("a", 7L).getInt("a", 0));
        assertEquals(7L, wrap("a", 7).getLong("a", 0));
        assertEquals(7, wrap("a", 7L).requireInt("a"));
        assertEquals(2.0, wrap("a", 2).getDouble("a", 0));
        // 1L << 40 is 1,099,511,627,776, above Integer.MAX_VALUE of 2,147,483,647, so reading it
        // as an int is refused.
        assertRejected(() -> wrap("a", 1L << 40).getInt("a", 0), "`a`");
        // A fractional Double is refused for an int, and the message names Double.
        assertRejected(() -> wrap("a", 2.5).getInt("a", 0), "`a`", "Double");
    }

    @Test
    void wrongTypeNamesKeyExpectedAndGivenType() {
        assertRejected(() -> wrap("name", 5).getString("name", null), "`name`", "String", "Integer");
        assertRejected(() -> wrap("flag", "yes").getBool("flag", false), "`flag`", "Boolean", "String");
        assertRejected(() -> wrap("list", "a").getChecked("list", List.of(), List.class), "`list`", "List");
    }

    @Test
    void explicitNullIsNotAbsent() {
        // getString returns the stored null and ignores the default, while the typed getters below
        // reject it.
        assertNull(wrap("name", null).getString("name", "default"));
        assertRejected(() -> wrap("randomSeed", null).getOptional("randomSeed", Long.class), "`randomSeed`");
        assertRejected(() -> wrap("n", null).getInt("n", 1), "`n`");
        assertRejected(() -> wrap("topN", null).requireInt("topN"), "`topN`");
        assertRejected(() -> CypherMapWrapper.failOnNull("graphName", null), "`graphName`");
    }

    @Test
    void rangesHonourEachInclusiveFlag() {
        CypherMapWrapper.validateIntegerRange("k", 2, 2, 127, true, true);
        CypherMapWrapper.validateIntegerRange("k", 127, 2, 127, true, true);
        // Bounds appear in interval notation, square for inclusive and round for exclusive, so the
        // message shows which end failed.
        assertRejected(() -> CypherMapWrapper.validateIntegerRange("k", 1, 2, 127, true, true), "`k`", "1", "[2, 127]");
        assertRejected(() -> CypherMapWrapper.validateIntegerRange("k", 2, 2, 127, false, true), "(2, 127]");
        assertRejected(() -> CypherMapWrapper.validateIntegerRange("k", 127, 2, 127, true, false), "[2, 127)");
        CypherMapWrapper.validateDoubleRange("threshold", 1.0, 0.0, 1.0, true, true);
        assertRejected(() -> CypherMapWrapper.validateDoubleRange("threshold", 1.5, 0.0, 1.0, true, true), "`threshold`", "1.5");
        assertRejected(() -> CypherMapWrapper.validateDoubleRange("w", 0.0, 0.0, 1.0, false, true), "`w`");
    }
}
