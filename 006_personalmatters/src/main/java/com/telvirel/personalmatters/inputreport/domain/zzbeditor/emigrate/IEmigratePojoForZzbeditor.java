package com.telvirel.personalmatters.inputreport.domain.zzbeditor.emigrate;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 移居国（境）外情况（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IEmigratePojo, whose properties these fields repeat.
 */
@Data
public class IEmigratePojoForZzbeditor extends IBasePojoForZzbeditor {

    private String isRevise;

    private String a3601;

    private String a3604a;

    private String region;

    private String city;

    private String cardNo;

    private String emigCtg;

    private Date emigDate;

    private String remark;

    private String createBy;

    private Date createDate;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private String updateBy;

    private String emigDateMonth;

    private String emigDateText;

    private Date updateDate;

    private String isCopy;

    private String copyId;

    private String isSupply;

    private String supplyDate;

    private String remarkEntry;

    private String dataType;

    private String intermarryFlag;

    private String intermarryType;
}
