/*
 * Carries thirty-three fields under EncryptDBBean, with name as the only EncryptDBColumn field and
 * seven fields tagged with TranslateAtt.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class DulyBusiness {

    private String detail;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private Date createDate;
    private Date updateDate;
    private String createBy;
    private String updateBy;
    private String dataType;
    @TranslateAtt(typeFlag = "bizType")
    private String businessType;
    @TranslateAtt(typeFlag = "regType")
    private String registerType;
    /**
     * shareholderState, positionState and interestState all use the deformConfirm typeFlag, while
     * standardAffirm uses normStatus.
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;
    @TranslateAtt(typeFlag = "normStatus")
    private String standardAffirm;
    @EncryptDBColumn
    private String name;
    private String creditCode;
    private String businessName;
    private String businessEntry;
    private String registerEntry;
    /**
     * registerCapital, personalCapital, proportion and receivedCapital are Strings. A figure such
     * as "30%" or "100.00" is kept exactly as entered and is never parsed here.
     */
    private String registerCapital;
    private String personalCapital;
    private String proportion;
    private String changeDate;
    private String receivedCapital;
    private String position;
    private String positionDate;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    /**
     * establishDate is a Date, but changeDate and positionDate are Strings, so only establishDate
     * can be compared by time without parsing.
     */
    private Date establishDate;
    private String operateScope;
    private String region;
    private String city;
    private String operatePlace;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;
}
