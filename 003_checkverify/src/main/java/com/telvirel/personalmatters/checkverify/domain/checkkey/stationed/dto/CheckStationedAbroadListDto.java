/*
 * Declares the same 17 fields with the same types as CheckStationedAbroadDto, so a by-name copy
 * between them carries every field.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.dto;

import java.util.Date;
import lombok.Data;

/**
 * 驻外（重点核查）传输对象
 * 与 CheckStationedAbroadDto 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckStationedAbroadListDto {

    private String city;
    private String dulyFlag;
    private Date emigDate;
    private String empUnitType;
    private String empUnitTypeEntry;
    private String employOverseasType;
    private String isSupply;
    private String name;
    private String overseasType;
    private String position;
    private String region;
    private String relation;
    private String relationCode;
    private String remark;
    private Date supplyDate;
    private String workUnit;
    private Date reportDate;
}
