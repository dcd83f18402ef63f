/*
 * Holds one business-registration row of a check result as Lombok @Data properties, with generated
 * getters, setters, equals, hashCode and toString. It has no logic of its own, so the code that
 * fills it does all validation and conversion.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckFbManagePojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckFbManageDO {

    private String id;
    private String fid;
    /**
     * The property is spelled serialnum in lower case, which gives getSerialnum and setSerialnum.
     * A name-matched copy pairs it only with serialnum, not with the serialNum used by the other
     * Fb DOs.
     */
    private String serialnum;
    private String request;
    private String result;
    private String name;
    private String businessName;
    private String registerCode;
    private String businessType;
    private String registerCapital;
    private String currency;
    private String registerType;
    private String position;
    private String source;
    private String checkType;
    private String isThis;
    private String relationNum;
    private String isSystem;
    private String createBy;
    private Date createDate;
    private String creditCode;
    /**
     * establishedDate through endDate are Strings while createDate is a Date, so these dates must
     * be parsed before any comparison or sorting.
     */
    private String establishedDate;
    private String registerUnit;
    private String cancelDate;
    private String revokedDate;
    private String approvalDate;
    private String startDate;
    private String endDate;
    private String operateScope;
}
