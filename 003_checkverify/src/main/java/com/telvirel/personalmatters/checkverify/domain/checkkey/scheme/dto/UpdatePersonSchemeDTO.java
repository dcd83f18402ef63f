/*
 * Carries identifiers and check details for a person scheme update, with Lombok accessors; idCard
 * is marked for encryptDB handling, and two codes for translation.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@EncryptDBBean
@Data
public class UpdatePersonSchemeDTO {
    private String bid;
    private String sid;
    private String nid;
    @EncryptDBColumn
    private String idCard;
    @TranslateAtt(typeFlag = "signCheckType")
    private String checkType;
    private String number;
    private String letterNumber;
    /**
     * The fastjson yyyy-MM-dd pattern is declared on a String field.
     */
    @JSONField(format = "yyyy-MM-dd")
    private String checkDate;
    @TranslateAtt(typeFlag = "isContrast")
    private String isContrast;
}
