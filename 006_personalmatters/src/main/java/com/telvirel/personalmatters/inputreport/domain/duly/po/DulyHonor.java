/*
 * Carries thirteen fields with accessors generated by Lombok. honorSituation carries TranslateAtt
 * with the foreignReward typeFlag, while honorSituationEntry stays untagged. changeDate is a Date.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class DulyHonor {

    private String detail;
    private String id;
    private String basicinfoId;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String dataType;
    @TranslateAtt(typeFlag = "foreignReward")
    private String honorSituation;
    private Date changeDate;
    private String organName;
    private String region;
    private String honorSituationEntry;
}
