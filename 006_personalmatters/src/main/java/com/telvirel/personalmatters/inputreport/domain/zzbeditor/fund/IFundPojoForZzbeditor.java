package com.telvirel.personalmatters.inputreport.domain.zzbeditor.fund;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 基金（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IFundPojo, whose properties these fields repeat.
 */
@Data
public class IFundPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String fundName;

    private String fundCode;

    private Double share;

    private Double marketValue;

    private String id;

    private String createBy;

    private Date createDate;

    private Integer serialNum;

    private String basicinfoId;

    private String name;

    private String updateBy;

    private Date updateDate;

    private String spouseId;

    private String relation;

    private String isSupply;

    private String supplyDate;

    private String isRevise;

    private String isCopy;

    private String reportDate;

    private String relationText;

    private String dataType;

    private Integer count;
}
