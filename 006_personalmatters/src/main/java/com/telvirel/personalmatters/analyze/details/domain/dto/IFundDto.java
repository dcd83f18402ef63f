package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 投资基金情况
 */
@Data
public class IFundDto {

    /**
     * 家庭成员id
     */
    private String spouseId;

    /**
     * 市值（万元）
     */
    private Double marketValue;
}
