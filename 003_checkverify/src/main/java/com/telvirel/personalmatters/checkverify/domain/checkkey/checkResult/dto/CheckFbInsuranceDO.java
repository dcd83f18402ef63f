/*
 * Data-package form of one insurance row, all Strings except createDate; idCard and name carry
 * EncryptDBColumn, the same two fields tagged on CheckImportInsurance.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckFbInsurancePojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckFbInsuranceDO {

    private String id;
    private String fid;
    private String currency;
    private String dataDate;
    @EncryptDBColumn
    private String idCard;
    private String insuranceCo;
    private String insuranceCode;
    private String insuranceName;
    @EncryptDBColumn
    private String name;
    /**
     * premium is text, so totals need parsing; dataDate is also a String, unlike createDate.
     */
    private String premium;
    private String remark;
    private String serialNum;
    private String sex;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String isThis;
    private String source;
    /**
     * relationNum, isSystem and autoCompare also appear on CheckImportInsurance, so import rows
     * can carry them over by name.
     */
    private String relationNum;
    private String isSystem;
    private String autoCompare;
}
