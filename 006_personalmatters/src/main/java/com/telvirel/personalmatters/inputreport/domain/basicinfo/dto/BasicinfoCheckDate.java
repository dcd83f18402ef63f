/*
 * Holds a person's basic fields for validation, with the name and ID number marked for database
 * encryption. Lombok @Data generates the accessors, except the unitType pair written here.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>Title:用于校验</p>
 */
@EncryptDBBean
@Data
public class BasicinfoCheckDate {
    /**
     * SYSAT02 备注
     */
    private String a0501B;
    /**
     * sysat01
     */
    private String rank;

    /**
     * sysat01
     */
    private String unitType;
    /**
     * Trims on both read and write, so "  A " becomes "A"; StringUtils.trim returns null for null
     * input.
     */
    public String getUnitType() {
        return StringUtils.trim(unitType);
    }
    public void setUnitType(String unitType) {
        this.unitType = StringUtils.trim(unitType);
    }

    @EncryptDBColumn
    private String a0101;
    @EncryptDBColumn
    private String a0184;
    private String a0141;
    private String a0104;
    private String a0117;
    private String a0111A;

    /**
     * 在职情况
     */
    private String onJob;

    private String workUnit;
    private String a0192;
}
