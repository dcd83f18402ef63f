/*
 * Boots the Spring application, either standalone through main or inside an external servlet
 * container through the initializer hook, and turns on transactions, scheduling, caching and async
 * execution for the scanned beans. It also supplies a converter that turns request strings into
 * dates.
 */
package com.telvirel.personalmatters.api;

import cn.hutool.core.date.DateUtil;

import java.util.Date;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.core.convert.converter.Converter;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * Beans are picked up from the five listed base packages, and the interfaces under the ten listed
 * domain packages are registered as tk.mybatis mappers.
 */
@SpringBootApplication
@ComponentScan(basePackages = {"com.telviRel.framework","com.telvirel.personalmatters","com.telvirel.webtool","com.telvirel.update","com.telvirel.security"})
@MapperScan(basePackages ={"com.telvirel.security.domain"
        ,"com.telvirel.personalmatters.management.domain"
        ,"com.telvirel.personalmatters.inputreport.domain"
        ,"com.telvirel.personalmatters.checkverify.domain"
        ,"com.telvirel.personalmatters.statistic.domain"
        ,"com.telvirel.personalmatters.verification.domain"
        ,"com.telvirel.personalmatters.analyze.details.domain"
        , "com.telvirel.personalmatters.normative.domain"
        , "com.telvirel.personalmatters.certificate.domain"
        , "com.telvirel.personalmatters.editor.domain"})
@EnableTransactionManagement
@EnableScheduling
@EnableCaching
@EnableAsync
public class StartUp extends SpringBootServletInitializer {
    // Standalone entry point; all configuration comes from the annotations on this class.
    public static void main(String[] args) {
        SpringApplication.run(StartUp.class, args);
    }

    // A Date bound from form parameters takes the form the service prints (yyyy-MM-dd, with or without the
    // time) as well as yyyy/MM/dd.
    @Bean
    public Converter<String, Date> formDateConverter() {
        return new Converter<String, Date>() {
            @Override
            public Date convert(String source) {
                // Hutool picks the pattern from the shape of the string and returns its DateTime,
                // a subclass of Date, so no fixed pattern is configured here.
                return DateUtil.parse(source);
            }
        };
    }

    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder builder) {
        // Used when the packaged application is deployed into an external servlet container rather
        // than run through main; naming this class as the source gives that path the same
        // annotations and beans.
        return builder.sources(StartUp.class);
    }

}
