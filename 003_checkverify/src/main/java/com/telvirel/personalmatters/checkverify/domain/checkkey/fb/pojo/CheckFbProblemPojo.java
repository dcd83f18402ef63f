/*
 * Mutable bean holding one record's identity-card, sex and check fields, with three fields marked
 * EncryptDBColumn inside a class marked EncryptDBBean.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.util.Date;

@Data
@EncryptDBBean
public class CheckFbProblemPojo {
    private String id;
    private String fid;
    private String fileNum;
    private String serialNum;
    /**
     * Only name, idCard18 and idCard15 carry EncryptDBColumn.
     */
    @EncryptDBColumn
    private String name;
    private String sex;
    private String born;
    @EncryptDBColumn
    private String idCard18;
    @EncryptDBColumn
    private String idCard15;
    private String sexSign;
    private String numDigits;
    private String sexCheck;
    private String digitsCheck;
    private String source;
    private String checkType;
    private String isThis;
    private String createBy;
    /**
     * fastjson reads and writes createDate as text in yyyy-MM-dd HH:mm:ss form rather than as a
     * number.
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDate;
}
