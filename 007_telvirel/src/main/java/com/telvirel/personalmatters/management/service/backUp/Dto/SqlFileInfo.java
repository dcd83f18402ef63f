/*
 * Carries the inputs and outcome of a per-module backup: module name, intro, version, target path,
 * file prefix, file path lists, export name, temp path and a success flag. Lombok @Data generates
 * the accessors.
 */
package com.telvirel.personalmatters.management.service.backUp.Dto;

import lombok.Data;

import java.util.List;

@Data
public class SqlFileInfo {

    private String moduleName;
    //备份文件说明
    private String backUpIntro;
    //版本
    private String version;
    //备份地址
    private String backDataPath;
    //备份文件前缀
    private String backFilePrefix;
    //文件路径
    private List<String> filePath;


    private List<String> filePathList;
    //导出名称
    private String exportName;
    //临时路径
    private String tempPath;
    //是否成功
    private boolean success;
}
