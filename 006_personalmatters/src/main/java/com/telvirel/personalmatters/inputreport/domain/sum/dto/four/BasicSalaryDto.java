package com.telvirel.personalmatters.inputreport.domain.sum.dto.four;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

/**
 * 综合查询：报告人及其工资收入
 */
@Data
public class BasicSalaryDto extends IBasicinfoDto {

    /**
     * 工资
     */
    private Double salary;

    /**
     * 奖金、津贴、补贴
     */
    private Double bonus;

    /**
     * 其他
     */
    private Double other;

    /**
     * 合计
     */
    private Double total;
}
