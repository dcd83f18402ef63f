/*
 * Maps one row of the insurance feedback table, grouped by fid, with insurer, code, name, currency
 * and premium as strings. idCard and name are flagged @EncryptDBColumn. Currency sits in its own
 * field apart from premium, so sums across rows must group by currency first.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 查核反馈（重点核查）表对象
 */
@Data
@EncryptDBBean
public class CheckFbInsurancePojo {

    private String id;
    private String currency;
    private String dataDate;
    private String fid;
    @EncryptDBColumn
    private String idCard;
    private String insuranceCo;
    private String insuranceCode;
    private String insuranceName;
    @EncryptDBColumn
    private String name;
    private String premium;
    private String remark;
    private String serialNum;
    private String sex;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String isThis;
    private String source;
}
