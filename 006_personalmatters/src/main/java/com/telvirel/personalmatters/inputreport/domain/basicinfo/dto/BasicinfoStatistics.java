package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import lombok.Data;

/**
 * @desc 对象明细输入错误统计
 */
@Data
public class BasicinfoStatistics {
    /**
     * Counts are held as strings, so parse them before doing any arithmetic.
     */
    private String finishInput;//输入完成数

    private String checked;//已审核个数

    private String unChecked;//未审核个数
}
