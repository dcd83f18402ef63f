/*
 * Holds one fed-back stock row, which carries relationNum but no basicinfoId, with its market
 * value as a BigDecimal.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 股票（反馈）
 */
@Data
public class TempFbStock {

    private String id;

    /** 关联编号 */
    private String relationNum;

    /** 市值 */
    private BigDecimal marketValue;
}
