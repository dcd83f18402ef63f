/*
 * Mutable, serializable record of income amounts for one entry, with Lombok getters and setters
 * only. The total field is stored rather than computed. Nothing here keeps it equal to the sum of
 * lectures, writing, consult, review, painting and other, and any amount may be null.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 收入及理财收益
 */
@Getter
@Setter
public class CheckIncomeDO implements Serializable {


    /**
     * id is a String key with no generation rule here, so it stays null until set.
     */
    private String id;

    private String basicinfoId;

    /**
     * 讲座收入
     */
    private BigDecimal lectures;

    /**
     * 写作收入
     */
    private BigDecimal writing;

    /**
     * 咨询收入
     */
    private BigDecimal consult;

    /**
     * 审稿收入
     */
    private BigDecimal review;

    /**
     * 书画收入
     */
    private BigDecimal painting;

    /**
     * 其他
     */
    private BigDecimal other;

    /**
     * 合计
     */
    private BigDecimal total;

    /**
     * 创建者
     */
    private String createBy;

    /**
     * 创建日期
     */
    private Date createDate;

    /**
     * 更新者
     */
    private String updateBy;

    /**
     * 更新日期
     */
    private Date updateDate;

    /**
     * 老数据关联码text
     */
    private String oldCodeText;

    /**
     * 是否老数据
     */
    private String isOld;

    /**
     * 老数据的批次
     */
    private String oldDataBatch;

}
