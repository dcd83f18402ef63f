/*
 * Holds one check record as plain fields: its request and result text, plus registration details
 * such as codes, capital, currency, dates and operating scope.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

/**
 * Lombok's Data generates getters, setters, equals, hashCode and toString for every field, and
 * EncryptDBBean marks the class for the project's encryptDB handling.
 */
@EncryptDBBean
@Data
public class CheckFbManagePojo {


    private java.lang.String id;

    private java.lang.String fid;

    private java.lang.String serialnum;

    /**
     * Only request and name carry EncryptDBColumn, and every other field is left unmarked.
     */
    @EncryptDBColumn
    private java.lang.String request;

    private java.lang.String result;

    @EncryptDBColumn
    private java.lang.String name;

    private java.lang.String businessName;

    private java.lang.String registerCode;

    private java.lang.String businessType;

    private java.lang.String registerCapital;

    private java.lang.String currency;

    private java.lang.String registerType;

    private java.lang.String position;

    private java.lang.String source;

    private java.lang.String checkType;

    private java.lang.String isThis;

    private java.lang.String relationNum;

    private java.lang.String isSystem;

    private java.lang.String createBy;
    /**
     * 创建时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private java.util.Date createDate;

    private java.lang.String creditCode;

    /**
     * Unlike createDate, these dates are plain strings, so fastjson writes them unchanged with no
     * format pattern.
     */
    private java.lang.String establishedDate;

    private java.lang.String registerUnit;

    private java.lang.String cancelDate;

    private java.lang.String revokedDate;

    private java.lang.String approvalDate;

    private java.lang.String startDate;

    private java.lang.String endDate;

    private java.lang.String operateScope;




}
