package com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto;

import lombok.Data;

@Data
public class CheckBusinessDto {

    private String id;
    private String busType;
    private String businessName;
    private String isSeniorPst;
    private String name;
    private String personalCapital;
    private String position;
    private String positionState;
    private String proportion;
    private String registerCapital;
    private String registerType;
    private String relation;
    private String relationNum;
    private String shareholderState;
    private String workUnit;
}
