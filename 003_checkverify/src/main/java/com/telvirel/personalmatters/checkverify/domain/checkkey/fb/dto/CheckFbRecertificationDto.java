/*
 * Carries the display subset of CheckFbRecertificationPojo under the same names: handle date,
 * issuing organ, name, orgIdNum, newIdNum and remark.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import lombok.Data;

/**
 * 查核反馈（重点核查）传输对象
 */
@Data
public class CheckFbRecertificationDto {

    private String handleDate;
    private String issuedOrgan;
    private String name;
    private String newIdNum;
    private String orgIdNum;
    private String remark;
}
