/*
 * Holds one paid intermediary or legal-service record from the editor file with mixed value types:
 * receivedCapital and personalCapital are Double, businessTotal is BigDecimal, and registerCapital
 * and proportion are String. Lombok equals and hashCode compare only the fields declared here, not
 * those of IBasePojoForZzbeditor.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor.agencybusiness;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 有偿社会中介和法律服务机构（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IAgencyBusinessPojo, whose properties these fields repeat.
 */
@Data
public class IAgencyBusinessPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String detail;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private String shareholderState;

    private Double receivedCapital;

    private String standardAffirm;

    private String name;

    private String businessName;

    private String changeDateMonth;

    private String changeDateText;

    private String entryDateMonth;

    private String entryDateText;

    private String createBy;

    private Date createDate;

    private String relation;

    private String updateBy;

    private Date updateDate;

    private String isSupply;

    private String supplyDate;

    private String isRevise;

    private String isCopy;

    /**
     * establishDate is a String here, whereas DulyAgencyBusinessForZzbeditor stores it as a Date.
     */
    private String establishDate;

    private String operateScope;

    private String operatePlace;

    private String region;

    private String city;

    private String interestState;

    /**
     * businessTotal is BigDecimal, while IBusinessPojoForZzbeditor keeps the same-named property
     * as a String.
     */
    private BigDecimal businessTotal;

    private String agencyType;

    private Double personalCapital;

    private String creditCode;

    private String operationType;

    private String practiceName;

    private String practiceCode;

    private String positionState;

    private String position;

    private String dataType;

    private String agencyEntry;

    private String registerCapital;

    private String operationEntry;

    private String proportion;

    /**
     * Besides createDate and updateDate, changeDate and entryDate are the only Date fields; each
     * sits beside its ...Month and ...Text String companions.
     */
    private Date changeDate;

    private Date entryDate;
}
