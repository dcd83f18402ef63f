package com.telvirel.personalmatters.management.api.config;

import com.telvirel.personalmatters.management.api.intercepter.AuthenticationIntercepter;
import com.telvirel.personalmatters.management.api.intercepter.RokeyIntercepter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Puts the login check and the USB key check in front of the controllers.
 * <p>
 * The interfaces that need a logged-in user are those under /API and /api; the login itself and the other
 * entries outside /API (logout, the report settings of the login page, the unit setup before the
 * first login, reading the key) stay open, and so does the licence interface, which the client
 * asks before anyone logs in. The key is looked for at the login and for the /API and /api interfaces
 * (the login check runs first, so the key check can read the logged-in user).
 */
@Configuration
public class InterceptorConfig implements WebMvcConfigurer {

    static final String API_PATHS = "/API/**";

    static final String LOWER_API_PATHS = "/api/**";

    static final String LICENSE_PATHS = "/API/license/**";

    static final String LOGIN_PATH = "/login";

    @Autowired
    private AuthenticationIntercepter authenticationIntercepter;

    @Autowired
    private RokeyIntercepter rokeyIntercepter;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(authenticationIntercepter)
                .addPathPatterns(API_PATHS, LOWER_API_PATHS)
                .excludePathPatterns(LICENSE_PATHS)
                .order(1);
        registry.addInterceptor(rokeyIntercepter)
                .addPathPatterns(LOGIN_PATH, API_PATHS, LOWER_API_PATHS)
                .excludePathPatterns(LICENSE_PATHS)
                .order(2);
    }
}
