/*
 * Flat all-String row for one investment or business-office entry in key checks; Lombok's Data
 * generates the accessors, and equals and hashCode compare every field, so two rows that differ
 * only in id are unequal.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto;

import lombok.Data;

/**
 * 投资、经商办企业（重点核查）传输对象
 */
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
