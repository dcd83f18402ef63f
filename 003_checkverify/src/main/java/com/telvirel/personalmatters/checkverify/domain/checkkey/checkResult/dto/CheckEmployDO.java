/*
 * Data-package form of one employment and asset summary; idCard, name, spouseName and a3601 are
 * its four EncryptDBColumn fields. Amounts use mixed types: the Doubles, Integers and BigDecimals
 * stay null when unset, while marketValue, stockTotal, fundTotal, premium and insuranceTotal are
 * Strings that need parsing.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckEmployPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckEmployDO {

    private String id;
    private String basicinfoId;
    @EncryptDBColumn
    private String idCard;
    private String cardType;
    private String createBy;
    private Date createDate;
    private String liveToge;
    @EncryptDBColumn
    private String name;
    private String relation;
    /**
     * Tagged like name and idCard; spouseId, further down, stays untagged.
     */
    @EncryptDBColumn
    private String spouseName;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String a3604a;
    private String spouseId;
    @EncryptDBColumn
    private String a3601;
    private String isOverseas;
    private String workUnit;
    private String position;
    private String empUnitType;
    private String politics;
    private String isRevise;
    private String updateBy;
    private Date updateDate;
    private String isCopy;
    private String copyId;
    private String isSupply;
    private String supplyDate;
    private String isSeniorPst;
    private String overseasType;
    private String ownerInput;
    private String dataType;
    private String empUnitTypeEntry;
    private String emigrateType;
    private String stationedAbroadType;
    private String presentState;
    private String bodyStatus;
    /**
     * Boxed totals: null here means unset, so summing must guard against unboxing a null into a
     * NullPointerException.
     */
    private Double salaryTotal;
    private Double incomeTotal;
    private Integer houseTotal;
    private BigDecimal houseArea;
    private Integer welfareHouseCount;
    private Integer firstHouseTotal;
    private BigDecimal housePrice;
    /**
     * These five asset totals are Strings, unlike houseArea and housePrice, which are BigDecimals.
     */
    private String marketValue;
    private String stockTotal;
    private String fundTotal;
    private String premium;
    private String insuranceTotal;
}
