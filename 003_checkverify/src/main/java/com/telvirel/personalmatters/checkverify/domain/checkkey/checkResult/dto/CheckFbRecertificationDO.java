/*
 * Holds one recertification row of a check result as Lombok @Data properties. Under
 * @EncryptDBBean, only idCard and name carry @EncryptDBColumn.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckFbRecertificationPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckFbRecertificationDO {

    private String id;
    private String fid;
    private String born;
    /**
     * certificationDate, handleDate and born are Strings, not Dates, so sorting them compares text
     * rather than time.
     */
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
    /**
     * sex and engSex are independent Strings, and the class keeps no link between them.
     */
    private String sex;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String isThis;
    private String source;
}
