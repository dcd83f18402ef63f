/*
 * Plain data holder of string, integer and date fields with no logic; Lombok generates the
 * accessors, equals, hashCode and toString, and fastjson reads the field annotations to write and
 * parse dates as text.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

@Data
public class CheckEntrustPojo {
    private String id;
    private Integer serialNum;
    /**
     * fastjson writes and parses this date as day-only text, so any time of day is dropped in JSON
     * output.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date importDate;
    private String checkType;
    private String checkTypeJson;
    private String batch;
    private String functionNum;
    private String assistNum;
    private String entrustNum;
    private String postAssistNum;
    private String postEntrustNum;
    private String entrustUnitId;
    private String entrustUnit;
    private String contact;
    private String contactPhone;
    private String entrustFunction;
    private String entrustAssist;
    @JSONField(format = "yyyy-MM-dd")
    private Date feedbackDate;
    private String createBy;
    /**
     * Unlike the other dates, this one keeps hours, minutes and seconds in its JSON text.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date importDateStart;
    @JSONField(format = "yyyy-MM-dd")
    private Date importDateEnd;
    @JSONField(format = "yyyy-MM-dd")
    private Date qsDate;
    private String qsName;
}
