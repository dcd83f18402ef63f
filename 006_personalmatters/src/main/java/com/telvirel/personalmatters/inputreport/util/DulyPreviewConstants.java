/*
 * Ballot-box characters for checked (U+2611) and unchecked (U+2610) preview marks.
 */
package com.telvirel.personalmatters.inputreport.util;

public class DulyPreviewConstants {
    public static final String V = "\u2611"; //打勾
    public static final String X = "\u2610"; //未勾选
}
