/*
 * Holds one invested-enterprise record from the editor file with mixed types: registerCapital,
 * personalCapital, receivedCapital and proportion are Double, businessTotal is String, and
 * changeDate and positionDate are Date next to their ...Month and ...Text Strings. Lombok equals
 * and hashCode use only these fields, not the inherited ones.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor.business;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 投资企业（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IBusinessPojo, whose properties these fields repeat.
 */
@Data
public class IBusinessPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String shareholderState;

    private Double receivedCapital;

    private String standardAffirm;

    private String id;

    private String createBy;

    private Date createDate;

    private String basicinfoId;

    /**
     * a3601 and a3604a are kept under these names as plain Strings.
     */
    private String a3601;

    private String businessName;

    private String changeDateMonth;

    private String changeDateText;

    private String positionDateMonth;

    private String positionDateText;

    private String updateBy;

    private Date updateDate;

    private String spouseId;

    private String a3604a;

    private String isSupply;

    private String supplyDate;

    private String isRevise;

    private String isCopy;

    private String establishDate;

    private String operateScope;

    private String operatePlace;

    private String registerPlace;

    private String city;

    private String interestState;

    private String registerType;

    private String dataType;

    private String businessType;

    private Double personalCapital;

    private String creditCode;

    private String positionState;

    private String position;

    private String remark;

    private String businessTotal;

    private String businessEntry;

    /**
     * registerCapital is Double here but String in IAgencyBusinessPojoForZzbeditor and
     * DulyAgencyBusinessForZzbeditor.
     */
    private Double registerCapital;

    private String registerEntry;

    /**
     * proportion is a Double, so text such as a value with a percent sign cannot be held here.
     */
    private Double proportion;

    private Date changeDate;

    private Date positionDate;
}
