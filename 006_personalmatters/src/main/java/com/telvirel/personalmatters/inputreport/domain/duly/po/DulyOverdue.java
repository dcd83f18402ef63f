/*
 * Carries sixteen fields with accessors generated by Lombok and has no detail field. overdueState
 * and reasonState carry TranslateAtt with the deformConfirm typeFlag.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class DulyOverdue {

    private String overdueReason;
    private String id;
    private String basicinfoId;
    private Date updateDate;
    private String updateBy;
    private Date createDate;
    private String createBy;
    private String dataType;
    private String checkInfo;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String overdueState;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String reasonState;
    /**
     * processState and processType carry no TranslateAtt.
     */
    private String processState;
    private String processType;
    private String orgprocess;
    private String partyaction;
    private String governaction;
}
