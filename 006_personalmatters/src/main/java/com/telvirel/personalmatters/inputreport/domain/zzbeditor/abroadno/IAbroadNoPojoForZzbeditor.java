package com.telvirel.personalmatters.inputreport.domain.zzbeditor.abroadno;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 普通护照（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IAbroadNoPojo, whose properties these fields repeat.
 */
@Data
public class IAbroadNoPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String isRevise;

    private String remark;

    private String cardNo;

    private Date issueDate;

    private Date validityDate;

    private String safekeep;

    private String custodian;

    private String createBy;

    private Date createDate;

    private String id;

    private String basicinfoId;

    private String updateBy;

    private Date updateDate;

    private String isSupply;

    private String supplyDate;

    private String isCopy;

    private String copyId;

    private String dataType;

    private String remarkEntry;
}
