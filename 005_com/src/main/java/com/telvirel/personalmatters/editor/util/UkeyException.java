/*
 * A checked exception that pairs a message with a code string, read through getCode.
 */
package com.telvirel.personalmatters.editor.util;

public class UkeyException extends Exception {

    private String code;


    public UkeyException() {
    }

    public UkeyException(String code, String s) {
        super(s);
        this.code = code;
    }

    /**
     * The one-argument form tags the error with GRSX_MESAGE. The no-argument form leaves code
     * null.
     */
    public UkeyException(String s) {
        super(s);
        this.code = UkeyConstant.GRSX_MESAGE;
    }

    public String getCode() {
        return code;
    }

}
