/*
 * Unit details for user management: codes and sub-codes for the unit and its parent, name,
 * version, area and contact numbers, all as Strings.
 */
package com.telvirel.personalmatters.management.domain.unitinfo.dto;


import lombok.Data;

/**
 * 用户管理-单位信息
 */
@Data
public class SysUnitAloneDto {

    private String id;

    private String unitCode;

    private String unitCodeSub;

    private String unitName;

    private String parentCode;

    private String parentCodeSub;

    private String version;

    private String locateArea;

    private String contact;

    private String phone;

    private String mobile;

}
