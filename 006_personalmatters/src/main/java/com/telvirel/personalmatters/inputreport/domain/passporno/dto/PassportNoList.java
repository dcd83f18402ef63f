/*
 * List-view counterpart of PassportNoBasic. It carries the same document fields and adds
 * supplyDate, but it has no idCard, report date, report type or year. It also has neither the
 * encryption markers nor the JSON date format annotations.
 */
package com.telvirel.personalmatters.inputreport.domain.passporno.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
public class PassportNoList {
    /**
     * Both ids are plain Strings that callers must set.
     */
    private String id;
    private String basicinfoId;
    /**
     * 证件类型
     */
    @TranslateAtt(typeFlag = "passType")
    private String passType;
    /**
     * 证件号码
     */
    private String cardNo;
    /**
     * 签发日期
     */
    private String issueDate;
    /**
     * 有效日期
     */
    private String validityDate;
    /**
     * 存放处
     */
    @TranslateAtt(typeFlag = "safekeep")
    private String safekeep;
    /**
     * 保管人
     */
    private String custodian;
    /**
     * 备注
     */
    @TranslateAtt(typeFlag = "passportPs")
    private String remark;
    /**
     * 是否补录信息
     */
    private String isSupply;
    /**
     * 补录日期
     */
    private String supplyDate;
    /**
     * 是否修改补录
     */
    private String isRevise;
    /**
     * 录入备注
     */
    private String remarkEntry;
}
