/*
 * Turns on Spring's @Async support and registers a bean named taskExecutor. The bean is a
 * ThreadPoolTaskScheduler, which implements Executor, with a fixed pool of 20 threads shared by
 * all async work that uses it.
 */
package com.telvirel.personalmatters.management.service.taskPool;

import java.util.concurrent.Executor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;

@Configuration
@EnableAsync
public class TaskPoolConfig {
    @Bean("taskExecutor")
    public Executor taskExecutor() {
        ThreadPoolTaskScheduler taskExecutor = new ThreadPoolTaskScheduler();
        taskExecutor.setPoolSize(20);
        return taskExecutor;
    }
}
