/*
 * Checked exception with no message or fields; callers must catch or declare it.
 */
package com.telvirel.personalmatters.management.service.datamigration.exception;

public class DataMigrationNoTableException extends Exception {

}
