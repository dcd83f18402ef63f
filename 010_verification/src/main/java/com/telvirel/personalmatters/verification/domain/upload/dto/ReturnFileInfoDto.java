package com.telvirel.personalmatters.verification.domain.upload.dto;

import com.telvirel.personalmatters.verification.domain.upload.dto.ValidationUnitSubDto;

import java.util.List;

import lombok.Data;

/**
 * 导出/导入数据包的处理结果
 */
@Data
public class ReturnFileInfoDto {

    /** 状态码 */
    private String statusCode;

    /** 提示信息 */
    private String message;

    /** 文件路径（相对路径） */
    private String filePath;

    /** 年度 */
    private String year;

    /** 数据包中有误的单位 */
    private List<ValidationUnitSubDto> errorUnit;

    /** 数据包中的单位 */
    private List<ValidationUnitSubDto> packageUnits;
}
