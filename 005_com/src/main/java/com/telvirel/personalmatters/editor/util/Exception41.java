/*
 * A plain checked exception with an optional message, told apart only by its type.
 */
package com.telvirel.personalmatters.editor.util;

/**
 * 用户已在其他地方登录
 */
public class Exception41 extends Exception {

    public Exception41() {
    }

    public Exception41(String message) {
        super(message);
    }
}
