/*
 * Holds one record of string fields as a Lombok @Data bean, which generates getters, setters,
 * equals, hashCode and toString; the class and two columns carry encryption markers, and several
 * fields carry translation type flags.
 */
package com.telvirel.personalmatters.inputreport.domain.employ.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
@EncryptDBBean
public class EmployList {
    private String id;
    private String basicinfoId;
    private String eName;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    /**
     * spouseName and idCard are the only fields marked with EncryptDBColumn.
     */
    @EncryptDBColumn
    private String spouseName;
    @TranslateAtt(typeFlag = "liveToge")
    private String liveToge;
    private String cardType;
    @EncryptDBColumn
    private String idCard;
    private String workUnit;
    private String position;
    @TranslateAtt(typeFlag = "empUnTp")
    private String empUnTp;
    /**
     * isSenPst and overseas share the same boolean type flag.
     */
    @TranslateAtt(typeFlag = "boolean")
    private String isSenPst;
    @TranslateAtt(typeFlag = "boolean")
    private String overseas;
    private String empUnitTypeEntry;
    @TranslateAtt(typeFlag = "politic")
    private String politics;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
}
