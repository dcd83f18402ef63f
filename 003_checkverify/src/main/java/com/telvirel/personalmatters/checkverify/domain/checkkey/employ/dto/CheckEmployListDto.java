package com.telvirel.personalmatters.checkverify.domain.checkkey.employ.dto;

import lombok.Data;

@Data
public class CheckEmployListDto {

    private String name;
    private String position;
    private String relation;
    private String spouseName;
    private String workUnit;
    private String unitPosition;
}
