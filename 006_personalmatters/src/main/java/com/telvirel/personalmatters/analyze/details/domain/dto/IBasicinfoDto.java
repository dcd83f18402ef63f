package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 报告人基本信息
 */
@Data
public class IBasicinfoDto {

    /**
     * 主键id
     */
    private String id;

    /**
     * 填报日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date reportDate;

    /**
     * 年度
     */
    private Integer year;

    /**
     * 报告类型
     */
    private String reportType;

    /**
     * 姓名
     */
    private String a0101;

    /**
     * 身份证号
     */
    private String a0184;

    /**
     * 工作单位，逗号分隔
     */
    private String workUnit;

    /**
     * 职务，逗号分隔
     */
    private String a0192;

    /**
     * 工作单位及职务
     */
    private String unitPosition;

    /**
     * 籍贯，&&分隔
     */
    private String a0111A;

    /**
     * 年龄
     */
    private Integer age;

    /**
     * 婚姻状况
     */
    private String marriageStatus;

    /**
     * 健康状况
     */
    private String bodyStatus;

    /**
     * PDF文件路径
     */
    private String pdfFile;
}
