package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class CheckSchemeDto {

    private String id;
    private String checkNum;
    private BigDecimal checkPer;
    private String checkTotal;
    private String condition;
    private String name;
    private Integer reportNum;
}
