/*
 * Binds the keys prefixed "paramsgroup" in the classpath file codeGroup.properties into one Spring
 * bean: import and export file paths, asynchronous thread-pool sizing, an electronic seal path and
 * an administrator account ID.
 */
package com.telvirel.personalmatters.management.api.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

/**
 * Spring Boot fills the fields through the setters that Lombok generates, so a key missing from
 * the file leaves its String field null and its int field 0.
 */
@Data
@Component
@PropertySource(value = "classpath:codeGroup.properties")
@ConfigurationProperties(prefix = "paramsgroup")
public class ParamsConfig {
    /**
     * 导入文件的主路径
     */
    private String filePath;
    /**
     * 导出文件的主路径
     */
    private String fileBackUpPath;
    /**
     * 异步mq文件存放地址
     */
    private String fileDirPath;
    /**
     * 导出文件的具体路径
     */
    private String uploadFiles;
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
     * 电子印章地址
     */
    private String digitalPath;
    /**
     * 管理员帐号ID
     */
    private String adminId;

}
