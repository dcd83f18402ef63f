/*
 * Lighter list row for a random-check person: checkNum, signCheckType, idCard, id, name, sex,
 * workUnit and position, all Strings.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto;

import lombok.Data;

@Data
public class CheckRandomBasicinfoListDto {

    private String checkNum;
    private String signCheckType;
    private String idCard;
    private String id;
    private String name;
    private String sex;
    private String workUnit;
    private String position;
}
