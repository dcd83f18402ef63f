/*
 * Holds one record of a marriage to a person from the regions named by the class, for JSON output
 * under the generic keys matterInfo01 to matterInfo08. Lombok generates the accessors, but it
 * generates no getter where one is already written. So the two hand-written getters below are the
 * ones Jackson calls, and the JSON carries display names where the fields hold codes.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import lombok.Data;

import java.util.Date;

@EncryptDBBean
@Data
public class TDIntermarryHmtDto {
    @EncryptDBColumn
    @JsonProperty("matterInfo01")
    private String a3601;

    @TranslateAtt(typeFlag = "relation")
    @JsonProperty("matterInfo02")
    private String a3604a;

    @EncryptDBColumn
    @JsonProperty("matterInfo03")
    private String spouseName;

    @JsonProperty("matterInfo04")
    private String region;

    @TranslateAtt(typeFlag = "unintMarSt")
    @JsonProperty("matterInfo05")
    private String interMarSt;

    @JsonProperty("matterInfo06")
    private String workUnit;

    @JsonProperty("matterInfo07")
    private String position;

    /**
     * Only year and month are written. For example, a date in March 2020 becomes "2020-03". The
     * date is read in the Asia/Shanghai zone, so the month is that of Shanghai time.
     */
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo08")
    private Date registerDate;


    //手动实现
    public String getA3604a() {
        // Looks the stored code up in the "relation" table and returns the name found. The field
        // itself keeps the raw code.
        return TranslateUtil.getCodeNameForCode("relation", a3604a);
    }

    public String getInterMarSt() {
        // Translated through the "unintMarSt" table, which differs from the "interMarSt" field
        // name. A change to either must keep the table name in step with the TranslateAtt
        // annotation on the field.
        return TranslateUtil.getCodeNameForCode("unintMarSt", interMarSt);
    }
}
