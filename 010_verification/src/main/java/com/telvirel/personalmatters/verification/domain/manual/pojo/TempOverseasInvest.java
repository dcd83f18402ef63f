/*
 * Holds one overseas investment of a report, linked by basicinfoId, with its RMB amount as a
 * BigDecimal.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 境外投资
 */
@Data
public class TempOverseasInvest {

    private String id;

    /** 与基本情况id对应 */
    private String basicinfoId;

    /** 金额（折合人民币） */
    private BigDecimal sumMoney;
}
