/*
 * Holds the logged-in user in a shared public static field, beside a lazily created singleton that
 * keeps no state of its own.
 */
package com.telvirel.personalmatters.management.util;

import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;

public class OfflineApplicationContext {
    public static LoginUser LOGIN_USER = null;

    private OfflineApplicationContext() {
    }

    public static OfflineApplicationContext instance() {
        return OfflineApplicationContextHolder.INSTANCE;
    }

    /**
     * This holder class is initialised only on the first instance() call, which makes creation
     * lazy and thread-safe.
     */
    private static class OfflineApplicationContextHolder {
        private static final OfflineApplicationContext INSTANCE = new OfflineApplicationContext();
    }
}
