/*
 * Holds one insurance policy of a check result as Lombok @Data properties. It shares relationNum,
 * autoCompare and isSystem with the fund and stock DOs.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckInsurancePojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckInsuranceDO {

    private String id;
    private String basicinfoId;
    private String autoCompare;
    private String isSystem;
    private String relationNum;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String insuranceName;
    private String insuranceCode;
    private String insuranceCo;
    /**
     * premium is a boxed Double, so null means not set. Lombok's equals compares it with
     * Double.equals, so 0.0 and -0.0 make two records unequal.
     */
    private Double premium;
    private String isCopy;
    private String createBy;
    private Date createDate;
    private String spouseId;
    private String relation;
    private String name;
    private Integer serialNum;
    private String updateBy;
    private Date updateDate;
    private String isSupply;
    private String supplyDate;
    private String reportDate;
    private String relationText;
    private String dataType;
    private Integer count;
}
