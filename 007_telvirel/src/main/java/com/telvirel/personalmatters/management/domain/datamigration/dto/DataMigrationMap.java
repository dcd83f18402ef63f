/*
 * A String-keyed HashMap that the migration mapper uses as its row type.
 */
package com.telvirel.personalmatters.management.domain.datamigration.dto;

import java.util.HashMap;

public class DataMigrationMap extends HashMap<String, Object> {
}
