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
public class CheckFbZrPojo {

    private String id;
    private String address;
    private String area;
    private String fid;
    private String houseNo;
    @EncryptDBColumn
    private String idCard;
    @EncryptDBColumn
    private String name;
    private String province;
    private String serialNum;
    private String tradeTime;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String number;
    private String source;
}
