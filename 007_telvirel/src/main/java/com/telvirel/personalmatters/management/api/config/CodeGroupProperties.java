package com.telvirel.personalmatters.management.api.config;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

/**
 * 各个项目编号的配置操作类
 */
@PropertySource("classpath:codeGroup.properties")
@Component
@Data
public class CodeGroupProperties {

    /** 原始码需要剔出部分代码  */
    @Value("${exclude_code}")
    private String excludeCode;

    /** 原始码需要剔出部分版本号  */
    @Value("${exclude_version}")
    private String excludeVersion;

    /** ====================  考核组(参数录入)================== */

    /** fs描述文件存放地址路径  */
    @Value("${paramsgroup.filePath}")
    private String paramsgroupFilePath;

    /** fs描述文件备份存放地址路径  */
    @Value("${paramsgroup.fileBackUpPath}")
    private String paramsgroupFileBackUpPath;

    /** fs描述文件上传 */
    @Value("${paramsgroup.uploadFiles}")
    private String paramsgroupUploadFiles;

    /** 附件存放路径 */
    @Value("${paramsgroup.fileDirPath}")
    private String paramsgroupFileDirPath;

    /** 初始化线程池线程数 */
    @Value("${paramsgroup.initPoolNum}")
    private int paramsgroupInitPoolNum;

    /** 最大线程数 */
    @Value("${paramsgroup.maxPoolNum}")
    private int paramsgroupMaxPoolNum;

    /** 缓冲队列数 */
    @Value("${paramsgroup.waitQueueNum}")
    private int paramsgroupWaitQueueNum;

    /** 线程空闲存活时间 */
    @Value("${paramsgroup.waitTimes}")
    private int paramsgroupWaitTimes;

    /** 页面生成地址 */
    @Value("${paramsgroup.digitalPath}")
    private String paramsgroupDigitalPath;

    /** ====================  核算组================== */

    /** 报表生成组初始化线程数 */
    @Value("${reportgroup.initPoolNum}")
    private int reportgroupInitPoolNum;

    /** 报表生成组最大线程数 */
    @Value("${reportgroup.maxPoolNum}")
    private int reportgroupMaxPoolNum;

    /** 报表生成组缓冲队列数 */
    @Value("${reportgroup.waitQueueNum}")
    private int reportgroupWaitQueueNum;

    /** 报表生成组线程空闲存活时间 */
    @Value("${reportgroup.waitTimes}")
    private int reportgroupWaitTimes;

    /** 报表一次性生成人数*/
    @Value("${reportgroup.personNum}")
    private int reportgroupPersonNum;
}
