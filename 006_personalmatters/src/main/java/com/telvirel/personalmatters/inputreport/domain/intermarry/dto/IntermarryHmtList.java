/*
 * A Lombok @Getter/@Setter holder, with no generated equals, hashCode or toString. It has
 * IntermarryHmtBasic's fields minus idCard, reportDate, reportType and year, plus a supplyDate.
 * Only spouseName carries @EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.intermarry.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

@EncryptDBBean
@lombok.Getter
@lombok.Setter
public class IntermarryHmtList {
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
    private String registerDate;
    private String intermarryType;
    private String isSupply;
    private String supplyDate;
    private String isRevise;

}
