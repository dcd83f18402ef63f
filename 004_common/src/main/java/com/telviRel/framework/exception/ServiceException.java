/*
 * Unchecked exception carrying only a message, with no cause or status.
 */
package com.telviRel.framework.exception;

/**
 * 业务层异常。
 */
public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ServiceException(String message) {
        super(message);
    }
}
