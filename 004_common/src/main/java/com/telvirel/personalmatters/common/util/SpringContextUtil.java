/*
 * Holds the Spring ApplicationContext in a static field once Spring creates this component and
 * calls setApplicationContext, so the static getBean can look up beans by name from code outside
 * the container.
 */
package com.telvirel.personalmatters.common.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 在非 Spring 管理的类中按名称取 Bean
 *
 */
@Component
public class SpringContextUtil implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        SpringContextUtil.applicationContext = context;
    }

    /**
     * 按名称取 Bean
     */
    @SuppressWarnings("unchecked")
    public static <T> T getBean(String name) {
        // Works only after the context has been set; the unchecked cast fails at the caller with a
        // ClassCastException when the bean is not of type T.
        return (T) applicationContext.getBean(name);
    }
}
