/*
 * Carries a flat set of p1-prefixed text values as a Lombok @Data bean, so callers reach the
 * private fields only through the generated getters and setters.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import lombok.Data;

@Data
public class DulyMarriageWord {
    /**
     * The numbered suffixes start at 02, and no 01 field is declared here.
     */
    private String p1mrgChgSit02;
    private String p1mrgChgSit03;
    private String p1mrgChgSit04;
    private String p1mrgChgSit05;
    /**
     * Dates are held as plain strings, so this class checks no format.
     */
    private String p1changeDate;
    private String p1deformConfirm1;
    private String p1deformConfirm0;
    private String p1region;
    private String p1foreignMaritalStatus01;
    private String p1foreignMaritalStatus02;
    private String p1foreignMaritalStatus03;
    private String p1foreignMaritalStatus04;
    private String p1foreignMaritalStatus05;
    private String p1foreignMaritalStatus06;
    private String p1foreignMaritalStatus07;
    private String p1name;
    private String p1cardType;
    private String p1idCard;
    private String p1workUnit;
    private String p1position;
    private String p1detail;
}
