package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：逾期报告说明（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through DulyOverdue, whose properties these fields repeat.
 */
@Data
public class DulyOverdueForZzbeditor extends IBasePojoForZzbeditor {

    private String overdueReason;

    private String id;

    private String basicinfoId;

    private Date updateDate;

    private String updateBy;

    private Date createDate;

    private String createBy;

    private String dataType;

    private String checkInfo;

    private String overdueState;

    private String reasonState;

    private String processState;

    private String processType;

    private String orgprocess;

    private String partyaction;

    private String governaction;
}
