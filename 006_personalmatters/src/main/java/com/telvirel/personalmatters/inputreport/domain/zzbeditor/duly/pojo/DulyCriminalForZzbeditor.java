package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：家庭成员被追究刑事责任（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through DulyCriminal, whose properties these fields repeat.
 */
@Data
public class DulyCriminalForZzbeditor extends IBasePojoForZzbeditor {

    private String detail;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private Date createDate;

    private Date updateDate;

    private String createBy;

    private String updateBy;

    private String dataType;

    private String processStage;

    private String name;

    private Date investigateDate;

    private String reason;

    private String relation;

    private String processStageEntry;
}
