/*
 * Carries one identity record with two ID number fields, idCard18 and idCard15, the sex and digit
 * fields with their check fields, and creation data. name and both ID fields are marked
 * EncryptDBColumn.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class CheckRandomProblem {

    private String id;
    private String fid;
    private String fileNum;
    private String serialNum;
    @EncryptDBColumn
    private String name;
    private String sex;
    private String born;
    @EncryptDBColumn
    private String idCard18;
    @EncryptDBColumn
    private String idCard15;
    /**
     * sexSign, numDigits, sexCheck and digitsCheck are all text, so any comparison between them
     * works on strings.
     */
    private String sexSign;
    private String numDigits;
    private String sexCheck;
    private String digitsCheck;
    private String source;
    private String checkType;
    private String isThis;
    private String createBy;
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDate;
}
