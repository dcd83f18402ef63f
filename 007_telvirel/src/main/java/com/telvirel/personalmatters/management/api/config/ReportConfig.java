package com.telvirel.personalmatters.management.api.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

/**
 * @description: 生成报表任务线程池配置
 **/
@Data
@Component
@PropertySource(value = "classpath:codeGroup.properties")
@ConfigurationProperties(prefix = "reportgroup")
public class ReportConfig {
    /**
     * 线程池核心线程数
     */
    private int initPoolNum;
    /**
     * 异步执行时最大的线程数量（外带的临时线程）
     */
    private int maxPoolNum;
    /**
     * 线程池阻塞队列容量
     */
    private int waitQueueNum;
    /**
     * 异步执行时线程的等待时间
     */
    private int waitTimes;
    /**
     * 人员数阈值
     */
    private int personNum;
}
