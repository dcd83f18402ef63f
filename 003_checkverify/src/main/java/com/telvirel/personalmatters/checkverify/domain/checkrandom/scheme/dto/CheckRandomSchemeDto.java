package com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class CheckRandomSchemeDto {

    private BigDecimal checkPer;
    private String name;
    private Integer reportNum;
    private String checkTotal;
    private String checkNum;
    private String checkAddr;
    private String witness;
    private String operator;
}
