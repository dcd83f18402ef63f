/*
 * Pairs a row id with a house area held as BigDecimal, so sums stay exact.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import java.math.BigDecimal;
import lombok.Data;

/**
 * 查核反馈（重点核查）传输对象
 */
@Data
public class CheckFbHouseAreaEctDto {

    private String id;
    private BigDecimal area;
}
