/*
 * Holds one passport row of a check result as Lombok @Data properties. The class-level
 * @EncryptDBBean and @EncryptDBColumn on name and idCard mark only those two fields for the
 * EncryptDB handling; every other field is a plain value.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckFbPassportPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckFbPassportDO {

    private String id;
    private String fid;
    private String serialNum;
    private String personNum;
    @EncryptDBColumn
    private String name;
    private String sex;
    private String born;
    private String birthplace;
    private String nationality;
    @EncryptDBColumn
    private String idCard;
    private String issueUnit;
    private String cardType;
    private String cardNo;
    /**
     * issueDate and validityDate are text, so checking whether a passport has lapsed needs
     * parsing. isExpired is stored on its own and is not derived from validityDate.
     */
    private String issueDate;
    private String validityDate;
    private String source;
    private String checkType;
    private String isThis;
    private String createBy;
    private Date createDate;
    private String passportState;
    private String reason;
    private String isExpired;
}
