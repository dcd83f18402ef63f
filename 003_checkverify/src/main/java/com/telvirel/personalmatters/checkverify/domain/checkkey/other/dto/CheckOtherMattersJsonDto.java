package com.telvirel.personalmatters.checkverify.domain.checkkey.other.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 其他事项（按年度）：year 年度，data 当年的其他事项内容；以 JSON 数组形式存放在 oldDataYearJson 中。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CheckOtherMattersJsonDto {

    private String year;

    private String data;
}
