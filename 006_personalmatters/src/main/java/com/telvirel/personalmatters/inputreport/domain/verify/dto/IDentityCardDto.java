/*
 * Lombok @Data provides accessors; name and idCard carry @EncryptDBColumn and relation carries
 * @TranslateAtt with typeFlag relation, while basicinfoId and cardType have no annotation.
 */
package com.telvirel.personalmatters.inputreport.domain.verify.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * 身份证件列表的一行: 报告人及家庭成员的姓名、称谓和身份证件
 */
@EncryptDBBean
@Data
public class IDentityCardDto {

    private String basicinfoId;

    //姓名
    @EncryptDBColumn
    private String name;

    //称谓
    @TranslateAtt(typeFlag = "relation")
    private String relation;

    //证件类型
    private String cardType;

    //证件号码
    @EncryptDBColumn
    private String idCard;
}
