package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

@Data
@EncryptDBBean
public class CheckFbZcPojo {

    private String id;
    private String fid;
    @EncryptDBColumn
    private String idCard;
    private String serialNum;
    private String vipCode;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String source;
}
