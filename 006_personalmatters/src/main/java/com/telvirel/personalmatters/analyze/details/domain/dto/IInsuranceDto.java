package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 投资型保险情况
 */
@Data
public class IInsuranceDto {

    /**
     * 家庭成员id
     */
    private String spouseId;

    /**
     * 缴纳保费（万元）
     */
    private Double premium;
}
