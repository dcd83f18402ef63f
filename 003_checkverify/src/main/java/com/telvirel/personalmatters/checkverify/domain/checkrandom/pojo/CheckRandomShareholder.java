/*
 * Carries one shareholding registration record for a request: company identity, status, capital,
 * and the person's contribution and share. It is followed by comparison fields, old-data markers,
 * letter and batch numbers, and the target. request and name are the only EncryptDBColumn fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

@EncryptDBBean
@Data
public class CheckRandomShareholder {

    private String id;
    private String fid;
    private String serialNum;
    @EncryptDBColumn
    private String request;
    private String result;
    @EncryptDBColumn
    private String name;
    private String businessName;
    /** 注册号 */
    private String registerCode;
    /** 经营状态 */
    private String businessType;
    /** 注册币种 */
    private String currency;
    /** 出资币种 */
    private String personalCurrency;
    /** 持股比例 */
    private String proportion;
    /** 公司类型 */
    private String registerType;
    private String source;
    private String checkType;
    private String isThis;
    private String relationNum;
    private String isSystem;
    private String autoCompare;
    private String createBy;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String batchNumber;
    private String letterNumber;
    private String unitCode;
    /**
     * identityCard and identityCardQuery are plain Strings without EncryptDBColumn, unlike request
     * and name.
     */
    private String identityCard;
    private String identityCardQuery;
    private String appellation;
    private String isTogetherLife;
    /**
     * investmentCurrency sits alongside personalCurrency and currency, and all three are separate
     * free-text fields.
     */
    private String investmentCurrency;
    /** 成立日期 */
    private String establishedDate;
    /** 核准日期 */
    private String approvalDate;
    /** 统一社会信用代码 */
    private String creditCode;
    /** 登记机关 */
    private String registerUnit;
    /** 注销日期 */
    private String cancelDate;
    /** 吊销日期 */
    private String revokedDate;
    /** 入主日期 */
    private String investDate;
    /** 经营范围 */
    private String operateScope;
    /** 注册资本 */
    private String registerCapital;
    /** 出资额 */
    private String personalCapital;
    /**
     * Only createDate is a Date, and fastjson formats it as yyyy-MM-dd HH:mm:ss. Proportion and
     * capital are text, so "5" sorts after "25"; parse them before ranking holdings.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;
    private String target;
}
