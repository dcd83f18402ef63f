package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 届中述责：普通护照
 */
@Data
public class DulyAbroadNoDto {

    /**
     * 证件号码
     */
    private String cardNo;
}
