/*
 * Carries one record for a yearly report, mapped to JSON keys matterInfo01 to 08. Two of the
 * fields hold codes, and their overriding getters return TranslateUtil names, so the JSON shows
 * names, not codes. The fields a3601 and spouseName are flagged for the EncryptDBBean handling
 * declared on the class.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.Date;

import lombok.Data;

@Data
@EncryptDBBean
public class TDIntermarryFsDto {
    @EncryptDBColumn
    @JsonProperty(value = "matterInfo01")
    private String a3601;

    /**
     * The typeFlag matches the "relation" table the getter below uses for translation.
     */
    @TranslateAtt(typeFlag = "relation")
    @JsonProperty(value = "matterInfo02")
    private String a3604a;

    @EncryptDBColumn
    @JsonProperty(value = "matterInfo03")
    private String spouseName;

    @TranslateAtt(typeFlag = "interMarSt")
    @JsonProperty(value = "matterInfo04")
    private String interMarSt;

    @JsonProperty(value = "matterInfo05")
    private String region;

    @JsonProperty(value = "matterInfo06")
    private String workUnit;

    @JsonProperty(value = "matterInfo07")
    private String position;

    /**
     * Only year and month are written, and parsing gives the first day of that month in the
     * Asia/Shanghai zone.
     */
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value = "matterInfo08")
    private Date registerDate;

    /**
     * Overrides the Lombok getter so serialization emits the "relation" name for the stored code.
     */
    public String getA3604a() {
        return TranslateUtil.getCodeNameForCode("relation", a3604a);
    }

    /**
     * Same pattern, using the "interMarSt" code table.
     */
    public String getInterMarSt() {
        return TranslateUtil.getCodeNameForCode("interMarSt", interMarSt);
    }
}
