/*
 * List item pairing a report type with a year, both Strings.
 */
package com.telvirel.personalmatters.management.domain.unitinfo.dto;


import lombok.Data;

/**
 * 人行版-单位扩展信息
 */
@Data
public class SysUnitinfoExtendListDto {

    private String id;

    private String reportType;

    private String year;

}
