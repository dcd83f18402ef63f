package com.telvirel.personalmatters.management.util;

/**
 * Business failure carrying an error code; ExceptionHandle sends its message back as the failure
 * text.
 */
public class MyException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String code;

    public MyException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
