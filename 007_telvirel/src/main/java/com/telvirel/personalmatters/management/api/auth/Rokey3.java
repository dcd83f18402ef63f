package com.telvirel.personalmatters.management.api.auth;

import RY3jni.IRY3;
import RY3jni.RTException;

/**
 * Looks for the RY3 USB key.
 */
public class Rokey3 {

    /**
     * @return true when at least one key is plugged in
     */
    public boolean iSFindUkey(IRY3 ry) throws RTException {
        return ry.find() > 0;
    }
}
