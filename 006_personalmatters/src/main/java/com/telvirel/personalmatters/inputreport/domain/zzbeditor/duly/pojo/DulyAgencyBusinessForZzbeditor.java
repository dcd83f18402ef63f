/*
 * Holds one 届中述责 intermediary record from the editor file in which amounts and dates are Strings,
 * including registerCapital, personalCapital, proportion, receivedCapital, changeDate and
 * entryDate; only createDate, updateDate and establishDate are Date. Lombok equals and hashCode
 * cover only fields declared here.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：有偿社会中介和法律服务机构（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through DulyAgencyBusiness, whose properties these fields repeat.
 */
@Data
public class DulyAgencyBusinessForZzbeditor extends IBasePojoForZzbeditor {

    private String detail;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private Date createDate;

    private Date updateDate;

    private String createBy;

    private String updateBy;

    private String dataType;

    private String agencyType;

    private String operationType;

    private String shareholderState;

    private String positionState;

    private String standardAffirm;

    private String name;

    private String practiceName;

    private String practiceCode;

    private String businessName;

    private String creditCode;

    private String agencyEntry;

    private String operationEntry;

    private String registerCapital;

    private String personalCapital;

    private String proportion;

    /**
     * changeDate and entryDate have no ...Month or ...Text companions here, unlike
     * IAgencyBusinessPojoForZzbeditor.
     */
    private String changeDate;

    private String receivedCapital;

    private String position;

    private String entryDate;

    private String relation;

    private String operateScope;

    /**
     * establishDate is a Date here although IAgencyBusinessPojoForZzbeditor keeps it as a String,
     * so copying between them needs a conversion.
     */
    private Date establishDate;

    private String region;

    private String city;

    private String operatePlace;

    private String interestState;
}
