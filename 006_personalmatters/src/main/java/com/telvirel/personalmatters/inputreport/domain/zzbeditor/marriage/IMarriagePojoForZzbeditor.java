package com.telvirel.personalmatters.inputreport.domain.zzbeditor.marriage;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 婚姻情况（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IMarriagePojo, whose properties these fields repeat.
 */
@Data
public class IMarriagePojoForZzbeditor extends IBasePojoForZzbeditor {

    private String presentState;

    private String changeDateText;

    private Date changeDate;

    private String changeDateMonth;

    private String basicinfoId;

    private String createBy;

    private String id;

    private String chgMarriageValue;

    private String chgMarriage;

    private String updateBy;

    private String changeSituation;

    private String copyId;

    private Date createDate;

    private String isRevise;

    private String isCopy;

    private Date updateDate;

    private String dataType;

    private String remark;

    private String isSupply;
}
