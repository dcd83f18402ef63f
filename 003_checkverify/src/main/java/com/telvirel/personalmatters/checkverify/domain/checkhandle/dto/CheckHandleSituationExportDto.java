package com.telvirel.personalmatters.checkverify.domain.checkhandle.dto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class CheckHandleSituationExportDto {

    private String a0101;
    private String a0184;
    private String workUnit;
    private String position;
    private String securityClass;
    private String unitType;
    private String a0501B;
    private String rank;
    private String checkType;
    private String handleParty;
    private String handleGov;
    private String reasonForHandling;
    private String checkDate;
    private String cyear;
    private String dataState;
    private String receiveFlag;
    private String entrustUnit;
    private String entrustUnitOther;
    private String reportBatch;
    private String reportNumber;
    private String checkResult1;
    private String checkResult2;
    private String checkResultDifferent;
    private String checkResult3;
    private String checkResultOther;
    private String year;
    private String condition;
    private String handleResult;
    private String houseResult1;
    private String houseResult2;
    private BigDecimal houseAmount;
    private String businessResult1;
    private String businessResult2;
    private String businessResult3;
    private String businessResult4;
    private String noProblem;
    private String hasProblem;
    private String zzcl;
    private String jlcf;
    private String zwcf;
    private String identifyResult;
    private String migrateResult1;
    private String migrateResult2;
    private String migrateResult3;
    private String migrateResult4;
    private String migrateResult5;
    private String migrateResult6;
    private String migrateResult7;
    private String migrateResult8;
    private String migrateResult9;
    private String migrateResult10;
}
