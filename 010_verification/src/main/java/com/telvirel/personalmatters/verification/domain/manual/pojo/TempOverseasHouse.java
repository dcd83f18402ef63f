/*
 * Holds one overseas house of a report, linked by basicinfoId. It names the owner both by spouseId
 * and by name and relation, and gives the amount as a BigDecimal.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 境外房产
 */
@Data
public class TempOverseasHouse {

    private String id;

    /** 与基本情况id对应 */
    private String basicinfoId;

    /** 家庭成员id */
    private String spouseId;

    /** 产权人姓名 */
    private String name;

    /** 与报告人关系 */
    private String relation;

    /** 金额（折合人民币） */
    private BigDecimal sumMoney;
}
