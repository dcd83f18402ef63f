package com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.dto;

import java.util.Date;
import lombok.Data;

@Data
public class CheckAbroadDto {

    private String id;
    private String endDate;
    private String isSupply;
    private String startDate;
    private Date supplyDate;
    private String toArea;
}
