/*
 * Holds one foreign honour record, written as JSON under the keys matterInfo01 to matterInfo07.
 * Only honorType is translated, through its explicit getter, and givenDate is formatted as year
 * and month in the Asia/Shanghai zone.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import lombok.Data;

import java.util.Date;

@Data
public class TDForeignHonorDto {
    /**
     * 荣誉名称
     */
    @JsonProperty("matterInfo01")
    private String honorName;
    /**
     * 荣誉类型
     */
    @TranslateAtt(typeFlag = "foreignReward")
    @JsonProperty("matterInfo02")
    private String honorType;
    /**
     * Ignored by Jackson and reaches the output only through getHonorType.
     */
    @JsonIgnore
    private String honorTypeEntry;
    /**
     * 授予日期
     */
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone ="Asia/Shanghai")
    @JsonProperty("matterInfo03")
    private Date givenDate;
    /**
     * 授予原因
     */
    @JsonProperty("matterInfo04")
    private String givenReason;
    /**
     * 颁发机构
     */
    @JsonProperty("matterInfo05")
    private String organName;
    /**
     * 国别
     */
    @JsonProperty("matterInfo06")
    private String region;
    /**
     * 备注
     */
    @JsonProperty("matterInfo07")
    private String remark;

    /**
     * Looks up the honour type name under the foreignReward key and then passes it to addEntry
     * with honorTypeEntry; remark, unlike in the travel record, is not translated.
     */
    public String getHonorType() {
        String tmp = TranslateUtil.getCodeNameForCode("foreignReward", this.honorType);
        return TranslateUtil.addEntry(tmp, this.honorTypeEntry);
    }
}
