package com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto;

import lombok.Data;

@Data
public class BusinessAuditDto {

    private String businessName;
    private String content;
    private String creditCode;
    private String investMold;
    private String name;
    private String position;
    private Integer positionNum;
    private String positionState;
    private String registerCode;
    private String relation;
    private Integer shareholderNum;
    private String shareholderState;
}
