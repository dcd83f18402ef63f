package com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto;

/**
 * 核查用的企业查询结果，字段与分析模块的同名类一致（同一张表），故直接沿用。
 */
public class BusinessSGSearchDto extends com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSGSearchDto {
}
