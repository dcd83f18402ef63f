/*
 * Holds the same fields, types and TranslateAtt flags as IAbroadNoDto and IAbroadNoListDto, so
 * values can move between the three field by field without conversion. It extends IBasePojo, and
 * with callSuper false the Lombok-generated equals and hashCode read only the fields declared in
 * this class, never the inherited ones.
 */
package com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class IAbroadNoPojo extends IBasePojo {

    private String isRevise;
    @TranslateAtt(typeFlag = "passportPs")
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
    private Date updateDate;
    private String isSupply;
    @JSONField(format = "yyyy-MM-dd")
    private String supplyDate;
    private String isCopy;
    private String copyId;
    private String dataType;
    private String remarkEntry;
}
