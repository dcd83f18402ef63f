package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：投资企业（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through DulyBusiness, whose properties these fields repeat.
 */
@Data
public class DulyBusinessForZzbeditor extends IBasePojoForZzbeditor {

    private String detail;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private Date createDate;

    private Date updateDate;

    private String createBy;

    private String updateBy;

    private String dataType;

    private String businessType;

    private String registerType;

    private String shareholderState;

    private String positionState;

    private String standardAffirm;

    private String name;

    private String creditCode;

    private String businessName;

    private String businessEntry;

    private String registerEntry;

    private String registerCapital;

    private String personalCapital;

    private String proportion;

    private String changeDate;

    private String receivedCapital;

    private String position;

    private String positionDate;

    private String relation;

    private Date establishDate;

    private String operateScope;

    private String region;

    private String city;

    private String operatePlace;

    private String interestState;
}
