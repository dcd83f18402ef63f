/*
 * Holds one business entry for the report, written to JSON as business01 to business04 with a
 * nested situation list. The relation getter returns translated text, and the spouse-name getter
 * picks between two stored names.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.norm;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import lombok.Data;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Data
@EncryptDBBean
public class TDNormBusinessInfoDto {

    /**
     * These ids stay off the JSON and are used only on the Java side.
     */
    @JsonIgnore
    private String id;
    @JsonIgnore
    private String basicinfoId;
    @JsonIgnore
    private String spouseId;
    @JsonProperty("business01")
    private String relation;
    @EncryptDBColumn
    @JsonProperty("business02")
    private String spouseName;
    /**
     * Never written under its own key; it reaches the JSON only through getSpouseName.
     */
    @JsonIgnore
    private String spouseOtherName;
    @JsonProperty("business03")
    private String businessName;
    @JsonProperty("business04")
    private String creditCode;
    @JsonProperty("situationList")
    private List<TDNormBusinessSituationDto> situationList;

    public String getRelation(){
        return TranslateUtil.getCodeNameForCode("relation", relation);
    }
    /**
     * A blank spouseName such as "  " with spouseOtherName "Li" returns "Li". If both are blank,
     * the alternate value is returned, which may be null.
     */
    public String getSpouseName(){
        return StringUtils.isNotBlank(spouseName) ? spouseName : spouseOtherName;
    }
}
