package com.telvirel.personalmatters.management.api.intercepter.Frequency;

import RY3jni.CRY3;
import RY3jni.RTException;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.management.api.auth.Rokey3;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;

/**
 * Decides whether RokeyIntercepter has to look for the USB key on a request. Once the key has been
 * found it is not looked for again during FOUND_VALID_MILLIS; without a found key every request is
 * checked. The RH version checks the key per user, so there every request is checked.
 */
@Component
public class FrequencyHandler {

    /**
     * How long a found key stays found.
     */
    private static final long FOUND_VALID_MILLIS = 10 * 1000L;

    private volatile long lastFound = 0L;

    /**
     * @return true when the interceptor has to look for the key on this request
     * @throws RTException when the key device cannot be asked
     */
    public boolean handleFrequency(HttpServletRequest request, HttpServletResponse response) throws RTException {
        if (BranchCache.isRHVersion()) {
            return true;
        }
        long now = System.currentTimeMillis();
        if (now - lastFound < FOUND_VALID_MILLIS) {
            return false;
        }
        if (new Rokey3().iSFindUkey(new CRY3())) {
            lastFound = now;
            return false;
        }
        return true;
    }
}
