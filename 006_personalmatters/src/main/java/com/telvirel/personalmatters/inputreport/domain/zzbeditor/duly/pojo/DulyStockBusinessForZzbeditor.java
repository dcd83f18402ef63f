package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：私募股权投资基金（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through DulyStockBusiness, whose properties these fields repeat.
 */
@Data
public class DulyStockBusinessForZzbeditor extends IBasePojoForZzbeditor {

    private String detail;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private Date createDate;

    private Date updateDate;

    private String createBy;

    private String updateBy;

    private String dataType;

    private String stockStandardAffirm;

    private String managerStandardAffirm;

    private String positionState;

    private String shareholderState;

    private String controllerState;

    private String name;

    private String stockName;

    private String stockCode;

    private String stockCapital;

    private String personalCapital;

    private String stockTo;

    private String signDate;

    private String dueDate;

    private String managerName;

    private String managerCode;

    private String paidCapital;

    private String proportion;

    private String paidDate;

    private String receivedCapital;

    private String position;

    private String positionDate;

    private String relation;

    private String managerScope;

    private String interestState;
}
