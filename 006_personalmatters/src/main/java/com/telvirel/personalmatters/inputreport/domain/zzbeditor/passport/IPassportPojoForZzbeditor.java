package com.telvirel.personalmatters.inputreport.domain.zzbeditor.passport;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 因私往来港澳台情况（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IPassportPojo, whose properties these fields repeat.
 */
@Data
public class IPassportPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String isRevise;

    private String createBy;

    private Date createDate;

    private String id;

    private String basicinfoId;

    private String updateBy;

    private String toArea;

    private String cardNo;

    private Date updateDate;

    private Date endDate;

    private String copyId;

    private String dataType;

    private Date startDate;

    private String cause;

    private String approveOrg;

    private String causeEntry;

    private String isSupply;

    private String supplyDate;
}
