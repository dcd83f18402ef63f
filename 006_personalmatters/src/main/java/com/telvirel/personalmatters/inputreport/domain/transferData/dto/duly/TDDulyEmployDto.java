/*
 * Holds one row of the report item on family members working or posted abroad, under the generic
 * JSON keys matterInfo01 to matterInfo09. @EncryptDBBean together with @EncryptDBColumn on name
 * marks that field for the project's database encryption handling. Three coded fields carry
 * @TranslateAtt type flags. Their hand-written getters replace Lombok's, and Jackson serializes
 * through getters, so the JSON holds looked-up values while the setters still store the raw codes.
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
 * @className TDDulyEmployDto
 * @description 6.配偶、子女及其配偶到国（境）外从业，受组织委派到国（境）外工作等情况
 */
@EncryptDBBean
@ApiModel(value = "6.配偶、子女及其配偶到国（境）外从业，受组织委派到国（境）外工作等情况",
        description = "6.配偶、子女及其配偶到国（境）外从业，受组织委派到国（境）外工作等情况")
@Data
public class TDDulyEmployDto {

    /**
     * matterInfo01
     */
    @EncryptDBColumn
    @JsonProperty("matterInfo01")
    private String name;

    /**
     * matterInfo02
     */
    @TranslateAtt(typeFlag = "relation")
    @JsonProperty("matterInfo02")
    private String relation;

    /**
     * matterInfo03
     */
    @TranslateAtt(typeFlag = "foreignDispatch")
    @JsonProperty("matterInfo03")
    private String employSituation;

    @JsonIgnore
    private String employSituationEntry;

    /**
     * matterInfo04
     */
    @JsonProperty("matterInfo04")
    private String workUnit;

    /**
     * matterInfo05
     */
    @JsonProperty("matterInfo05")
    private String position;

    /**
     * matterInfo06
     */
    @TranslateAtt(typeFlag = "companyNature")
    @JsonProperty("matterInfo06")
    private String unitNature;

    @JsonIgnore
    private String unitNatureEntry;

    /**
     * matterInfo07
     */
    @JsonProperty("matterInfo07")
    private String region;

    /**
     * matterInfo08
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo08")
    private Date changeDate;

    /**
     * matterInfo09
     */
    @JsonProperty("matterInfo09")
    private String detail;

    public String getRelation() {
        return TranslateUtil.getCodeNameForCode("relation", relation);
    }

    /**
     * Works in two steps: it first translates the code under "foreignDispatch", then has addEntry
     * combine that result with the separately held employSituationEntry text.
     */
    public String getEmploySituation() {
        String val = TranslateUtil.getCodeNameForCode("foreignDispatch", this.employSituation);
        return TranslateUtil.addEntry(val, this.employSituationEntry);
    }

    /**
     * Follows the same translate-then-addEntry steps as getEmploySituation, using the
     * "companyNature" flag and unitNatureEntry.
     */
    public String getUnitNature() {
        String val = TranslateUtil.getCodeNameForCode("companyNature", this.unitNature);
        return TranslateUtil.addEntry(val, this.unitNatureEntry);
    }
}
