/*
 * Persistence-side passport record. It covers the card number, the issue and validity dates,
 * safekeeping state and custodian, pass type, remark, and the revise, copy and supplement markers,
 * on top of IBasePojo.
 */
package com.telvirel.personalmatters.inputreport.domain.passporno.pojo;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * equals and hashCode skip the superclass because callSuper is false. Records that differ only in
 * inherited IBasePojo fields are therefore treated as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class IPasspornoPojo extends IBasePojo {

    private String isRevise;
    private String remark;
    private String cardNo;
    private Date issueDate;
    private Date validityDate;
    @TranslateAtt(typeFlag = "safekeep")
    private String safekeep;
    private String custodian;
    private String createBy;
    private Date createDate;
    private String id;
    private String basicinfoId;
    private String updateBy;
    @TranslateAtt(typeFlag = "passType")
    private String passType;
    private Date updateDate;
    private String isSupply;
    private String supplyDate;
    private String isCopy;
    private String copyId;
    private String dataType;
    private String remarkEntry;
}
