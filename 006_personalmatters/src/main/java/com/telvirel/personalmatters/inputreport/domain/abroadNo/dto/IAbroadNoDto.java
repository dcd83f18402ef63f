/*
 * Mutable carrier for one record of this group, with issueDate, validityDate and the audit dates
 * as Date, and supplyDate as a String. It extends IBasePojo with callSuper false, so the
 * Lombok-generated equals and hashCode compare only the fields declared here. Two objects whose
 * own fields match but whose inherited fields differ therefore count as equal and share a hash
 * bucket.
 */
package com.telvirel.personalmatters.inputreport.domain.abroadNo.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class IAbroadNoDto extends IBasePojo {

    private String id;
    private String basicinfoId;
    private String cardNo;
    private Date issueDate;
    private Date validityDate;
    @TranslateAtt(typeFlag = "safekeep")
    private String safekeep;
    private String custodian;
    private String isRevise;
    @TranslateAtt(typeFlag = "passportPs")
    private String remark;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String isSupply;
    @JSONField(format = "yyyy-MM-dd")
    private String supplyDate;
    private String isCopy;
    private String copyId;
    private String dataType;
    private String remarkEntry;
}
