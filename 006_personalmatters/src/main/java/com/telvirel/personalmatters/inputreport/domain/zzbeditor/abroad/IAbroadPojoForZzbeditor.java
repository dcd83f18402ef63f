package com.telvirel.personalmatters.inputreport.domain.zzbeditor.abroad;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 因私出国（境）情况（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IAbroadPojo, whose properties these fields repeat.
 */
@Data
public class IAbroadPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String isRevise;

    private String createBy;

    private Date createDate;

    private String id;

    private String basicinfoId;

    private String toArea;

    private String updateBy;

    private String cardNo;

    private Date updateDate;

    private String dataType;

    private Date startDate;

    private Date endDate;

    private String cause;

    private String approveOrg;

    private String causeEntry;

    private String isSupply;

    private String supplyDate;
}
