/*
 * Organization list item that adds the parent's id and name to the unit fields; count is a
 * primitive int, so an unset count reads 0 rather than null, and the class is Serializable with a
 * fixed version number.
 */
package com.telvirel.personalmatters.management.domain.unitinfo.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 组织机构列表项；count 为下级单位数
 */
@Data
public class SysUnitinfoListDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String unitCode;

    private String unitCodeSub;

    private String unitName;

    private String parentCode;

    private String parentCodeSub;

    private String parentId;

    private String parentUnitName;

    private String version;

    private String staVersion;

    private String locateArea;

    private String contact;

    private String phone;

    private String mobile;

    private String reviewer;

    private String unitId;

    private String createBy;

    private int count;

}
