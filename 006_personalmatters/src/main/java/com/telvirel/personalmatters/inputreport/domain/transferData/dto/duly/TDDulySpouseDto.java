/*
 * Holds a relative's record with JSON keys matterInfo01 to matterInfo06, using Lombok for
 * accessors, chained setters that return this, equals, hashCode and toString. Lombok generates no
 * getter where one is written by hand, so the three written here take the place of the plain
 * getters.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import lombok.Data;
import lombok.experimental.Accessors;

@EncryptDBBean
@Data
@Accessors(chain = true)
public class TDDulySpouseDto {
    /** 关系类型*/
    @TranslateAtt(typeFlag = "relation")
    @JsonProperty("matterInfo01")
    private String relation;
    /** 姓名 */
    @EncryptDBColumn
    @JsonProperty("matterInfo02")
    private String name;
    /** 证件类型 */
    @TranslateAtt(typeFlag = "cardType")
    @JsonProperty("matterInfo03")
    private String cardType;
    /** 证件号码 */
    @JsonProperty("matterInfo04")
    private String idCard;
    /** 与本人是否生活在一起 */
    @TranslateAtt(typeFlag = "liveToge")
    @JsonProperty("matterInfo05")
    private String liveToge;
    /** 配偶子女的配偶姓名 */
    @JsonProperty("matterInfo06")
    private String spouseName;

    /**
     * Lombok's generated equals, hashCode and toString call existing getters, so for relation,
     * cardType and liveToge they use these TranslateUtil lookups rather than the stored codes.
     */
    public String getRelation() {
        return TranslateUtil.getCodeNameForCode("relation",relation);
    }

    public String getCardType() {
        return TranslateUtil.getCodeNameForCode("cardType",cardType);
    }

    public String getLiveToge() {
        return TranslateUtil.getCodeNameForCode("liveToge",liveToge);
    }

}
