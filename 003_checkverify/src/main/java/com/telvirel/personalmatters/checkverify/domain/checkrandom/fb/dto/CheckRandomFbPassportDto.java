/*
 * Carries one passport or permit result row plus reportName from the check list; name, idCard and
 * reportName carry @EncryptDBColumn. Dates such as born, issueDate and validityDate are Strings,
 * while createDate is a Date that fastjson formats from a four-digit year to seconds on a 24-hour
 * clock. Every property of CheckRandomFbPassportListDto also exists here, so copying by name fills
 * that sheet row.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 证件信息查询结果：t_check_fb_passport 的列及核查名单的人员
 */
@EncryptDBBean
@Data
public class CheckRandomFbPassportDto {

    /** 主键 */
    private String id;
    /** 核查关键字表ID */
    private String fid;
    /** 编号 */
    private String serialNum;
    /** 个人编号 */
    private String personNum;
    /** 中文姓名 */
    @EncryptDBColumn
    private String name;
    /** 性别 */
    private String sex;
    /** 出生日期 */
    private String born;
    /** 出生地 */
    private String birthplace;
    /** 国籍 */
    private String nationality;
    /** 身份证号码 */
    @EncryptDBColumn
    private String idCard;
    /** 签发单位 */
    private String issueUnit;
    /** 证件种类 */
    private String cardType;
    /** 证件号码 */
    private String cardNo;
    /** 签发日期 */
    private String issueDate;
    /** 证件有效期至 */
    private String validityDate;
    /** 来源 */
    private String source;
    /** 核查类型 */
    private String checkType;
    /** 是否此人 */
    private String isThis;
    /** 创建人 */
    private String createBy;
    /** 创建时间 */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDate;
    /*护照/通行证状态*/
    private String passportState;
    /*出境事由*/
    private String reason;
    /*是否失效*/
    private String isExpired;
    /**
     * checkNameId, target and reportName recur with these names on each fb result class and on the
     * business search result.
     */
    private String checkNameId;
    private String target;
    /** 核查名单中的姓名 */
    @EncryptDBColumn
    private String reportName;
}
