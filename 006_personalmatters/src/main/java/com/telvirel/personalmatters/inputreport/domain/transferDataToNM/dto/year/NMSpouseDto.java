package com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.year;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * 年度申报-亲属及其配偶
 */
@Data
@EncryptDBBean
public class NMSpouseDto {

    // 称谓
    @TranslateAtt(typeFlag = "relation")
    @JsonProperty("relation")
    private String relation;

    // 姓名
    @EncryptDBColumn
    @JsonProperty("name")
    private String name;

    // 证件类型
    @TranslateAtt(typeFlag = "cardType")
    @JsonProperty("cardType")
    private String cardType;

    // 证件号码
    @EncryptDBColumn
    @JsonProperty("idCard")
    private String idCard;

    // 是否共同生活
    @TranslateAtt(typeFlag = "liveToge")
    @JsonProperty("liveToge")
    private String liveToge;

    // 配偶姓名
    @EncryptDBColumn
    @JsonProperty("spouseName")
    private String spouseName;
}
