/*
 * Uses the same fields as IIntermarryFsWord, with a3601 and spouseName marked by @EncryptDBColumn,
 * but adds a translation marker on region.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
@EncryptDBBean
public class IIntermarryHmtWord extends OldDataBaseEntity {

    @EncryptDBColumn
    private String a3601;

    @EncryptDBColumn
    private String spouseName;

    @TranslateAtt(typeFlag = "specialReg")
    private String region;

    private String workUnit;

    private String position;

    private String registerDate;

}
