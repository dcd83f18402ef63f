/*
 * Holds one record of travel abroad for a person related to the matter, read and written as JSON
 * under the generic keys matterInfo01 to matterInfo10. Lombok's @Data supplies the setters and the
 * remaining getters, and the hand-written getters replace the generated ones for the coded fields.
 * Input therefore stores raw codes, while Jackson's output, which goes through the getters,
 * carries the names that TranslateUtil looks up. Each getter passes the same key as its field's
 * @TranslateAtt typeFlag.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import lombok.Data;

import java.util.Date;

/**
 * 出国出境信息
 *
 */
@EncryptDBBean
@Data
public class TDEmigrateDto {

    /**
     * Uses the plain Lombok getter, so it is serialized as stored with no code lookup, unlike the
     * annotated fields below.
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
     * 地区
     */
    @JsonProperty("matterInfo03")
    private String region;
    /**
     * 城市
     */
    @JsonProperty("matterInfo04")
    private String city;
    /**
     * 证件号码
     */
    @JsonProperty("matterInfo05")
    private String cardNo;
    /**
     * 出国出境事由
     */
    @TranslateAtt(typeFlag = "emigCtg")
    @JsonProperty("matterInfo06")
    private String emigCtg;
    /**
     * 因私出境日期
     */
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone ="Asia/Shanghai")
    @JsonProperty("matterInfo07")
    private Date emigDate;
    /**
     * 是否涉外婚姻
     */
    @TranslateAtt(typeFlag = "boolean")
    @JsonProperty("matterInfo08")
    private String intermarryFlag;
    /**
     * 涉外婚姻类型
     */
    @TranslateAtt(typeFlag = "intermarryTp")
    @JsonProperty("matterInfo09")
    private String intermarryType;
    /**
     * 备注
     */
    @TranslateAtt(typeFlag = "emigMrk")
    @JsonProperty("matterInfo10")
    private String remark;

    /**
     * Jackson ignores this field, so JSON never fills it; set it in code before serializing,
     * because its only way into the output is getRemark.
     */
    @JsonIgnore
    private String remarkEntry;

    /**
     * Jackson serializes through this getter, so matterInfo02 holds the relation name rather than
     * the code a setter stored; a round trip does not give back the original code.
     */
    public String getA3604a() {
        return TranslateUtil.getCodeNameForCode("relation", this.a3604a);
    }

    public String getEmigCtg() {
        return TranslateUtil.getCodeNameForCode("emigCtg", this.emigCtg);
    }

    public String getIntermarryFlag() {
        return TranslateUtil.getCodeNameForCode("boolean", this.intermarryFlag);
    }

    public String getIntermarryType() {
        return TranslateUtil.getCodeNameForCode("intermarryTp", this.intermarryType);
    }

    /**
     * Translates the remark code first and then passes the name together with remarkEntry to
     * addEntry, so the entry is attached to the looked-up name, not to the raw code.
     */
    public String getRemark() {
        String tmp = TranslateUtil.getCodeNameForCode("emigMrk", this.remark);
        return TranslateUtil.addEntry(tmp, this.remarkEntry);
    }
}
