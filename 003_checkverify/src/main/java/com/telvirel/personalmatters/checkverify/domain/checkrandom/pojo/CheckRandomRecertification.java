/*
 * Has the same fields as the recertification insert parameter in the fb package, with name and
 * idCard marked EncryptDBColumn, so values can be copied field by field between the two.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class CheckRandomRecertification {

    private String id;
    private String fid;
    private String born;
    private String certificationDate;
    private String engSex;
    private String handleDate;
    private String homeplace;
    @EncryptDBColumn
    private String idCard;
    private String issuedOrgan;
    @EncryptDBColumn
    private String name;
    private String newIdNum;
    private String orgIdNum;
    private String pinyin;
    private String remark;
    private String serialNum;
    private String sex;
    private String checkType;
    private String createBy;
    /**
     * createDate is the only Date; born, certificationDate and handleDate are text.
     */
    private Date createDate;
    private String isThis;
    private String source;
}
