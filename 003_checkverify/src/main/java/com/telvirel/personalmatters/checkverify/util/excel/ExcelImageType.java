/*
 * Tells whether a picture floats over the sheet or sits inside a cell.
 */
package com.telvirel.personalmatters.checkverify.util.excel;

public enum ExcelImageType {

    FLOT,

    EMBEDDED

}
