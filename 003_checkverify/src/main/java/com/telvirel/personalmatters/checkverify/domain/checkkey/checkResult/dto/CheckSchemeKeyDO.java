/*
 * Holds key-check details for a batch; it has no id field, so it is told apart by batchId and
 * number.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 */
@Data
public class CheckSchemeKeyDO {

    private String batchId;
    private Date keycheckDate;
    private String keycheckType;
    private String number;
    private String postLetterNumber;
}
