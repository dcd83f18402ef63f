/*
 * Holds one row of the first-time report item on honours, awards, funding, appointments or gifts
 * from foreign bodies, under JSON keys matterInfo01 to matterInfo05. Unlike the other rows, it
 * carries no encryption markers. Only honorSituation is translated, and its getter supplies the
 * serialized matterInfo03 value.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.Date;

/**
 * @className TDDulyHonorDto
 * @description 第一时间事项2.接到国（境）外机构、组织拟给予荣誉、学术称号（职务）、奖励、资助或者聘任等通知，收到外方赠送礼品等情况
 */
@ApiModel(value = "第一时间事项2.接到国（境）外机构、组织拟给予荣誉、学术称号（职务）、奖励、资助或者聘任等通知，收到外方赠送礼品等情况",
        description = "第一时间事项2.接到国（境）外机构、组织拟给予荣誉、学术称号（职务）、奖励、资助或者聘任等通知，收到外方赠送礼品等情况")
@Data
public class TDDulyHonorDto {

    /**
     * matterInfo01
     */
    @JsonProperty("matterInfo01")
    private String organName;

    /**
     * matterInfo02
     */
    @JsonProperty("matterInfo02")
    private String region;

    /**
     * matterInfo03
     */
    @TranslateAtt(typeFlag = "foreignReward")
    @JsonProperty("matterInfo03")
    private String honorSituation;

    /**
     * Ignored by Jackson. It is appended to the translated honour situation in getHonorSituation.
     */
    @JsonIgnore
    private String honorSituationEntry;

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

    public String getHonorSituation() {
        // Unlike the single-code lookups in the other getters, this calls getCodeNameForSplit and
        // passes "," as the separator argument.
        String val = TranslateUtil.getCodeNameForSplit("foreignReward", this.honorSituation, ",");
        return TranslateUtil.addEntry(val, this.honorSituationEntry);
    }
}
