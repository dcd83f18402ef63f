package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 届中述责：往来港澳台通行证
 */
@Data
public class DulyPassportNoDto {

    /**
     * 证件类型
     */
    private String passType;

    /**
     * 证件号码
     */
    private String cardNo;
}
