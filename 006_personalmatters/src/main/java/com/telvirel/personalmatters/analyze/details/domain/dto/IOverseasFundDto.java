package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 境外基金情况
 */
@Data
public class IOverseasFundDto {

    /**
     * 家庭成员id
     */
    private String spouseId;

    /**
     * 称谓
     */
    private String relation;

    /**
     * 国家（地区）
     */
    private String country;

    /**
     * 折合人民币（万元）
     */
    private Double rmb;
}
