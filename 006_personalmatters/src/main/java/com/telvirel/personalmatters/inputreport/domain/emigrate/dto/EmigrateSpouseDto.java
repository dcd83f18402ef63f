/*
 * Holds one spouse's emigration record, tied to a basic-info entry and a spouse entry, as a Lombok
 * data class; some fields carry encryption-column or translation annotations keyed by a type flag.
 */
package com.telvirel.personalmatters.inputreport.domain.emigrate.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so a new
 * field also joins equality.
 */
@Data
@EncryptDBBean
public class EmigrateSpouseDto {
    private String id;  //编号

    private String basicinfoId;  //基础信息编号

    private String spouseId;  //配偶编号

    @EncryptDBColumn
    private String spouseName;  //配偶姓名

    @EncryptDBColumn
    private String idCard;  //配偶 证件编号

    @TranslateAtt(typeFlag = "sex")
    private String sex; // 配偶性别

    @EncryptDBColumn
    private String a3601;

    private String a3604a;

    private String region;

    private String city;

    private String cardNo;

    @TranslateAtt(typeFlag = "emigCtg")
    private String emigCtg;

    private String emigType;

    @JSONField(format = "yyyy-MM-dd")
    private String emigDate;

    private String emigDateMonth;

    private String emigDateText;

    //备注
    @TranslateAtt(typeFlag = "emigMrk")
    private String remark;

    @TranslateAtt(typeFlag = "boolean")
    private String intermarryFlag;

    //通婚类型
    @TranslateAtt(typeFlag = "intermarryTp")
    private String intermarryType;

    /**
     * Unlike remark, this field has no translation annotation, so it keeps its raw value.
     */
    private String remarkEntry;  //备注
}
