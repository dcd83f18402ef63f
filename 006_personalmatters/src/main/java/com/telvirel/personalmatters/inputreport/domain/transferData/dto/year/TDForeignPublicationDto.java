/*
 * Carries one foreign publication record for a yearly report, with each property exposed to JSON
 * under a generic matterInfo key; the type is stored as a code and read back as its display name.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.Date;

import lombok.Data;

@Data
public class TDForeignPublicationDto {
    @TranslateAtt(typeFlag = "publType")
    @JsonProperty(value = "matterInfo01")
    private String publType;

    @JsonProperty(value = "matterInfo02")
    private String publName;

    /**
     * The pattern keeps only year and month, so the day and time of the Date are dropped on
     * output, and a parsed value lands on the first day of that month in the Asia/Shanghai zone.
     */
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value = "matterInfo03")
    private Date publishDate;

    @JsonProperty(value = "matterInfo04")
    private String publishAgency;

    @JsonProperty(value = "matterInfo05")
    private String publishCountry;

    @JsonProperty(value = "matterInfo06")
    private String subjectDomain;

    /**
     * This replaces the Lombok getter, so Jackson writes the name TranslateUtil returns for the
     * code under "publType", not the raw code.
     */
    public String getPublType() {
        return TranslateUtil.getCodeNameForCode("publType", publType);
    }
}
