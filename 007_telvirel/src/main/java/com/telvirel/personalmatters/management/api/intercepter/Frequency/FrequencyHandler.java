package com.telvirel.personalmatters.management.api.intercepter.Frequency;

import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;

/**
 * Decides how often RokeyIntercepter looks for the USB key: the key is looked for on the first
 * request and then again once CHECK_INTERVAL_MILLIS have passed since the last look. Login
 * requests are always checked by the interceptor itself.
 */
@Component
public class FrequencyHandler {

    /**
     * Shortest time between two looks for the key.
     */
    private static final long CHECK_INTERVAL_MILLIS = 10 * 1000L;

    private final AtomicLong lastCheck = new AtomicLong(0L);

    /**
     * @return true when the key is to be looked for on this request
     */
    public boolean handleFrequency(HttpServletRequest request, HttpServletResponse response) {
        long now = System.currentTimeMillis();
        long last = lastCheck.get();
        if (now - last >= CHECK_INTERVAL_MILLIS) {
            return lastCheck.compareAndSet(last, now);
        }
        return false;
    }
}
