/*
 * Carries one imported insurance row: the fields of the insurance insert parameter plus
 * checkNameId, target and reportName, with reportName joining name and idCard as EncryptDBColumn
 * fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class CheckRandomImportInsurance {

    private String id;
    private String fid;
    private String currency;
    private String dataDate;
    @EncryptDBColumn
    private String idCard;
    private String insuranceCo;
    private String insuranceCode;
    private String insuranceName;
    @EncryptDBColumn
    private String name;
    /**
     * premium stays a String, so sums over imported rows must parse it and handle blank values
     * first.
     */
    private String premium;
    private String remark;
    private String serialNum;
    private String sex;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String isThis;
    private String source;
    private String checkNameId;
    private String target;
    /** 核查名单中的姓名 */
    @EncryptDBColumn
    private String reportName;
}
