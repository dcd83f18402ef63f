/*
 * Carries one outbound-travel entry linked to its report by basicinfoId: who travelled, their
 * relation, the place, the date and the category. Lombok @Data generates plain, unchained setters
 * plus getters, equals, hashCode and toString over these fields.
 */
package com.telvirel.personalmatters.inputreport.domain.emigrate.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import lombok.Data;

/**
 * 出国出境表
 */
@EncryptDBBean
@Data
public class EmigrateList {

    private String id;
    /**
     * 关联报告表id
     */
    private String basicinfoId;
    /**
     * The only field here marked EncryptDBColumn; Lombok names its accessors getEName and
     * setEName.
     */
    @EncryptDBColumn
    private String eName;
    /**
     * 与本人身份关系
     */
    @TranslateAtt(typeFlag = "relation")
    private String relation;

    /**
     * 地点（因私出国、因私出境地点）
     */
    private String region;
    /**
     * 因私出国属地
     */
    private String city;
    /**
     * 证件号码
     */
    private String cardNo;
    /**
     * 出境类型
     */
    @TranslateAtt(typeFlag = "emigSta")
    private String emigCtg;
    /**
     * The date is held in three string fields, and this class checks no format on any of them.
     */
    private String emigDate;
    private String emigDateMonth;

    private String emigDateText;
    /**
     * 备注
     */
    @TranslateAtt(typeFlag = "emigMrk")
    private String remark;

    /**
     * 因私出国类型
     * */
    private String emigType;

    /**
     * Translated with the boolean type flag, yet stored as a string.
     */
    @TranslateAtt(typeFlag = "boolean")
    private String intermarryFlag;

    @TranslateAtt(typeFlag = "intermarryTp")
    private String intermarryType;

    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String remarkEntry;
}
