/*
 * Wraps a single String remark with Lombok accessors.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckStockRemarkDto {

    private String remark;
}
