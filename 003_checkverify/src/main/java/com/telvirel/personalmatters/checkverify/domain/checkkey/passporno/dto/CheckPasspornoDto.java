package com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.dto;

import java.util.Date;
import lombok.Data;

@Data
public class CheckPasspornoDto {

    private String id;
    private String cardNo;
    private String isSupply;
    private String issueDate;
    private String passType;
    private Date supplyDate;
    private String validityDate;
}
