/*
 * Flat fund row with no logic: marketValue is held as text and supplyDate as a Date, and
 * relationNum travels with the holder's name, relation, workUnit and position.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fund.dto;

import java.util.Date;
import lombok.Data;

/**
 * 基金（重点核查）传输对象
 */
@Data
public class CheckFundDto {

    private String id;
    private String fundCode;
    private String fundName;
    private String isSupply;
    private String marketValue;
    private String name;
    private String position;
    private String relation;
    private String relationNum;
    private Date supplyDate;
    private String workUnit;
}
