/*
 * Groups thirty-five fields with accessors generated by Lombok. Seven fields carry TranslateAtt,
 * and name is the only field marked EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class DulyAgencyBusiness {

    private String detail;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private Date createDate;
    private Date updateDate;
    private String createBy;
    private String updateBy;
    private String dataType;
    @TranslateAtt(typeFlag = "agencyType")
    private String agencyType;
    @TranslateAtt(typeFlag = "operationType")
    private String operationType;
    /**
     * shareholderState, positionState and interestState share the deformConfirm typeFlag, so all
     * three are tagged with a single key.
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;
    @TranslateAtt(typeFlag = "normStatus")
    private String standardAffirm;
    @EncryptDBColumn()
    private String name;
    private String practiceName;
    private String practiceCode;
    private String businessName;
    private String creditCode;
    private String agencyEntry;
    private String operationEntry;
    /**
     * The capital amounts and proportion are Strings, so this class does no numeric check or
     * arithmetic. A value such as "12.5" stays as text.
     */
    private String registerCapital;
    private String personalCapital;
    private String proportion;
    private String changeDate;
    private String receivedCapital;
    private String position;
    private String entryDate;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String operateScope;
    /**
     * establishDate is the only Date among the record's own dates; changeDate and entryDate are
     * Strings.
     */
    private Date establishDate;
    private String region;
    private String city;
    private String operatePlace;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;
}
