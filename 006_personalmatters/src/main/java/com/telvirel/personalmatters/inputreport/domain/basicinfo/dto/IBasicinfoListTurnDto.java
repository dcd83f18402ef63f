/*
 * Row of person and unit values plus inUnitId and turnoutDate, both Strings, with isTransfer also
 * held as a String. Under EncryptDBBean, a0101 and a0184 are the EncryptDBColumn fields, and
 * Lombok @Data generates accessors, toString and all-field equality.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@EncryptDBBean
@Data
public class IBasicinfoListTurnDto {

    private String isTransfer;
    private String id;
    @EncryptDBColumn
    private String a0101;
    @TranslateAtt(typeFlag = "sex")
    private String a0104;
    @EncryptDBColumn
    private String a0184;
    @TranslateAtt(typeFlag = "ethnic")
    private String a0117;
    private String unitId;
    private String unitName;
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String inUnitId;
    private String turnoutDate;
}
