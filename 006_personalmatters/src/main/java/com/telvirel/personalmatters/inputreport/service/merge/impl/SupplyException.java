/*
 * Checked exception with an optional message, so any method that throws it must declare it.
 */
package com.telvirel.personalmatters.inputreport.service.merge.impl;

public class SupplyException extends Exception {

    public SupplyException(){}

    public SupplyException(String msg){
        super(msg);
    }
}
