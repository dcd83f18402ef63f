/*
 * Carries one enterprise search row as plain Strings only, so capital, proportion and date values
 * need parsing before any arithmetic or comparison; Lombok's Data generates the accessors and an
 * equals over every field.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto;

import lombok.Data;

/**
 * 投资、经商办企业（重点核查）传输对象
 */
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
    /**
     * Held apart from personalCapital; nothing in this class keeps the two in step.
     */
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
