/*
 * Data holder for one key person's check state, with scheme, basic-info, unit, check and report
 * fields; Lombok generates the accessors, and equals and hashCode use only the fields declared
 * here, not those of IBasePojo.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description 关键人 pojo
 **/
@Data
@EqualsAndHashCode(callSuper = false)
@EncryptDBBean
public class CheckStateKeyPojo extends IBasePojo {
    private String id;
    private String schemeId;
    private String basicinfoId;
    private String checkState;
    private String checkDate;
    private String checkType;
    private Integer checkYear;
    private Integer checkEnd;
    private String unitName;
    /**
     * idCard is the only field in this class annotated EncryptDBColumn.
     */
    @EncryptDBColumn
    private String idCard;
    private String reportDate;
    private Integer reportYear;
}
