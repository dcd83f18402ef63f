package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

@Data
@EncryptDBBean
public class CheckFbYmProblem {

    private String id;
    @EncryptDBColumn
    private String idCard;
    private String serialNum;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String fid;
    private String source;
}
