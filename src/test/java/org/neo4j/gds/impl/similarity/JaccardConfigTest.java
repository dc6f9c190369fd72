/*
 * Checks that the Jaccard config reads its data rows and topK alike from a map or a builder,
 * survives a round trip through toMap, and refuses a null list.
 */
package org.neo4j.gds.impl.similarity;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.neo4j.gds.core.CypherMapWrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JaccardConfigTest {

    @Test
    void constructorAndBuilder() {
        List<Map<String, Object>> data = List.of(Map.of("item", 1L, "categories", List.of(1L, 2L)));
        var config = new JaccardConfigImpl(CypherMapWrapper.create(Map.of("data", data, "topK", 1L)));
        assertEquals(data, config.data());
        // topK is given as Long 1 and read as an int.
        assertEquals(1, config.topK());
        // skipValue is null when absent.
        assertNull(config.skipValue());
        var built = JaccardConfigImpl.builder().data(data).topK(1).build();
        assertEquals(config.toMap(), built.toMap());
        assertEquals(config.toMap(), new JaccardConfigImpl(CypherMapWrapper.create(config.toMap())).toMap());
    }

    @Test
    void nullListIsRejected() {
        // sourceIds set to null fails at build with the key in the message.
        var error = assertThrows(IllegalArgumentException.class, () -> JaccardConfigImpl.builder().sourceIds(null).build());
        assertTrue(error.getMessage().contains("sourceIds"));
    }
}
