/*
 * Holds one trip abroad for display, extending OldDataBaseEntity: the dates, destination, reason,
 * approving body and the document number used. Destination and reason carry TranslateAtt type
 * flags, and Lombok equality ignores inherited fields because callSuper is false.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @see 出国(境)情况
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString
public class IPassportWord extends OldDataBaseEntity {

    //出国(境)开始时间
    private String startDate;

    //出国(境)结束时间
    private String endDate;

    //前往地区
    @TranslateAtt(typeFlag = "specialReg")
    private String toArea;

    //出国事由
    @TranslateAtt(typeFlag = "abroadRsn")
    private String cause;

    //批准机关
    private String approveOrg;

    //证件号码
    private String cardNo;

    /**
     * Unannotated companion to cause, kept as its own string and set separately from it.
     */
    private String causeEntry;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getToArea() {
        return toArea;
    }

    public String getCause() {
        return cause;
    }

    public String getApproveOrg() {
        return approveOrg;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCauseEntry() {
        return causeEntry;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setToArea(String toArea) {
        this.toArea = toArea;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setApproveOrg(String approveOrg) {
        this.approveOrg = approveOrg;
    }

    /**
     * cardNo here is plain text, since this class carries no encryption annotation.
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCauseEntry(String causeEntry) {
        this.causeEntry = causeEntry;
    }


}
