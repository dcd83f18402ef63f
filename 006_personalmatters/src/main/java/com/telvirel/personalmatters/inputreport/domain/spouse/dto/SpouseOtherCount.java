/*
 * Pairs an encrypted-column name with a nullable Integer count.
 */
package com.telvirel.personalmatters.inputreport.domain.spouse.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

@EncryptDBBean
@Data
public class SpouseOtherCount {

    private Integer countNum;
    @EncryptDBColumn
    private String name;
}
