/*
 * Flat report row of thirty String fields on a person's relation to one enterprise: registration
 * data, capital and proportion, position and its date, places, interest state, and the dulyFlag,
 * color and isSupply display fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckCompareReport9Dto {

    private String relationNum;
    private String basicinfoId;
    private String investMold;
    private String relation;
    private String name;
    private String creditCode;
    private String businessName;
    /**
     * registerCapital, personalCapital and proportion are text, so any sum or ratio needs parsing
     * and a null or blank check first.
     */
    private String registerCapital;
    private String registerType;
    private String personalCapital;
    private String proportion;
    private String changeDate;
    private String position;
    private String positionDate;
    private String operateScope;
    private String interestState;
    private String businessType;
    private String practiceName;
    private String practiceCode;
    private String registerPlace;
    private String city;
    private String operatePlace;
    private String liveToge;
    private String isGD;
    private String autoCompare;
    private String id;
    private String investMoldCode;
    private String dulyFlag;
    private String color;
    private String isSupply;
}
