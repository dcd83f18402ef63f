/*
 * Carries four family-member tallies for an upload summary; each count is a string, so adding them
 * needs parsing first.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

/**
 * 核查结果汇总（重点核查）传输对象
 */
@Data
public class CheckResulsumUploadRelationStatisticDto {

    private String peiouyijuNum;
    private String peiouzgjwNum;
    private String zinvyijuNum;
    private String zinvzgjwNum;
}
