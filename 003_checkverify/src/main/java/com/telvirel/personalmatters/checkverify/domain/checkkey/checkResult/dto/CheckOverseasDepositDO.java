/*
 * Holds one overseas deposit of a check subject as Lombok @Data properties.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckOverseasDepositPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckOverseasDepositDO {

    private String id;
    private String basicinfoId;
    private String country;
    private String currency;
    /**
     * rmb and sumMoney are Strings here, while CheckOverseasInvestDO keeps sumMoney as a Double. A
     * name-based copy between the two meets a type mismatch on sumMoney, and totals here need
     * parsing first.
     */
    private String rmb;
    private String sumMoney;
    private String spouseId;
    private String name;
    private String relation;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String city;
    private String bank;
    private String isCopy;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String isSupply;
    private String supplyDate;
    private String reportDate;
    private String dataType;
}
