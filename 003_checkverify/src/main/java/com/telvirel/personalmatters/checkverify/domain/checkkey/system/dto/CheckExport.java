/*
 * Bundles one exported verification record: the person's flat fields plus a nested
 * CheckBasicinfoPojo and CheckSpousePojo. The EncryptDBColumn marker sits on idCard, name,
 * spouseIdCard and spouseName in this class, and the nested CheckSpousePojo carries its own
 * markers. Because of @Data, equals and hashCode also compare both nested objects.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto;

import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

/**
 * 系统设置（重点核查）传输对象
 */
@Data
@EncryptDBBean
public class CheckExport {

    private String id;
    private String assistUnit;
    /**
     * Null until set; it is a separate object from the flat basicinfoId.
     */
    private CheckBasicinfoPojo basicInfo;
    private String batchNo;
    private String checkInfo;
    private String checkResult;
    /**
     * Null until set; spouseId, spouseIdCard and spouseName are separate flat copies that are not
     * filled from it.
     */
    private CheckSpousePojo checkSpouse;
    private String checkType;
    private String entrustId;
    @EncryptDBColumn
    private String idCard;
    private String isLegal;
    private String letterNumber;
    private String liveToge;
    @EncryptDBColumn
    private String name;
    private String organ;
    private String position;
    private String randomState;
    private String regionEver;
    private String regionNow;
    private String relation;
    private String reportDate;
    private String schemeId;
    private String sex;
    private String spouseId;
    private String target;
    private String workUnit;
    private String year;
    private String basicinfoId;
    private String cardType;
    private String domicileAdd;
    private String proDomicileAdd;
    @EncryptDBColumn
    private String spouseIdCard;
    @EncryptDBColumn
    private String spouseName;
}
