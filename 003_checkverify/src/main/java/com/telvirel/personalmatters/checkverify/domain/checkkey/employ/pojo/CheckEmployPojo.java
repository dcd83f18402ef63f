package com.telvirel.personalmatters.checkverify.domain.checkkey.employ.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 从业（重点核查）表对象
 */
@Data
@EncryptDBBean
public class CheckEmployPojo {

    private String id;
    @EncryptDBColumn
    private String idCard;
    private String basicinfoId;
    private String cardType;
    private String createBy;
    private Date createDate;
    private String liveToge;
    @EncryptDBColumn
    private String name;
    private String relation;
    @EncryptDBColumn
    private String spouseName;
}
