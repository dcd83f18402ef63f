/*
 * Carries one house record with its comparison fields: area and price are BigDecimal, and trade,
 * report and update times are Date, while supplyDate stays text. Only name is marked
 * EncryptDBColumn.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.house.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 房产（t_check_house）
 */
@EncryptDBBean
@Data
public class CheckRandomHouseDto {

    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    @EncryptDBColumn
    private String name;
    private String source;
    private String address;
    /**
     * BigDecimal keeps exact decimal values for area and price; as object fields they start out
     * null, so callers should check them before arithmetic.
     */
    private BigDecimal area;
    private Date tradeTime;
    private BigDecimal tradePrice;
    private String createBy;
    private Date createDate;
    private String id;
    /* 交易方式saleId */
    private String saleId;
    private String basicinfoId;
    private String spouseId;
    private String relation;
    private String nature;
    private String ownerInput;
    private String isCopy;
    private String isfix;
    private String updateBy;
    private Date updateDate;
    private Date reportDate;
    private String isRevise;
    private String isSupply;
    /**
     * Unlike the other dates here, supplyDate is a String, so it is neither parsed nor formatted
     * as a Date.
     */
    private String supplyDate;
    private String dataType;
    private String sourceType;
    private String natureEntry;
    private String relationNum;
    private String isSystem;
    private String autoCompare;
    private String sellTag;
    private String sourceEntry;
}
