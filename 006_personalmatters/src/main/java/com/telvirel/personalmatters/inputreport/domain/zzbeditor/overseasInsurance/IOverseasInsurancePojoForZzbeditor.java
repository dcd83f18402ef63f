package com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasInsurance;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 国（境）外投资型保险（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IOverseasInsurancePojo, whose properties these fields repeat.
 */
@Data
public class IOverseasInsurancePojoForZzbeditor extends IBasePojoForZzbeditor {

    private String name;

    private String relation;

    private String productName;

    private String productCode;

    private String currency;

    private String country;

    private String productCompany;

    private Double investment;

    private String isCopy;

    private String createBy;

    private Date createDate;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private String updateBy;

    private Date updateDate;

    private String rmb;

    private String isSupply;

    private String supplyDate;

    private String dataType;

    private Integer count;
}
