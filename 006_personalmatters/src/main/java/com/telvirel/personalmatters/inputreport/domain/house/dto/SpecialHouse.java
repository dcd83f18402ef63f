/*
 * Holds one special-property record as a flat Lombok bean: report and person fields first, then
 * property details, with annotations marking which fields get translation lookup, column
 * encryption or input comparison. Lombok @Data supplies the accessors, equals, hashCode and
 * toString, and only unitType has a hand-written getter.
 */
package com.telvirel.personalmatters.inputreport.domain.house.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * 功能描述:SpecialHouse 类（特殊房产）
 */
@EncryptDBBean
@Data
public class SpecialHouse {
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    private String pdfFile;
    private String id;
    private String basicinfoId;
    @EncryptDBColumn
    private String a0101;
    private String workUnit;
    private String a0192;
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;
    @TranslateAtt(typeFlag = "politic")
    private String a0141;
    @TranslateAtt(typeFlag = "politic")
    private String a3921;
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;
    @EncryptDBColumn
    private String a0184;

    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
    private String reportDate;
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;
    @EncryptDBColumn
    private String spName;

    @TranslateAtt(typeFlag = "houseIn,houseOut")
    @InputCompare
    private String source;
    @InputCompare
    private String address;
    @InputCompare
    private String area;
    @TranslateAtt(typeFlag = "houseNat")
    @InputCompare
    private String nature;
    @InputCompare
    private String tradeTime;
    @InputCompare
    private String tradePrice;
    private String internalRank;

    @InputCompare
    private String relation;
    private String spouseId;
    @InputCompare
    private String ownerInput;//产权
    @InputCompare
    private String sourceEntry;
    @InputCompare
    private String natureEntry;
    private String attirtubeValue;
    
    /**
     * This replaces Lombok's getter: it trims surrounding whitespace, so " 02 " comes back as
     * "02", and it returns null unchanged. Lombok's equals, hashCode and toString read fields
     * through getters by default, so they also see the trimmed value.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }
    
}
