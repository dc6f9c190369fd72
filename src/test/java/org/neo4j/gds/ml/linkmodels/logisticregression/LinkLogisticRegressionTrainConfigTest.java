/*
 * Checks that this logistic regression train config takes featureProperties as a constructor
 * argument beside the map, and that missing properties and a negative penalty are reported
 * together.
 */
package org.neo4j.gds.ml.linkmodels.logisticregression;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.neo4j.gds.core.CypherMapWrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LinkLogisticRegressionTrainConfigTest {

    @Test
    void featurePropertiesComeBesideTheMap() {
        var config = new LinkLogisticRegressionTrainConfigImpl(List.of("age"), CypherMapWrapper.create(Map.of("penalty", 0.25)));
        assertEquals(List.of("age"), config.featureProperties());
        assertEquals(0.25, config.penalty());
        assertEquals(config.toMap(), LinkLogisticRegressionTrainConfigImpl.builder().featureProperties(List.of("age")).penalty(0.25).build().toMap());

        // featureProperties is required even though the constructor gives it apart from the map,
        // so the builder fails without it.
        var error = assertThrows(IllegalArgumentException.class, () -> LinkLogisticRegressionTrainConfigImpl.builder().penalty(-1).build());
        assertTrue(error.getMessage().contains("featureProperties") && error.getMessage().contains("penalty"), error.getMessage());
    }
}
