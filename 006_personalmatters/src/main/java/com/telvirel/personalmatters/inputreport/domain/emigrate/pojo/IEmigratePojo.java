/*
 * A Lombok @Data row extending IBasePojo, returned as a list by
 * StaFilterConditionMapper.getEmigrateList, with the same fields as the two emigrate DTOs. equals
 * and hashCode ignore inherited IBasePojo state because callSuper is false. Two rows that differ
 * only there compare equal and collapse to one entry in a HashSet.
 */
package com.telvirel.personalmatters.inputreport.domain.emigrate.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EncryptDBBean
@Data
@EqualsAndHashCode(callSuper = false)
public class IEmigratePojo extends IBasePojo {

    private String isRevise;
    @EncryptDBColumn
    private String a3601;
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;
    private String region;
    private String city;
    private String cardNo;
    @TranslateAtt(typeFlag = "emigCtg")
    private String emigCtg;
    private Date emigDate;
    @TranslateAtt(typeFlag = "emigMrk")
    private String remark;
    private String createBy;
    private Date createDate;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private String updateBy;
    private String emigDateMonth;
    private String emigDateText;
    private Date updateDate;
    private String isCopy;
    private String copyId;
    private String isSupply;
    private String supplyDate;
    private String remarkEntry;
    private String dataType;
    /**
     * intermarryFlag carries the "boolean" typeFlag yet is declared as a String, so its setter
     * accepts any text.
     */
    @TranslateAtt(typeFlag = "boolean")
    private String intermarryFlag;
    @TranslateAtt(typeFlag = "intermarryTp")
    private String intermarryType;
}
