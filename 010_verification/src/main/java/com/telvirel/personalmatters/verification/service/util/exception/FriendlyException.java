/*
 * Unchecked exception that carries only a message, so callers need no throws clause.
 */
package com.telvirel.personalmatters.verification.service.util.exception;

/**
 * 友好异常
 **/

public class FriendlyException extends RuntimeException {

    public FriendlyException(String message) {
        super(message);
    }

}
