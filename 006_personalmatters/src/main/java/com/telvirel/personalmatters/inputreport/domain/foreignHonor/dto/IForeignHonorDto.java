/*
 * A Lombok @Data carrier with the same 21 fields as IForeignHonorPojo. It extends nothing, so
 * equals and hashCode cover all of them, and none of its fields is marked @EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class IForeignHonorDto {

    private String id;
    private String basicinfoId;
    private String honorName;
    /**
     * honorType carries the "foreignReward" typeFlag, while honorTypeEntry is a separate untagged
     * String.
     */
    @TranslateAtt(typeFlag = "foreignReward")
    private String honorType;
    private Date givenDate;
    private String givenReason;
    private String organName;
    private String createBy;
    private String updateBy;
    private String givenDateMonth;
    private String givenDateText;
    private Date createDate;
    private String isRevise;
    private String isCopy;
    private Date updateDate;
    private String region;
    private String isSupply;
    private String supplyDate;
    private String honorTypeEntry;
    private String dataType;
    private String remark;
}
