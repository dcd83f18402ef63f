package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import lombok.Data;

@Data
public class CheckRandomFbRecordListDto {

    private String serialNum;
    private String personnelNum;
    private String category;
    private String name;
    private String nationality;
    private String sex;
    private String born;
    private String idType;
    private String cardNo;
    private String entryExitDate;
    private String entryExitTime;
    private String port;
    private String toArea;
    private String vehicle;
}
