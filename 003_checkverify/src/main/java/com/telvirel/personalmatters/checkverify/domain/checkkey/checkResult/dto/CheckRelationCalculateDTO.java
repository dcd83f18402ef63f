/*
 * Carries fkAmount and tbAmount as Strings for one relationNum, so any numeric comparison of the
 * two amounts parses them first.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

/**
 * 核查结果数据包（重点核查）传输对象
 */
@Data
public class CheckRelationCalculateDTO {

    private String fkAmount;
    private String relationNum;
    private String tbAmount;
}
