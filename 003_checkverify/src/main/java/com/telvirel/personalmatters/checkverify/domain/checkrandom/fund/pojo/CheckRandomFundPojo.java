/*
 * Holds the four values used to update a fund record's comparison outcome, with id picking the
 * row.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fund.pojo;

import lombok.Data;

/**
 * 基金（t_check_fund）比对结果更新参数
 */
@Data
public class CheckRandomFundPojo {

    private String id;
    private String relationNum;
    private String autoCompare;
    private String isSystem;
}
