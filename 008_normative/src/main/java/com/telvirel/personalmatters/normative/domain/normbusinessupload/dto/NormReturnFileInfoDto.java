package com.telvirel.personalmatters.normative.domain.normbusinessupload.dto;

import lombok.Data;

/**
 * 导出/导入数据包的处理结果
 */
@Data
public class NormReturnFileInfoDto {

    /** 状态码 */
    private String statusCode;

    /** 提示信息 */
    private String message;

    /** 文件路径（相对路径） */
    private String filePath;

    /** 文件实际路径 */
    private String realfilePath;

    /** 年度 */
    private String year;
}
