/*
 * Stores one verification-scheme row. It extends IBasePojo with @EqualsAndHashCode(callSuper =
 * false), so equals and hashCode ignore the inherited fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 核查方案（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class CheckSchemePojo extends IBasePojo {

    private String id;
    private String batchId;
    /**
     * checkNum, checkTotal and reportNum are boxed Integers and stay null until set.
     */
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
    private Integer isSealUp;
    private String year;

    /**
     * Takes 20 arguments, sets the own fields and passes oldDataBatch, oldCodeText and isOld
     * through the inherited setters. letterNumber, number, postLetterNumber, serialNum, checkPer,
     * updateBy and updateDate are not parameters, so they stay null after this constructor. Many
     * neighbouring String parameters mean a swapped argument compiles silently.
     */
    public CheckSchemePojo(String id, String batchId, String name, String condition, Integer reportNum, String checkAddr, Integer checkTotal, String createBy, Integer checkNum, String operator, String witness, Date checkTime, String oldDataBatch, String oldCodeText, String isOld, Integer isSealUp, String year, String randomScheme, String codeMap, Date createDate) {
        this.id = id;
        this.batchId = batchId;
        this.name = name;
        this.condition = condition;
        this.reportNum = reportNum;
        this.checkAddr = checkAddr;
        this.checkTotal = checkTotal;
        this.createBy = createBy;
        this.checkNum = checkNum;
        this.operator = operator;
        this.witness = witness;
        this.checkTime = checkTime;
        setOldDataBatch(oldDataBatch);
        setOldCodeText(oldCodeText);
        setIsOld(isOld);
        this.isSealUp = isSealUp;
        this.year = year;
        this.randomScheme = randomScheme;
        this.codeMap = codeMap;
        this.createDate = createDate;
    }
}
