package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：接受境外邀请（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through DulyInvitation, whose properties these fields repeat.
 */
@Data
public class DulyInvitationForZzbeditor extends IBasePojoForZzbeditor {

    private String detail;

    private String id;

    private String basicinfoId;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;

    private String dataType;

    private String invitationType;

    private String invitationSituation;

    private String videoState;

    private Date changeDate;

    private String organName;

    private String region;

    private String invitationSituationEntry;
}
