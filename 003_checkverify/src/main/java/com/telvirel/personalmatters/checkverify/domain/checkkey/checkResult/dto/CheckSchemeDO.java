/*
 * Holds one check-scheme row as Lombok @Data properties, with no behaviour.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckSchemePojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckSchemeDO {

    private String id;
    private String batchId;
    private Integer checkNum;
    private Date checkTime;
    private String condition;
    private String letterNumber;
    private String name;
    private String number;
    private String postLetterNumber;
    private String randomScheme;
    private Integer serialNum;
    private String checkAddr;
    /**
     * checkPer is a BigDecimal, and Lombok's equals uses BigDecimal.equals, which counts scale. A
     * checkPer of 0.5 in one scheme and 0.50 in another makes them unequal, so use compareTo for
     * numeric comparison.
     */
    private BigDecimal checkPer;
    private Integer checkTotal;
    private String codeMap;
    private String createBy;
    private Date createDate;
    private String operator;
    private Integer reportNum;
    private String updateBy;
    private Date updateDate;
    private String witness;
    /**
     * isSealUp is an Integer, not a String flag like isOld, so code that tests it compares numbers
     * and must handle null.
     */
    private Integer isSealUp;
    private String year;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
}
