/*
 * Data holder for one non-key person's check state, with the same check fields as
 * CheckStateKeyPojo but a seal-up time in place of the report fields; Lombok equality ignores the
 * fields of IBasePojo.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

import java.sql.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description 非关键人 pojo
 **/
@Data
@EqualsAndHashCode(callSuper = false)
@EncryptDBBean
public class CheckStatePojo extends IBasePojo {
    private String id;
    private String schemeId;
    private String basicinfoId;
    private String checkState;
    private String checkDate;
    private String checkType;
    private Integer checkYear;
    private Integer checkEnd;
    private String unitName;
    @EncryptDBColumn
    private String idCard;
    /**
     * Typed as java.sql.Date, while checkDate is kept as a String.
     */
    private Date sealUpTime;

}
