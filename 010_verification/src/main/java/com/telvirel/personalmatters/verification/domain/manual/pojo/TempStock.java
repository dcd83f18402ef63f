/*
 * Holds one stock of a report, linked by basicinfoId, with its market value as a BigDecimal.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 股票
 */
@Data
public class TempStock {

    private String id;

    /** 与基本情况id对应 */
    private String basicinfoId;

    /** 市值 */
    private BigDecimal marketValue;
}
