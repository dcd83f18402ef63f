/*
 * Import row for one insurance policy with all fields Strings; under the EncryptDBBean marker only
 * idCard and name carry EncryptDBColumn, matching the tags on CheckFbInsuranceDO.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

/**
 * 核查结果导入（重点核查）传输对象
 */
@Data
@EncryptDBBean
public class CheckImportInsurance {

    private String id;
    private String autoCompare;
    private String currency;
    @EncryptDBColumn
    private String idCard;
    private String insuranceCode;
    private String insuranceName;
    private String isSystem;
    @EncryptDBColumn
    private String name;
    /**
     * premium is text, so totals need parsing.
     */
    private String premium;
    private String relation;
    private String relationNum;
}
