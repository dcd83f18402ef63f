package com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 核查用的企业查询结果：分析模块同名类的字段（同一张表），另加比对展示用的字段。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusinessSearchDto extends com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSearchDto {

    /** 显示颜色标记 */
    private String color;
    /** 是否按时报告 */
    private String dulyFlag;
    /** 是否直接投资 */
    private String isDirectInvest;
    /** 报告日期 yyyy-MM-dd */
    private String reportDate;
    /** 备注 */
    private String remark;
}
