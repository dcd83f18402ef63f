/*
 * Maps one row of a feedback table holding a person's travel document data: card number, English
 * name and sex, issue, handle and validity dates, visa type and paper number, stay, and times.
 * Every value is a String, so dates and counts need parsing before comparison or arithmetic.
 * idCard and name are flagged @EncryptDBColumn.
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
public class CheckFbSignPojo {

    private String id;
    private String born;
    private String cardNo;
    private String engName;
    private String engSex;
    private String fid;
    private String handleDate;
    @EncryptDBColumn
    private String idCard;
    private String issueDate;
    private String issuedOrgan;
    @EncryptDBColumn
    private String name;
    private String nationality;
    private String remark;
    private String serialNum;
    private String sex;
    private String stay;
    private String times;
    private String validity;
    private String visaPaperNo;
    private String visaType;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String isThis;
    private String source;
}
