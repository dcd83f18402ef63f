package com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.dto;

import lombok.Data;

@Data
public class CheckEmigrateDto {

    private String cardNo;
    private String content;
    private String emigCtg;
    private String emigDate;
    private String name;
    private String region;
    private String relation;
    private String relationCode;
}
