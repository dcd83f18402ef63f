/*
 * Holds the same fields as CheckFbProblemDto, but the class is tagged EncryptDBBean and name,
 * idCard18 and idCard15 carry EncryptDBColumn, so those three are the columns marked for the
 * project's encryptDB handling while the rest are left unmarked.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.util.Date;

@Data
@EncryptDBBean
public class CheckFbProblemListDto {
    private String id;
    private String fid;
    private String serialNum;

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
     * fastjson writes and reads this date in the pattern shown.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;
}
