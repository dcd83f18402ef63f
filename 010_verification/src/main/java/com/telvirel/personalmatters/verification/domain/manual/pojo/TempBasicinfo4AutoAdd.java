/*
 * Pairs one basic-information record for the current year with the previous year's record under a
 * single id; Lombok @Data generates the accessors.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import lombok.Data;

/**
 * 自动添加用的基本情况，含当年与上年数据
 **/
@Data
public class TempBasicinfo4AutoAdd {


    private String id;

    TempBasicinfo currentYearData;//当年

    TempBasicinfo lastYearData;//上年
}
