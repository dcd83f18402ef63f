/*
 * Stores one uploaded summary row as a Lombok @Data bean; every scalar field is a String, dates
 * and year counters included, and sumIdList holds ids of the related summaries.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo;

import java.util.List;

import lombok.Data;

/**
 * 核查结果汇总（重点核查）表对象
 */
@Data
public class CheckResulsumUploadPojo {

    private String id;
    private String cyear;
    private String sbgjnlcTotal2023;
    private String sbgtzqyTotal2023;
    private String securityClass;
    private String unitId;
    private String unitName;
    private String uploadUnitId;
    private String wbgjnlcTotal2023;
    private String wbgtzbdxTotal2023;
    private String wbgtzgthTotal2023;
    private String wbgtzqyTotal2023;
    private String creportername;
    private String creporteridcardno;
    private String creporterunitname;
    private String creporterzw;
    /**
     * ccdate and dtcheck are strings here, unlike the Date fields in CheckResulsumPojo.
     */
    private String ccdate;
    private String dtcheck;
    private String cspr2;
    private String cspr2code;
    private String cadjust;
    private String ccircular;
    private String ccriticism;
    private String cdlgw;
    private String cgrfldzw;
    private String cjm;
    private String cjz;
    private String cmz;
    private String cqxdyrxzg;
    private String cqxkcdxzg;
    private String creview;
    private String cresignCode2023;
    private String crespite2024;
    private String iswgwt;
    private String iswjwt;
    private String maintainStatus;
    private String needReidentHandle;
    private String wbgMarriage;
    private String wjsbgCode2023;
    private String wjsbgEntry2023;
    private String xzjsbgffsCode2023;
    private String xzjsbgffsEntry2023;
    private String inputname;
    /**
     * ibatchyear is a String here but an Integer in CheckResulsumPojo.
     */
    private String ibatchyear;
    private String dtupload;
    /**
     * Null until set, so callers must check for null before iterating.
     */
    private List<String> sumIdList;
}
