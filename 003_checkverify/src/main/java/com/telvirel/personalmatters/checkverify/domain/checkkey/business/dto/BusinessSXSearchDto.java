package com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 核查用的企业查询结果：分析模块同名类的字段（同一张表），另加是否直接投资。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusinessSXSearchDto extends com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSXSearchDto {

    /** 是否直接投资 */
    private String isDirectInvest;
}
