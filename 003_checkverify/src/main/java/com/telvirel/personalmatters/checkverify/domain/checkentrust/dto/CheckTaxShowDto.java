/*
 * Carries a business credit code and name with a person's name, spouse name and relation, as a
 * Lombok @Data bean.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

@EncryptDBBean
@Data
public class CheckTaxShowDto {
    private String creditCode;
    private String businessName;
    /**
     * Only name and spouseName are marked for encrypted database columns.
     */
    @EncryptDBColumn
    private String name;
    @EncryptDBColumn
    private String spouseName;
    private String relation;
}
