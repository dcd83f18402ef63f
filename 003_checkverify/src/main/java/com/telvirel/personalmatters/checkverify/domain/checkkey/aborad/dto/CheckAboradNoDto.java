package com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto;

import java.util.Date;
import lombok.Data;

@Data
public class CheckAboradNoDto {

    private String id;
    private String cardNo;
    private String isSupply;
    private String issueDate;
    private Date supplyDate;
    private String validityDate;
}
