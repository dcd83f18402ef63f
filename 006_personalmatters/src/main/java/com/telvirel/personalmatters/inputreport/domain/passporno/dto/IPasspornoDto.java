/*
 * Carries one passport record with audit, copy and supplement markers. The record holds the card
 * number, the issue and validity dates, the safekeeping state and custodian, the pass type, and
 * remark with its free-text entry. The class builds on the inherited IBasePojo fields.
 */
package com.telvirel.personalmatters.inputreport.domain.passporno.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here. Two
 * instances that differ only in inherited IBasePojo fields therefore count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class IPasspornoDto extends IBasePojo {

    private String id;
    private String basicinfoId;
    private Date validityDate;
    private String cardNo;
    private Date issueDate;
    @TranslateAtt(typeFlag = "safekeep")
    private String safekeep;
    private String custodian;
    private String remark;
    @TranslateAtt(typeFlag = "passType")
    private String passType;
    private String isRevise;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String isSupply;
    private String supplyDate;
    private String isCopy;
    private String copyId;
    private String dataType;
    /**
     * A plain String next to remark, which carries a translation typeFlag. This field carries
     * none, so its text is kept as entered.
     */
    private String remarkEntry;
}
