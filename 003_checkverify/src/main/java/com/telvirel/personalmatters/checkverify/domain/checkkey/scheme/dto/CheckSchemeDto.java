/*
 * Carries one verification scheme as a Lombok @Data bean.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 核查方案（重点核查）传输对象
 * 与 CheckSchemePojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckSchemeDto {

    private String id;
    /**
     * checkNum and checkTotal are strings here, while CheckSchemePojo declares them Integer, so
     * copying between the two must convert them.
     */
    private String checkNum;
    /**
     * checkPer is a BigDecimal, the same type CheckSchemePojo uses.
     */
    private BigDecimal checkPer;
    private String checkTotal;
    private String condition;
    private String name;
    private Integer reportNum;
    private String batchId;
    private Date checkTime;
    private String letterNumber;
    private String number;
    private String postLetterNumber;
    private String randomScheme;
    private Integer serialNum;
    private String checkAddr;
    private String codeMap;
    private String createBy;
    private Date createDate;
    private String operator;
    private String updateBy;
    private Date updateDate;
    private String witness;
    private Integer isSealUp;
    private String year;
}
