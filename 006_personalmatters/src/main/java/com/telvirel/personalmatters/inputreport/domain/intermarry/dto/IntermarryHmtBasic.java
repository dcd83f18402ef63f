/*
 * A Lombok @Data holder whose getters, setters, equals, hashCode and toString are generated from
 * the fields below. The entry is linked to a parent record through basicinfoId. The class carries
 * @EncryptDBBean, and only spouseName and idCard are marked @EncryptDBColumn. Coded fields name
 * the code list they belong to through a @TranslateAtt typeFlag.
 */
package com.telvirel.personalmatters.inputreport.domain.intermarry.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

@EncryptDBBean
@lombok.Data
public class IntermarryHmtBasic {
    private String id;
    private String basicinfoId;
    private String hmtName;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    @EncryptDBColumn
    private String spouseName;
    @TranslateAtt(typeFlag = "unintMarSt")
    private String interMarSt;

    @TranslateAtt(typeFlag = "specialReg")
    private String region;
    private String workUnit;
    private String position;

    /**
     * Uses the same unintMarSt typeFlag as interMarSt, so both fields are tagged against one code
     * list.
     */
    @TranslateAtt(typeFlag = "unintMarSt")
    private String intermarryType;
    @JSONField(format="yyyy-MM-dd")
    private String registerDate;
    private String isSupply;
    private String isRevise;
    @EncryptDBColumn
    private String idCard;
    private String reportDate;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;

    private String year;
}
