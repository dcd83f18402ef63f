/*
 * Carries one emigration record for display, holding the relation both as text and as
 * relationCode, with no encryption flags.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.dto;

import java.util.Date;
import lombok.Data;

/**
 * 移居国（境）外（重点核查）传输对象
 */
@Data
public class CheckEmigrateDto {

    private String cardNo;
    private String emigCtg;
    private Date emigDate;
    private String name;
    private String region;
    private String relation;
    private String relationCode;
}
