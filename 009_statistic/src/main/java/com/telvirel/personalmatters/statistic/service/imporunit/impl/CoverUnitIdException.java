/*
 * Unchecked exception carrying only a message, so callers need no throws clause.
 */
package com.telvirel.personalmatters.statistic.service.imporunit.impl;

public class CoverUnitIdException extends RuntimeException{
    public CoverUnitIdException(String message) {
        super(message);
    }
}
