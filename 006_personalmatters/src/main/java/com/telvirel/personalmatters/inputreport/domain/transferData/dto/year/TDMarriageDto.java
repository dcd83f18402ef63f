/*
 * Holds a person's marriage status and any change to it, serialized as matterInfo01 to
 * matterInfo04. The two coded fields are returned as translated names by hand-written getters,
 * which take the place of Lombok's.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import lombok.Data;

import java.util.Date;

@Data
public class TDMarriageDto {
    /**
     * 婚姻本人现状
     */
    @TranslateAtt(typeFlag = "mrgPstSta")
    @JsonProperty("matterInfo01")
    private String presentState;

    /**
     * 婚姻变化情况
     */
    @TranslateAtt(typeFlag = "mrgChgSit")
    @JsonProperty("matterInfo02")
    private String changeSituation;

    /**
     * 婚变时间
     */
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo03")
    private Date changeDate;

    /**
     * 备注
     */
    @JsonProperty("matterInfo04")
    private String remark;

    public String getPresentState() {
        // Returns the name from the "mrgPstSta" table, so JSON and any caller of this getter see
        // the name, not the stored code.
        return TranslateUtil.getCodeNameForCode("mrgPstSta", presentState);
    }

    public String getChangeSituation() {
        // Works the same way with the "mrgChgSit" table.
        return TranslateUtil.getCodeNameForCode("mrgChgSit", changeSituation);
    }
}
