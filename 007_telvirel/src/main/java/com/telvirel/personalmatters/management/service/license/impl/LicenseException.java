/*
 * Checked exception that carries only a message, for license failures.
 */
package com.telvirel.personalmatters.management.service.license.impl;

/**
 * 许可证异常类
 */
public class LicenseException extends  Exception {
    public LicenseException(String message){
        super(message);
    }
}
