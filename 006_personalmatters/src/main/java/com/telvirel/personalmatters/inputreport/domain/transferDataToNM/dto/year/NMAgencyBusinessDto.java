/*
 * Carries one family member's agency-business record for the yearly data transfer, serialized to
 * JSON by Jackson. Lombok generates the accessors, but the hand-written getters for coded fields
 * replace them. Those getters make the JSON hold display names looked up through TranslateUtil
 * rather than raw codes. agencyType and operationType also have their separate entry text
 * attached.
 */
package com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import lombok.Data;

import java.util.Date;

@Data
@EncryptDBBean
public class NMAgencyBusinessDto {

    private String spouseId;

    @JsonProperty("name")
    @EncryptDBColumn
    private String name;

    @JsonProperty("relation")
    @TranslateAtt(typeFlag = "relation")
    private String relation;

    @JsonProperty("practiceName")
    private String practiceName;

    @JsonProperty("practiceCode")
    private String practiceCode;

    @JsonProperty("businessName")
    private String businessName;

    @JsonProperty("creditCode")
    private String creditCode;

    @JsonProperty("agencyType")
    @TranslateAtt(typeFlag = "agencyType")
    private String agencyType;

    /**
     * Not written to JSON on its own; it only reaches the output through getAgencyType, which
     * passes it to TranslateUtil.addEntry together with the translated code name.
     */
    @JsonIgnore
    private String agencyEntry;

    @JsonProperty("registerCapital")
    private String registerCapital;

    @JsonProperty("operationType")
    @TranslateAtt(typeFlag = "operationType")
    private String operationType;

    @JsonIgnore
    private String operationEntry;

    @JsonProperty("shareholderState")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;

    @JsonProperty("personalCapital")
    private String personalCapital;

    @JsonProperty("proportion")
    private String proportion;

    /**
     * Unlike the other capital figures, which are strings, this is a Double, so it is written as a
     * JSON number and may be null.
     */
    @JsonProperty("receivedCapital")
    private Double receivedCapital;

    /**
     * Dates are written as year and month only, in the Asia/Shanghai zone, so the day and time of
     * day are dropped from the output.
     */
    @JsonProperty("changeDate")
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    private Date changeDate;

    @JsonProperty("positionState")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;

    @JsonProperty("position")
    private String position;

    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("entryDate")
    private Date entryDate;

    @JsonProperty("standardAffirm")
    @TranslateAtt(typeFlag = "normStatus")
    private String standardAffirm;

    @JsonProperty("detail")
    private String detail;

    /**
     * Jackson serializes through getters, so each override here emits the code's name instead of
     * the stored code; the table name passed matches the typeFlag on the field's TranslateAtt
     * annotation.
     */
    public String getRelation() {
        return TranslateUtil.getCodeNameForCode("relation", relation);
    }

    public String getAgencyType() {
        String value = TranslateUtil.getCodeNameForCode("agencyType", agencyType);
        return TranslateUtil.addEntry(value, this.agencyEntry);
    }

    public String getOperationType() {
        String value =  TranslateUtil.getCodeNameForCode("operationType", operationType);
        return TranslateUtil.addEntry(value, this.operationEntry);
    }

    /**
     * shareholderState and positionState share the same deformConfirm lookup table.
     */
    public String getShareholderState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm", shareholderState);
    }

    public String getPositionState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm", positionState);
    }

    public String getStandardAffirm() {
        return TranslateUtil.getCodeNameForCode("normStatus", standardAffirm);
    }
}
