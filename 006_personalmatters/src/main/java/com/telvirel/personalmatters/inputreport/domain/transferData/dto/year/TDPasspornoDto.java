/*
 * Holds one identity document record as matterInfo01 to matterInfo07. The issue and validity dates
 * are written as full yyyy-MM-dd dates in the Asia/Shanghai zone. The type and storage-place codes
 * come back as translated names. The remark is built from two fields: remarkEntry is never
 * serialized itself and reaches the JSON only through getRemark.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import lombok.Data;

import java.util.Date;

/**
 * 证件信息
 */
@Data
public class TDPasspornoDto {
    /**
     * 证件类型
     */
    @TranslateAtt(typeFlag = "passType")
    @JsonProperty("matterInfo01")
    private String passType;

    /**
     * 证件编号
     */
    @JsonProperty("matterInfo02")
    private String cardNo;

    /**
     * 签发日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo03")
    private Date issueDate;

    /**
     * 有效期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo04")
    private Date validityDate;

    /**
     * 存放地
     */
    @TranslateAtt(typeFlag = "safekeep")
    @JsonProperty("matterInfo05")
    private String safekeep;

    /**
     * 保管人
     */
    @JsonProperty("matterInfo06")
    private String custodian;

    /**
     * 备注
     */
    @JsonProperty("matterInfo07")
    private String remark;

    //此属性不要
    @JsonIgnore
    private String remarkEntry;

    //手动实现
    public String getPassType() {
        // Returns the name from the "passType" table in place of the stored code.
        return TranslateUtil.getCodeNameForCode("passType", passType);
    }

    public String getSafekeep() {
        // Uses the "safekeep" table in the same way.
        return TranslateUtil.getCodeNameForCode("safekeep", safekeep);
    }

    public String getRemark() {
        // The remark is treated as a code in the "passportPs" table. The name found there is
        // passed with remarkEntry to addEntry, and its result becomes matterInfo07.
        String remarkTrans = TranslateUtil.getCodeNameForCode("passportPs", remark);
        return TranslateUtil.addEntry(remarkTrans, remarkEntry);
    }
}
