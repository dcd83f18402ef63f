/*
 * Holds one insurance row for a preview, with every value kept as a string and Lombok generating
 * the accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
@EncryptDBBean
public class IInsuranceWord extends OldDataBaseEntity {

    @EncryptDBColumn
    private String name;

    private String insuranceName;
    
    private String insuranceCode;

    private String insuranceCo;

    /**
     * Premium is plain text, so nothing here parses or checks it as a number.
     */
    private String premium;

}
