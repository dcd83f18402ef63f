package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 普通护照
 */
@Data
public class IAbroadNoDto {

    /**
     * 证件号码
     */
    private String cardNo;
}
