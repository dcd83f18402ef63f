/*
 * Carries one stock or fund holding result plus reportName from the check list; idCard, name and
 * reportName carry @EncryptDBColumn. quantity and the other amounts are Strings, while order1 is
 * an Integer and marketValue a BigDecimal, so only those two compare numerically.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 股票查询结果：t_check_fb_stock 的列及核查名单的人员
 */
@EncryptDBBean
@Data
public class CheckRandomFbStockDto {

    private String id;
    private String fid;
    private String serialNum;
    @EncryptDBColumn
    private String idCard;
    private String dataDate;
    @EncryptDBColumn
    private String name;
    private String type;
    private String account;
    private String code;
    private String simple;
    private String quantity;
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
    private String identityCardQuery;
    private String appellation;
    /**
     * sharesName and fundName sit side by side, and nothing here requires either one to be set.
     */
    private String sharesName;
    private String fundName;
    private String isTogetherLife;
    private Integer order1;
    /**
     * BigDecimal keeps market-value sums exact, but the field may be null, so a sum needs a null
     * check first.
     */
    private java.math.BigDecimal marketValue;
    private Date createDate;
    private String checkNameId;
    private String target;
    /** 核查名单中的姓名 */
    @EncryptDBColumn
    private String reportName;
}
