/*
 * Holds one passport or travel-document record with its type, number, issue and validity dates,
 * storage place, custodian, supplement flags and report metadata. Lombok @Data generates the
 * accessors, equals, hashCode and toString. @EncryptDBBean marks the class, and idCard is the only
 * field tagged @EncryptDBColumn. Several fields carry TranslateAtt type flags.
 */
package com.telvirel.personalmatters.inputreport.domain.passporno.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
@EncryptDBBean
public class PassportNoBasic {
    /**
     * id and basicinfoId are plain Strings. Nothing in this class generates or checks them, so
     * callers must set both.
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
    @JSONField(format="yyyy-MM-dd")
    private String issueDate;
    /**
     * 有效日期
     */
    @JSONField(format="yyyy-MM-dd")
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
     * 是否修改补录
     */
    private String isRevise;
    /**
     * 录入备注
     */
    private String remarkEntry;

    /**
     *身份证
     */
    @EncryptDBColumn
    private String idCard;
    /**
     * 上报时间
     */
    private String reportDate;
    /**
     * 上报类型
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    /**
     * 年份
     */
    private String year;
}
