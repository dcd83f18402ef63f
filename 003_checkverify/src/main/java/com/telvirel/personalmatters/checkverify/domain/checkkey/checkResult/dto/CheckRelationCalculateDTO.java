package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

@Data
public class CheckRelationCalculateDTO {

    private String fkAmount;
    private String relationNum;
    private String tbAmount;
}
