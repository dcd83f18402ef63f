package com.telvirel.personalmatters.inputreport.util;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 批量上传、导入时一个文件的信息：原文件名、服务器上的存放路径、大小和处理结果
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FileInfo {

    /**
     * 原文件名
     */
    private String name;

    /**
     * 服务器上的存放路径
     */
    private String path;

    /**
     * 文件大小（字节）
     */
    private long size;

    /**
     * 处理结果说明
     */
    private String message;
}
