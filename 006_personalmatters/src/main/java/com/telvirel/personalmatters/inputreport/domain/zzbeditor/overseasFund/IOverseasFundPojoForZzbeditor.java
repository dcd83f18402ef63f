package com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasFund;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 国（境）外基金（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IOverseasFundPojo, whose properties these fields repeat.
 */
@Data
public class IOverseasFundPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String name;

    private String relation;

    private String productName;

    private String productCode;

    private String currency;

    private String country;

    private Double quantity;

    private Double marketValue;

    private String createBy;

    private Date createDate;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private String updateBy;

    private Date updateDate;

    private String isCopy;

    private String rmb;

    private String isSupply;

    private String supplyDate;

    private String dataType;

    private Integer count;
}
