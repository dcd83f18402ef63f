/*
 * Holds one row of the report item on close family members who died, went missing or stayed
 * abroad, under JSON keys matterInfo01 to matterInfo05. Name is marked for database encryption.
 * The relation and changeSituation getters override Lombok's, so serialized JSON carries looked-up
 * values rather than the stored codes. changeDate is written as yyyy-MM-dd in Asia/Shanghai time,
 * so an instant at 20:00 UTC appears as the following day.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.Date;

/**
 * @className TDDulyFamilyChangeDto
 * @description 2.家庭主要成员（父母、配偶、子女及其配偶）去世、失踪、滞留国（境）外不归等情况
 */
@EncryptDBBean
@ApiModel(value = "2.家庭主要成员（父母、配偶、子女及其配偶）去世、失踪、滞留国（境）外不归等情况",
        description = "2.家庭主要成员（父母、配偶、子女及其配偶）去世、失踪、滞留国（境）外不归等情况")
@Data
public class TDDulyFamilyChangeDto {

    /**
     * matterInfo01
     */
    @EncryptDBColumn
    @JsonProperty("matterInfo01")
    private String name;

    /**
     * matterInfo02
     */
    @TranslateAtt(typeFlag = "relationDuly")
    @JsonProperty("matterInfo02")
    private String relation;

    /**
     * matterInfo03
     */
    @TranslateAtt(typeFlag = "familyStatus")
    @JsonProperty("matterInfo03")
    private String changeSituation;

    /**
     * This field is never read from or written to JSON. Only getChangeSituation consumes it.
     */
    @JsonIgnore
    private String changeSituationEntry;

    /**
     * matterInfo04
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo04")
    private Date changeDate;

    /**
     * matterInfo05
     */
    @JsonProperty("matterInfo05")
    private String detail;

    public String getRelation() {
        return TranslateUtil.getCodeNameForCode("relationDuly", this.relation);
    }

    /**
     * Translates the code under "familyStatus" first, then passes the result and
     * changeSituationEntry to addEntry.
     */
    public String getChangeSituation() {
        String val = TranslateUtil.getCodeNameForCode("familyStatus", this.changeSituation);
        return TranslateUtil.addEntry(val, this.changeSituationEntry);
    }
}
