package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 私募股权投资基金情况
 */
@Data
public class IStockBusinessDto {

    /**
     * 家庭成员id
     */
    private String spouseId;

    /**
     * 称谓
     */
    private String relation;

    /**
     * 基金名称
     */
    private String stockName;

    /**
     * 投资基金是否符合规定
     */
    private String stockStandardAffirm;

    /**
     * 基金管理人名称
     */
    private String managerName;

    /**
     * 担任管理人是否符合规定
     */
    private String managerStandardAffirm;
}
