/*
 * Carries one row of store data identifiers back from the mapper queries. Lombok's @Data supplies
 * accessors, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.verification.domain.store.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

@EncryptDBBean
@Data
public class ReturnDataDto {
    private String dataType;
    private String checkTime;
    private String basicInfoId;
    private String batchId;
    private String candidateId;
    private String resultId;
    private Integer year;
    /**
     * This is the only field marked EncryptDBColumn, inside a bean marked EncryptDBBean.
     */
    @EncryptDBColumn
    private String a0184;
    private String nameListId;
}
