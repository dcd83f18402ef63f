/*
 * Holds one legal-person check record as string fields plus a creation timestamp; Lombok supplies
 * the accessors, and the two fields request and name carry the project's column annotation under a
 * class-level marker.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.util.Date;

@Data
@EncryptDBBean
public class CheckFbLegalPersonPojo {
    private String id;

    private String fid;

    private String serialNum;

    @EncryptDBColumn
    private String request;

    private String result;

    @EncryptDBColumn
    private String name;

    private String businessName;

    private String registerCode;

    private String businessType;

    private String registerCapital;

    private String currency;

    private String registerType;

    private String source;

    private String checkType;

    private String isThis;

    private String  relationNum;

    private String isSystem;

    private String createBy;

    /**
     * fastjson writes and parses this date as text in the given pattern rather than as a
     * millisecond number.
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDate;

    private String creditCode;

    /**
     * Unlike createDate, these date-like fields are plain Strings, so no format is applied or
     * checked on serialization.
     */
    private String establishedDate;

    private String registerUnit;

    private String cancelDate;

    private String revokedDate;

    private String approvalDate;

    private String startDate;

    private String endDate;

    private String operateScope;
}
