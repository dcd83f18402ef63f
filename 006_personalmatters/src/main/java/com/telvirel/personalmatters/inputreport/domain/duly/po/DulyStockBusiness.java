/*
 * Carries thirty-three fields under EncryptDBBean, with name as the only EncryptDBColumn field.
 * Seven fields carry TranslateAtt: two keyed to normStatus, four to deformConfirm and one to
 * relation.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class DulyStockBusiness {

    private String detail;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private Date createDate;
    private Date updateDate;
    private String createBy;
    private String updateBy;
    private String dataType;
    /**
     * Two fields here use the normStatus typeFlag, which DulyBusiness gives only to
     * standardAffirm.
     */
    @TranslateAtt(typeFlag = "normStatus")
    private String stockStandardAffirm;
    @TranslateAtt(typeFlag = "normStatus")
    private String managerStandardAffirm;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String controllerState;
    @EncryptDBColumn
    private String name;
    private String stockName;
    private String stockCode;
    /**
     * The capitals, proportion and every date except createDate and updateDate are Strings. Values
     * such as "500.00" or a blank stay unparsed and unchecked in this class.
     */
    private String stockCapital;
    private String personalCapital;
    private String stockTo;
    private String signDate;
    private String dueDate;
    private String managerName;
    private String managerCode;
    private String paidCapital;
    private String proportion;
    private String paidDate;
    private String receivedCapital;
    private String position;
    private String positionDate;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String managerScope;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;
}
