/*
 * Mutable Lombok @Data bean of 33 string fields with no logic. Twenty-six of them are named a1 to
 * a26. The others hold a check date, report and business states, registration and operating
 * places, a city and a together field, and every field starts null.
 */
package com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto;

import lombok.Data;

@Data
public class CheckExportForBussinessDTO {

    private String a13;
    private String a15;
    private String a16;
    private String checkDate;
    private String inputreportState;
    private String together;
    private String a9;
    private String a10;
    private String bussinessState;
    private String a12;
    private String a8;
    private String a11;
    private String a14;
    private String a17;
    private String a18;
    private String a19;
    private String a20;
    private String a21;
    private String a22;
    private String a23;
    private String a24;
    private String registerPlace;
    private String city;
    private String operatePlace;
    private String a25;
    private String a26;
    private String a1;
    private String a2;
    private String a3;
    private String a4;
    private String a5;
    private String a6;
    private String a7;
}
