/*
 * Flat holder in which every value, the illness date parts and report fields included, is an
 * unannotated String; Lombok @Data supplies accessors and all-field equality.
 */
package com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto;

import lombok.Data;

@Data
public class BodyStatusBasic {

    private String id;
    private String basicinfoId;
    private String illnessStatus;
    private String illnessName;
    private String affectNormalWork;
    private String illnessDateMonth;
    private String illnessDateText;
    private String isSupply;
    private String reportDate;
    private String reportType;
    private String year;
}
