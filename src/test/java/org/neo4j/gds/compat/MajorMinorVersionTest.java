/*
 * Checks the generated immutable version type: of and the builder give equal values, withMinor
 * returns a changed copy, and build fails when a required field is unset.
 */
package org.neo4j.gds.compat;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class MajorMinorVersionTest {

    @Test
    void ofAndBuilderGiveEqualVersions() {
        var version = ImmutableMajorMinorVersion.of(4, 3);
        assertEquals(version, ImmutableMajorMinorVersion.builder().major(4).minor(3).build());
        assertEquals(4, ((ImmutableMajorMinorVersion) version).withMinor(4).minor());
        assertThrows(IllegalStateException.class, () -> ImmutableMajorMinorVersion.builder().major(4).build());
    }
}
