/*
 * Pairs an fkid with a tbid under a relationNum, plus autoCompare and isSystem, the same property
 * names that the fund, stock and insurance DOs carry.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

/**
 * 核查结果数据包（重点核查）传输对象
 */
@Data
public class CheckRelationDTO {

    private String id;
    private String autoCompare;
    private String fkid;
    private String isSystem;
    private String relationNum;
    private String tbid;
}
