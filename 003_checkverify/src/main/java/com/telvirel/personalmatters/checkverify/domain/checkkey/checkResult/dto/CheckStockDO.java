/*
 * Holds one stock holding of a check subject as Lombok @Data properties, sharing relationNum,
 * autoCompare and isSystem with CheckRelationDTO.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckStockPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckStockDO {

    private String id;
    private String basicinfoId;
    private String autoCompare;
    private String isSystem;
    private String relationNum;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String stockName;
    private String stockCode;
    /**
     * quantity and marketValue are boxed Double and must be null-checked before multiplying or
     * summing. count is an Integer that reads null when unset.
     */
    private Double quantity;
    private Double marketValue;
    private String createBy;
    private Date createDate;
    private String spouseId;
    private String relation;
    private String name;
    private Integer serialNum;
    private String updateBy;
    private Date updateDate;
    private String remark;
    private String isSupply;
    private String supplyDate;
    private String isCopy;
    private String reportDate;
    private String dataType;
    private String relationText;
    private Integer count;
}
