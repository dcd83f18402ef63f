/*
 * Stores one key-verification scheme entry. idCard and name are the only fields with the
 * EncryptDBColumn marker, and year is an Integer here, unlike the String year in CheckSchemePojo.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查方案（重点核查）表对象。导入重点核查数据时由 ImportantCheckPojo 按同名属性复制（id、year、keyCheckDate、keyCheckType）。
 */
@Data
@EncryptDBBean
public class CheckSchemeKeyPojo {

    private String id;
    private String createBy;
    @EncryptDBColumn
    private String idCard;
    /**
     * keyCheckDate is a Date, so a copy from a source with the same name works only if that source
     * field is a Date as well.
     */
    private Date keyCheckDate;
    private String keyCheckType;
    private String letterNumber;
    @EncryptDBColumn
    private String name;
    private String number;
    private String postLetterNumber;
    private String version;
    private String batchId;
    private Date createDate;
    private String createUserId;
    private Integer serialNum;
    private Integer year;
}
