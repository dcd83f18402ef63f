/*
 * Carries one passport-number entry for key verification; issueDate, validityDate and supplyDate
 * are Dates, while isSupply is a string.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.dto;

import java.util.Date;
import lombok.Data;

/**
 * 护照号（重点核查）传输对象
 */
@Data
public class CheckPasspornoDto {

    private String id;
    private String cardNo;
    private String isSupply;
    private Date issueDate;
    private String passType;
    private Date supplyDate;
    private Date validityDate;
}
