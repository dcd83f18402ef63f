/*
 * Carries one class of a random scheme: its counts and percentages, witness and operator, feedback
 * and download state, and audit times.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class CheckRandomSchemePojo {

    private String id;
    private String batchId;
    private String name;
    private String condition;
    private String codeMap;
    /**
     * Percentages are BigDecimal and counts are Integer, so an unset count is null and fails on
     * unboxing; adding a null replenishNum to checkNum, for example, throws a
     * NullPointerException.
     */
    private BigDecimal extractPer;
    private Integer serialNum;
    private Integer checkTotal;
    private Integer checkNum;
    private Integer replenishNum;
    private Integer actualNum;
    private Integer reportNum;
    private BigDecimal checkPer;
    private String checkAddr;
    private String witness;
    private String operator;
    private String createBy;
    private Date createDate;
    private String feedback;
    private String isFeedback;
    private String showDownload;
    private String downloadPromptMsg;
    private String updateBy;
    private Date updateDate;
    private Date operaTime;
    private String checkFlag;
    private Date checkTime;
    private Integer year;
}
