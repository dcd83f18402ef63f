/*
 * Holds salary, bonus, other and total as preformatted text. total is stored as given, not
 * computed from the other three.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import lombok.Data;

/**
 * 预览：工资及各类奖金、津贴、补贴
 */
@Data
public class ISalaryWord {

    private String salary;// 工资

    private String bonus;// 各类奖金、津贴、补贴

    private String other;// 其他

    private String total;// 合计
}
