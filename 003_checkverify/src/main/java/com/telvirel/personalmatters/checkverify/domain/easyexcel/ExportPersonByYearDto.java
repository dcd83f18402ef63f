/*
 * Holds one exported row of person data, with accessors generated by Lombok's @Data. The name
 * field carries the project's EncryptDBColumn marker, and the class carries the EncryptDBBean
 * marker.
 */
package com.telvirel.personalmatters.checkverify.domain.easyexcel;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

@EncryptDBBean
@Data
public class ExportPersonByYearDto {

    private String securityClass;
    private int rowNum;
    @EncryptDBColumn
    private String name;
    private String sex;

    private String workUnit;

    private String position;

    private String unitPosition;

    private String schemeName;
}
