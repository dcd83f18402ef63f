/*
 * Holds one employment record for a person related to the matter, as JSON under the keys
 * matterInfo01 to matterInfo09. Lombok setters store raw codes, and the explicit getters, which
 * Jackson uses for output, replace each coded field with its name through TranslateUtil. Each
 * getter uses the same key as its field's @TranslateAtt typeFlag. Fields without such a getter,
 * such as workUnit and position, are written as stored.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import lombok.Data;

/**
 * 任(离)职信息
 *
 */
@EncryptDBBean
@Data
public class TDEmployDto {

    /**
     * Has no custom getter, so the Lombok one returns the stored value unchanged.
     */
    @EncryptDBColumn
    @JsonProperty("matterInfo01")
    private String a3601;
    /**
     * 与事项人关系
     */
    @TranslateAtt(typeFlag = "relation")
    @JsonProperty("matterInfo02")
    private String a3604a;
    /**
     * 工作单位
     */
    @JsonProperty("matterInfo03")
    private String workUnit;
    /**
     * 职务
     */
    @JsonProperty("matterInfo04")
    private String position;
    /**
     * 工作单位性质
     */
    @TranslateAtt(typeFlag = "empUnTp")
    @JsonProperty("matterInfo05")
    private String empUnitType;
    /**
     * 工作单位性质录入
     */
    @JsonIgnore
    private String empUnitTypeEntry;
    /**
     * 政治面貌
     */
    @TranslateAtt(typeFlag = "politic")
    @JsonProperty("matterInfo06")
    private String politics;
    /**
     * 是否高级专业职务
     */
    @TranslateAtt(typeFlag = "isSenPst")
    @JsonProperty("matterInfo07")
    private String isSeniorPst;
    /**
     * 是否驻外（境外）人员信息
     */
    @TranslateAtt(typeFlag = "overseas")
    @JsonProperty("matterInfo08")
    private String isOverseas;
    /**
     * 驻外类型
     */
    @TranslateAtt(typeFlag = "overseasType")
    @JsonProperty("matterInfo09")
    private String overseasType;

    public String getA3604a() {
        return TranslateUtil.getCodeNameForCode("relation", this.a3604a);
    }

    /**
     * The only getter here that combines two fields: the translated unit type goes to addEntry
     * together with the JSON-ignored empUnitTypeEntry, which must be set in code.
     */
    public String getEmpUnitType() {
        String tmp = TranslateUtil.getCodeNameForCode("empUnTp", this.empUnitType);
        return TranslateUtil.addEntry(tmp, this.empUnitTypeEntry);
    }

    public String getPolitics() {
        return TranslateUtil.getCodeNameForCode("politic", this.politics);
    }

    /**
     * Named getIsSeniorPst rather than isSeniorPst, so Jackson derives the property name
     * isSeniorPst from it, matching the field, and the field's matterInfo07 name applies to this
     * getter's output.
     */
    public String getIsSeniorPst() {
        return TranslateUtil.getCodeNameForCode("isSenPst", this.isSeniorPst);
    }

    public String getIsOverseas() {
        return TranslateUtil.getCodeNameForCode("overseas", this.isOverseas);
    }

    public String getOverseasType() {
        return TranslateUtil.getCodeNameForCode("overseasType", this.overseasType);
    }
}
