/*
 * Flat row for one business entry with every value, amounts and date parts included, held as a
 * String. Under EncryptDBBean only a3601 carries EncryptDBColumn, and a3604a, registerType,
 * businessType and the deformConfirm and normStatus fields carry TranslateAtt. Lombok @Data
 * supplies accessors, toString and all-field equality.
 */
package com.telvirel.personalmatters.inputreport.domain.business.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@EncryptDBBean
@Data
public class BusinessList {

    private String remark;
    private String id;
    private String basicinfoId;
    private String spouseId;
    /**
     * receivedCapital, businessTotal and personalCapital are text here while IBusinessDto holds
     * receivedCapital and personalCapital as Double, so moving values between the two needs
     * parsing or formatting, with blank text handled before parsing.
     */
    private String receivedCapital;
    private String businessTotal;
    @TranslateAtt(typeFlag = "regType")
    private String registerType;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;
    @TranslateAtt(typeFlag = "normStatus")
    private String standardAffirm;
    @EncryptDBColumn
    private String a3601;
    private String businessName;
    private String changeDateMonth;
    private String changeDateText;
    private String positionDateMonth;
    private String positionDateText;
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String isCopy;
    private String establishDate;
    private String operateScope;
    private String operatePlace;
    private String registerPlace;
    private String city;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;
    @TranslateAtt(typeFlag = "bizType")
    private String businessType;
    private String personalCapital;
    private String creditCode;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;
    private String position;
}
