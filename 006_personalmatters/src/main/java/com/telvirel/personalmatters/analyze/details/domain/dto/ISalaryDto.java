package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 工资及各类奖金、津贴、补贴
 */
@Data
public class ISalaryDto {

    /**
     * 合计（万元）
     */
    private Double total;
}
