package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

@Data
@EncryptDBBean
public class CheckFbMzPojo {

    private String id;
    private String fid;
    @EncryptDBColumn
    private String idCard;
    private String befStatus;
    private String birthDate;
    private String cardType;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String divorceReason;
    private String idType;
    private String isThis;
    private String maritalStatus;
    @EncryptDBColumn
    private String name;
    private String nationality;
    private String registerCode;
    private String registerDate;
    private String registerType;
    private String registry;
    private String remark;
    private String serialNum;
    private String sex;
    private String source;
    private String spouseBefStatus;
    private String spouseBirthDate;
    private String spouseCardType;
    @EncryptDBColumn
    private String spouseIdCard;
    private String spouseIdType;
    @EncryptDBColumn
    private String spouseName;
    private String spouseNationality;
}
