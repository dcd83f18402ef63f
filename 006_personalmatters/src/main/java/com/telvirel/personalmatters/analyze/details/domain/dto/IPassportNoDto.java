package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 往来港澳台通行证
 */
@Data
public class IPassportNoDto {

    /**
     * 证件类型
     */
    private String passType;

    /**
     * 证件号码
     */
    private String cardNo;
}
