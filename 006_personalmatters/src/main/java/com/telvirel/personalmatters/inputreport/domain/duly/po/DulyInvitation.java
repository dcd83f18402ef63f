/*
 * Holds fifteen fields with accessors generated by Lombok. Three fields carry TranslateAtt, each
 * with its own typeFlag.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class DulyInvitation {

    private String detail;
    private String id;
    private String basicinfoId;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String dataType;
    @TranslateAtt(typeFlag = "invitationType")
    private String invitationType;
    @TranslateAtt(typeFlag = "foreignInvitation")
    private String invitationSituation;
    /**
     * videoState shares the deformConfirm typeFlag with the state fields of the business beans and
     * DulyOverdue.
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    private String videoState;
    private Date changeDate;
    private String organName;
    private String region;
    private String invitationSituationEntry;
}
