/*
 * Carries one registration record with the same company fields as the legal-person type plus
 * position; request and name are the only EncryptDBColumn fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class CheckRandomManage {

    private String id;
    private String fid;
    /**
     * This field is serialnum in lower case, unlike serialNum elsewhere, so Lombok names its
     * accessors getSerialnum and setSerialnum, and any mapping by name has to match that spelling.
     */
    private String serialnum;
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
    private String position;
    private String source;
    private String checkType;
    private String isThis;
    private String relationNum;
    private String isSystem;
    private String createBy;
    /**
     * createDate alone is a Date, and fastjson formats it as yyyy-MM-dd HH:mm:ss; the other dates
     * are text.
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDate;
    private String creditCode;
    private String establishedDate;
    private String registerUnit;
    private String cancelDate;
    private String revokedDate;
    private String approvalDate;
    private String startDate;
    private String endDate;
    private String operateScope;
}
