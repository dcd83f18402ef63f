/*
 * Checked exception with a no-argument and a message constructor, adding no state beyond
 * Exception.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

/**
 *
 * 手动修改是否放心标志的异常
 */
public class InputUpdateCheckException extends Exception {

    public InputUpdateCheckException(){
        super();
    }

    public InputUpdateCheckException(String msg){
        super(msg);
    }
}
