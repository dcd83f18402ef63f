/*
 * Carries one endorsement record as an insert parameter; name and idCard are the only fields
 * marked EncryptDBColumn, while cardNo and visaPaperNo are left unmarked.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 签注信息（t_check_fb_sign）新增参数
 */
@EncryptDBBean
@Data
public class CheckRandomFbSignPojo {

    private String id;
    private String fid;
    private String serialNum;
    @EncryptDBColumn
    private String name;
    private String sex;
    @EncryptDBColumn
    private String idCard;
    private String engName;
    private String engSex;
    private String born;
    private String cardNo;
    private String handleDate;
    private String issueDate;
    /**
     * Visa type, validity, stay and times are free text, so values arrive in whatever form the
     * source uses and are not checked here.
     */
    private String visaType;
    private String nationality;
    private String validity;
    private String stay;
    private String times;
    private String visaPaperNo;
    private String issuedOrgan;
    private String remark;
    private String source;
    private String checkType;
    private String isThis;
    private String createBy;
    private Date createDate;
}
