/*
 * Holds one agency or practice business record as a Lombok bean with no superclass, so equals and
 * hashCode compare every field. Numbers use three types: receivedCapital and personalCapital are
 * Double, businessTotal is BigDecimal, and registerCapital and proportion are Strings. Arithmetic
 * across them needs a conversion first.
 */
package com.telvirel.personalmatters.inputreport.domain.business.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class IAgencyBusinessPojo {

    private String detail;
    private String id;
    private String basicinfoId;
    private String spouseId;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;
    private Double receivedCapital;
    @TranslateAtt(typeFlag = "normStatus")
    private String standardAffirm;
    @EncryptDBColumn
    private String name;
    private String businessName;
    /**
     * The Month and Text strings for changeDate and entryDate are separate from the Date fields
     * below; setting a Date does not update them.
     */
    private String changeDateMonth;
    private String changeDateText;
    private String entryDateMonth;
    private String entryDateText;
    private String createBy;
    private Date createDate;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String updateBy;
    private Date updateDate;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String isCopy;
    private String establishDate;
    private String operateScope;
    private String operatePlace;
    private String region;
    private String city;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;
    private BigDecimal businessTotal;
    /**
     * agencyType and operationType each have their own typeFlag, unlike the three state fields,
     * which share deformConfirm.
     */
    @TranslateAtt(typeFlag = "agencyType")
    private String agencyType;
    private Double personalCapital;
    private String creditCode;
    @TranslateAtt(typeFlag = "operationType")
    private String operationType;
    private String practiceName;
    private String practiceCode;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;
    private String position;
    private String dataType;
    private String agencyEntry;
    private String registerCapital;
    private String operationEntry;
    private String proportion;
    private Date changeDate;
    private Date entryDate;
}
