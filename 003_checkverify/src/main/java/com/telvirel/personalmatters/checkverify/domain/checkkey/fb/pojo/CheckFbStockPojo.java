/*
 * Maps one row of the stock feedback table, grouped by fid: account, code, simple, type, quantity,
 * market value and data date, all as strings. CheckFbStockDto reuses code, simple, quantity and
 * marketValue by name. idCard and name are flagged @EncryptDBColumn.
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
public class CheckFbStockPojo {

    private String id;
    private String account;
    private String code;
    private String dataDate;
    @EncryptDBColumn
    private String idCard;
    private String marketValue;
    @EncryptDBColumn
    private String name;
    private String quantity;
    private String serialNum;
    private String simple;
    private String type;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String fid;
    private String isThis;
    private String source;
}
