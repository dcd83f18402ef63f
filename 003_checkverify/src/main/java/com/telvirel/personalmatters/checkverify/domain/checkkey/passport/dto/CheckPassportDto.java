/*
 * Carries one exit-and-entry document entry for key verification; startDate, endDate and
 * supplyDate are Dates, and isSupply is a string.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.passport.dto;

import java.util.Date;
import lombok.Data;

/**
 * 出入境证件（重点核查）传输对象
 */
@Data
public class CheckPassportDto {

    private String id;
    private Date endDate;
    private String isSupply;
    private String specialReg;
    private Date startDate;
    private Date supplyDate;
    private String toArea;
}
