package com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto;

import lombok.Data;

@Data
public class BusinessSearchAfter2022Dto {

    private String id;
    private String bid;
    private String businessName;
    private String creditCode;
    private String endDate;
    private String establishedDate;
    private String fid;
    private String investDate;
    private String investMold;
    private String name;
    private String operateScope;
    private String personalCapital;
    private String personalCapitalOoriginal;
    private String position;
    private String proportion;
    private String registerCapital;
    private String registerCode;
    private String registerType;
    private String registerUnit;
    private String relation;
    private String relationNum;
    private String revokedDate;
    private String startDate;
}
