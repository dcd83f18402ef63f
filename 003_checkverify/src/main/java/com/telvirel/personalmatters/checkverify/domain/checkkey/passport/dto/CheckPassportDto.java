package com.telvirel.personalmatters.checkverify.domain.checkkey.passport.dto;

import java.util.Date;
import lombok.Data;

@Data
public class CheckPassportDto {

    private String id;
    private String endDate;
    private String isSupply;
    private String specialReg;
    private String startDate;
    private Date supplyDate;
    private String toArea;
}
