/*
 * Carries one house record for a yearly report, keyed in JSON as matterInfo01 to 08. Several
 * getters replace the Lombok ones, so JSON output turns stored codes into names through
 * TranslateUtil. For source and nature, the output also merges in a companion entry field that is
 * itself kept out of the JSON.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.Date;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@Data
@EncryptDBBean
public class TDHouseDto {
    /**
     * The name field is flagged for the EncryptDBBean handling declared on the class.
     */
    @EncryptDBColumn
    @JsonProperty(value = "matterInfo01")
    private String name;

    @JsonIgnore
    private String ownerInput;

    @JsonProperty(value = "matterInfo02")
    private String relation;

    @JsonProperty(value = "matterInfo03")
    private String source;

    /**
     * Kept out of the JSON, but getSource merges it into the source text through
     * TranslateUtil.addEntry.
     */
    @JsonIgnore
    private String sourceEntry;

    @JsonProperty(value = "matterInfo04")
    private String address;

    @JsonProperty(value = "matterInfo05")
    private Double area;

    @TranslateAtt(typeFlag = "houseNat")
    @JsonProperty(value = "matterInfo06")
    private String nature;

    /**
     * Kept out of the JSON, but merged into getNature's result.
     */
    @JsonIgnore
    private String natureEntry;

    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value = "matterInfo07")
    private Date tradeTime;

    @JsonProperty(value = "matterInfo08")
    private Double tradePrice;

    /**
     * Treats relation as a comma-separated list of codes and translates each under "relation". For
     * example, "1,3" becomes the name for 1, a comma, then the name for 3. A blank or null value
     * yields an empty string.
     */
    public String getRelation() {
        String rel = "";
        String delimiter = "";
        if (StringUtils.isNotBlank(relation)) {
            for (String s : relation.split(",")) {
                rel += (delimiter + TranslateUtil.getCodeNameForCode("relation", s));
                delimiter = ",";
            }
        }
        return rel;
    }

    /**
     * The code is looked up in the "houseIn" table first and only falls back to "houseOut" when
     * that lookup gives a blank result. The chosen name is then combined with sourceEntry.
     */
    public String getSource() {
        String sourceVal = TranslateUtil.getCodeNameForCode("houseIn", source);
        if (StringUtils.isBlank(sourceVal)) {
            sourceVal = TranslateUtil.getCodeNameForCode("houseOut", source);
        }
        return TranslateUtil.addEntry(sourceVal, sourceEntry);
    }

    public String getNature() {
        String val = TranslateUtil.getCodeNameForCode("houseNat", nature);
        return TranslateUtil.addEntry(val, natureEntry);
    }
}
