/*
 * A plain checked exception that callers tell apart only by its type.
 */
package com.telvirel.personalmatters.editor.util;

/**
 * 未登录异常
 */
public class Exception40 extends Exception {
    public Exception40() {
    }

    public Exception40(String message) {
        super(message);
    }
}
