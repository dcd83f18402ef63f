/*
 * Carries one employment list row; every field is a String and none carries an encryption flag.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.employ.dto;

import lombok.Data;

/**
 * 从业（重点核查）传输对象
 */
@Data
public class CheckEmployListDto {

    private String name;
    private String position;
    private String relation;
    private String spouseName;
    private String workUnit;
    private String unitPosition;
}
