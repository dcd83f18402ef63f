/*
 * Carries the filters for a summary report query: year, user, unit ids, versions, date range and
 * the coded person fields. Lombok's @Data generates the accessors, except the hand-written
 * unitType getter.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto;

import lombok.Data;

/**
 * 汇总查询
 */
@Data
public class SynthesisReportQueryDTO {
    private String year;

    private String userId;

    private String progressKey;

    private String unitIds;

    private String versions;

    private String searchStartDate;     //起始时间
    private String searchEndDate;       //结束时间

    private String a0104;               //干部姓名拼音查询
    private String a0117;               //民族

    private String a0141;          //职务层次查询

    private String unitType;  //单位类别

    private String a0501B;                //领导/职称

    private String rank;                //职务层次 1 正  0 非

    private String workUnitId;
    private String a0111A;                //出生地
    private String onJob;                //现职务
    private String town;                 //街镇
    private String parking;             //停车位

    //选用的时候的数据 勾选的人员
    private String usePersonList;

    // 单位类别去掉首尾空格后返回
    public String getUnitType() {
        // A null value stays null; otherwise surrounding whitespace is removed, so " 01 " reads as
        // "01". Because this getter exists, @Data does not generate its own.
        return unitType == null ? null : unitType.trim();
    }
}
