/*
 * Carries one marriage registration record covering both parties, each with name, id card, card
 * type, id type and nationality. It also holds registerDate in raw form and registerDateFormat
 * beside it. The four identifying fields (idCard, name, spouseIdCard and spouseName) are flagged
 * @EncryptDBColumn, matching the flagged fields of CheckFbMzPojo.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

/**
 * 查核反馈（重点核查）传输对象
 */
@Data
@EncryptDBBean
public class CheckFbMzDto {

    private String cardType;
    @EncryptDBColumn
    private String idCard;
    private String idType;
    private String maritalStatus;
    @EncryptDBColumn
    private String name;
    private String nationality;
    private String registerDate;
    private String registerDateFormat;
    private String registerType;
    private String remark;
    private String sex;
    private String spouseCardType;
    @EncryptDBColumn
    private String spouseIdCard;
    private String spouseIdType;
    @EncryptDBColumn
    private String spouseName;
    private String spouseNationality;
    private String target;
}
