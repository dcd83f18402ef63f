/*
 * Data-package form of one entrustment batch; serialNum is a boxed Integer that stays null until
 * set, and no field carries an encryption tag.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckEntrustPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckEntrustDO {

    private String id;
    private Integer serialNum;
    private Date importDate;
    private String checkType;
    /**
     * Stored apart from checkType; nothing in this class derives one from the other.
     */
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
    private Date feedbackDate;
    private String createBy;
    private Date createDate;
    /**
     * importDateStart and importDateEnd are separate Dates, and no ordering between them is
     * enforced here.
     */
    private Date importDateStart;
    private Date importDateEnd;
    private Date qsDate;
    private String qsName;
}
