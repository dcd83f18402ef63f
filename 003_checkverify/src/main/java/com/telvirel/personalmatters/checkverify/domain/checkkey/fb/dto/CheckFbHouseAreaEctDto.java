package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class CheckFbHouseAreaEctDto {

    private String id;
    private BigDecimal area;
}
