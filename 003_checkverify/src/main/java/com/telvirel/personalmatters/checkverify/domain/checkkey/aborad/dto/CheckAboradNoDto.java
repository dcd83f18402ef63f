/*
 * Transfer object for one exit-entry document in a key check: its number, issue and validity
 * dates, and an isSupply flag with supplyDate.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto;

import java.util.Date;
import lombok.Data;

/**
 * 因私出入境证件（重点核查）传输对象
 */
@Data
public class CheckAboradNoDto {

    private String id;
    private String cardNo;
    private String isSupply;
    private Date issueDate;
    private Date supplyDate;
    private Date validityDate;
}
