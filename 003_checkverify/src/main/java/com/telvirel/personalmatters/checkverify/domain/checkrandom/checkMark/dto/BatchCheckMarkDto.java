/*
 * Carries one batch marking request: the ids as a single String, plus the mark date, type, year
 * and info, and the updating user and time.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto;

import java.util.Date;
import lombok.Data;

@Data
public class BatchCheckMarkDto {

    private String ids;
    private Date signCheckDate;
    private String updateBy;
    private Date updateDate;
    private String signCheckType;
    private Integer signCheckYear;
    private String signCheckInfo;
}
