package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 劳务所得
 */
@Data
public class IIncomeDto {

    /**
     * 合计（万元）
     */
    private Double total;

    /**
     * 讲学
     */
    private Double lectures;

    /**
     * 写作
     */
    private Double writing;

    /**
     * 咨询
     */
    private Double consult;

    /**
     * 审稿
     */
    private Double review;

    /**
     * 书画
     */
    private Double painting;

    /**
     * 其他
     */
    private Double other;
}
