package com.telvirel.personalmatters.checkverify.util;

/**
 * This is a checked exception, so callers must catch or declare it. It carries only an optional
 * message.
 */
public class Exception41 extends Exception{
    /**
     * Constructs an {@code Exception41} with {@code null}
     * as its detail message.
     */
    public Exception41() {
        super();
    }

    /**
     * Constructs an {@code Exception41} with the specified detail message.
     *
     * @param message
     *        The detail message
     */
    public Exception41(String message) {
        super(message);
    }
}
