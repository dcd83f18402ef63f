/*
 * Holds one fed-back house row, linked by basicinfoId and relationNum. number is a String, while
 * area and tradePrice are BigDecimal so they keep their exact decimal digits.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 房产（反馈）
 */
@Data
public class TempFBHouse {

    private String id;

    /** 与基本情况id对应 */
    private String basicinfoId;

    /** 关联编号 */
    private String relationNum;

    /** 套数 */
    private String number;

    /** 房屋性质 */
    private String nature;

    /** 转入性质 */
    private String zrNature;

    /** 地址 */
    private String address;

    /** 所在城市 */
    private String city;

    /** 建筑面积 */
    private BigDecimal area;

    /** 交易价格 */
    private BigDecimal tradePrice;
}
