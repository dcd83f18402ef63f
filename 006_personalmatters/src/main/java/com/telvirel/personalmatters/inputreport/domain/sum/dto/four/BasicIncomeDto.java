/*
 * Carries a person's income amounts by category, plus a total, on top of IBasicinfoDto's fields.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.four;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

@Data
public class BasicIncomeDto extends IBasicinfoDto{
    private Double lectures;		// 讲课
    private Double writing;			// 写作
    private Double consult;			// 咨询
    private Double review;			// 评审
    private Double painting;		// 书画
    private Double other;			// 其他
    /**
     * The total is stored, not computed from the other amounts.
     */
    private Double total;			// 合计
}
