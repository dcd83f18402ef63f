package com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseas;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 国（境）外存款（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IOverseasDepositPojo, whose properties these fields repeat.
 */
@Data
public class IOverseasDepositPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String currency;

    private String rmb;

    private Double sumMoney;

    private String country;

    private String city;

    private String bank;

    private String isCopy;

    private String createBy;

    private Date createDate;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private String relation;

    private String name;

    private String updateBy;

    private Date updateDate;

    private String isSupply;

    private String supplyDate;

    private String reportDate;

    private String dataType;
}
