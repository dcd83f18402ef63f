package com.telvirel.personalmatters.inputreport.domain.zzbeditor.insurance;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 投资型保险（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IInsurancePojo, whose properties these fields repeat.
 */
@Data
public class IInsurancePojoForZzbeditor extends IBasePojoForZzbeditor {

    private String insuranceName;

    private String insuranceCode;

    private String insuranceCo;

    private Double premium;

    private String isCopy;

    private String createBy;

    private Date createDate;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private String relation;

    private String name;

    private Integer serialNum;

    private String updateBy;

    private Date updateDate;

    private String isSupply;

    private String supplyDate;

    private String reportDate;

    private String relationText;

    private String dataType;

    private Integer count;
}
