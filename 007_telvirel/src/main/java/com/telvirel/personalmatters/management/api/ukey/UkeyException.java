/*
 * Checked exception that pairs a message with a code string. The message-only constructor sets the
 * code to GRSX_MESAGE, and the no-argument constructor leaves the code null.
 */
package com.telvirel.personalmatters.management.api.ukey;

public class UkeyException extends Exception {
    private String code;
    public UkeyException() {
    }
    public UkeyException(String code, String message) {
        super(message);
        this.code = code;
    }

    public UkeyException(String message) {
        super(message);
        this.code = UkeyConstant.GRSX_MESAGE;
    }
    public String getCode() {
        return code;
    }
}
