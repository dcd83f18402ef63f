/*
 * Holds one investment insurance of a report, linked by basicinfoId, with its premium as a
 * BigDecimal.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 投资型保险
 */
@Data
public class TempInsurance {

    private String id;

    /** 与基本情况id对应 */
    private String basicinfoId;

    /** 缴纳保费 */
    private BigDecimal premium;
}
