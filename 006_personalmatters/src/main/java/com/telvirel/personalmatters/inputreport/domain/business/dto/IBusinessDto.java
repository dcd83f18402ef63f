/*
 * Mutable carrier for one business entry extending IBasePojo, with amounts as Double and
 * changeDate and positionDate as Date beside their String month and text forms. Lombok @Data
 * generates accessors and toString, and with callSuper false, equals and hashCode ignore inherited
 * fields; a3601 is the only EncryptDBColumn field.
 */
package com.telvirel.personalmatters.inputreport.domain.business.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EncryptDBBean
@Data
@EqualsAndHashCode(callSuper = false)
public class IBusinessDto extends IBasePojo {

    private String remark;
    private String id;
    private String basicinfoId;
    private String spouseId;
    /**
     * Double amounts use binary floating point, so 0.1 plus 0.2 gives 0.30000000000000004 and sums
     * can drift from the decimal figure; Double equals also treats 0.0 and -0.0 as different and
     * NaN as equal to itself.
     */
    private Double receivedCapital;
    private String businessTotal;
    @TranslateAtt(typeFlag = "regType")
    private String registerType;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;
    @TranslateAtt(typeFlag = "normStatus")
    private String standardAffirm;
    private String createBy;
    private Date createDate;
    @EncryptDBColumn
    private String a3601;
    private String businessName;
    private String changeDateMonth;
    private String changeDateText;
    private String positionDateMonth;
    private String positionDateText;
    private String updateBy;
    private Date updateDate;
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
    private String dataType;
    @TranslateAtt(typeFlag = "bizType")
    private String businessType;
    private Double personalCapital;
    private String creditCode;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;
    private String position;
    private String businessEntry;
    private Double registerCapital;
    private String registerEntry;
    private Double proportion;
    /**
     * changeDate and positionDate sit beside changeDateMonth, changeDateText, positionDateMonth
     * and positionDateText, and setting one form leaves the other unchanged.
     */
    private Date changeDate;
    private Date positionDate;
}
