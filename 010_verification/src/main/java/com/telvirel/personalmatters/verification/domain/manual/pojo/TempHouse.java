/*
 * Holds one house of a report, linked by basicinfoId. spouseId may list several family member ids
 * separated by commas, and natureEntry sits beside the dictionary code in nature.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 房产
 */
@Data
public class TempHouse {

    private String id;

    /** 与基本情况id对应 */
    private String basicinfoId;

    /** 产权人（家庭成员id，逗号分隔） */
    private String spouseId;

    /** 地址 */
    private String address;

    /** 建筑面积 */
    private BigDecimal area;

    /** 房产性质（字典） */
    private String nature;

    /** 房产性质（其他） */
    private String natureEntry;

    /** 是否售出 */
    private String saleId;

    /** 交易价格 */
    private BigDecimal tradePrice;
}
