/*
 * Carries one person's row for an entrustment person list, with a nested list of EntrustNameDto
 * entries; Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import java.util.List;

import lombok.Data;

@Data
@EncryptDBBean
public class EntrustNameListDto {
    private String id;

    /**
     * name, bName and bIdCard carry EncryptDBColumn under the class-level EncryptDBBean, while
     * idCard and workUnit carry no such mark.
     */
    @EncryptDBColumn
    private String name;


    @EncryptDBColumn
    private String bName;

    @EncryptDBColumn
    private String bIdCard;

    private String bWorkUnit;

    @TranslateAtt(typeFlag = "sex")
    private String sex;

    private String idCard;

    private String workUnit;

    private String basicinfoId;

    private List<EntrustNameDto> checkNameList;

    private String keyCheckType;
}
