/*
 * Flat insurance row with no logic, carrying the holder's relation, name, workUnit and position
 * next to the policy's code, name and premium.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.dto;

import java.util.Date;
import lombok.Data;

/**
 * 保险（重点核查）传输对象
 */
@Data
public class CheckInsuranceDto {

    private String id;
    private String autoCompare;
    private String insuranceCode;
    private String insuranceName;
    private String isSupply;
    private String name;
    private String position;
    /**
     * Boxed Double, so a missing premium stays null instead of 0.0.
     */
    private Double premium;
    private String relation;
    private String relationNum;
    private Date supplyDate;
    private String workUnit;
}
