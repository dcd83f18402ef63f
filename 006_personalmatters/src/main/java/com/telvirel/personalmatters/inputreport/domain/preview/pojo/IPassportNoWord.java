/*
 * Holds one passport or travel document record for front-end display, extending OldDataBaseEntity.
 * The document type and status fields carry TranslateAtt type flags, while remarkEntry holds the
 * status description as plain text.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 前台展示
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString
public class IPassportNoWord extends OldDataBaseEntity {
    //证件种类
    @TranslateAtt(typeFlag = "passType")
    private String passType;

    //证件号码
    private String cardNo;

    //签发日期
    private String issueDate;

    //有效期限
    private String validityDate;

    //保管单位
    private String custodian;

    //证件状态
    @TranslateAtt(typeFlag = "passportPs")
    private String remark;

    /**
     * 证件状态描述
     */
    private String remarkEntry;

    public String getPassType() {
        return passType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public String getCustodian() {
        return custodian;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarkEntry() {
        return remarkEntry;
    }

    /**
     * Each setter stores its argument as given, with no trimming, validation or code translation.
     */
    public void setPassType(String passType) {
        this.passType = passType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public void setCustodian(String custodian) {
        this.custodian = custodian;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkEntry(String remarkEntry) {
        this.remarkEntry = remarkEntry;
    }
}
