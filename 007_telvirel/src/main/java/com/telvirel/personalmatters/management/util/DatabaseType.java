/*
 * Enumerates five database kinds as plain constants with no fields or methods.
 */
package com.telvirel.personalmatters.management.util;

public enum DatabaseType {

    MYSQL, KINGBASE, DM, SQLITE, HIGHGO;

}
