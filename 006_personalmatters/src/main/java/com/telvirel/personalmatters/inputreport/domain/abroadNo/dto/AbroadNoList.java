package com.telvirel.personalmatters.inputreport.domain.abroadNo.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * 证件列表DTO
 *
 */
@Data
public class AbroadNoList {

    /**
     * id
     */
    private String id;

    /**
     * 基本信息id
     */
    private String basicinfoId;

    /**
     * 证件号
     */
    private String cardNo;

    /**
     * 发证日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private String issueDate;

    /**
     * 证件有效期
     */
    @JSONField(format = "yyyy-MM-dd")
    private String validityDate;

    /**
     * 保存机构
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
     * 录入备注
     */
    private String remarkEntry;

    /**
     * 是否补录
     */
    private String isSupply;

    /**
     * 补录日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private String supplyDate;

    /**
     * 是否修订
     */
    private String isRevise;

}
