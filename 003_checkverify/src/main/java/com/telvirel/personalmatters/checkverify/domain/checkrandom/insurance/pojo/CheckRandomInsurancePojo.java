/*
 * Holds the four values that update one insurance record's comparison outcome, with id picking the
 * row.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.insurance.pojo;

import lombok.Data;

/**
 * 保险（t_check_insurance）比对结果更新参数
 */
@Data
public class CheckRandomInsurancePojo {

    private String id;
    private String relationNum;
    private String autoCompare;
    private String isSystem;
}
