/*
 * Carries one imported spreadsheet row. Only idCard and name carry the EncryptDBColumn marker
 * inside this EncryptDBBean class; the other fields are plain strings.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

/**
 * 核查方案（重点核查）传输对象
 */
@Data
@EncryptDBBean
public class ImportExcelDto {

    private String domicileAdd;
    @EncryptDBColumn
    private String idCard;
    private String liveToge;
    @EncryptDBColumn
    private String name;
    private String regionEver;
    private String regionNow;
    private String reportDate;
    /**
     * rowNum is kept as a String.
     */
    private String rowNum;
    private String sex;
    private String target;
}
