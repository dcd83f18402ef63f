/*
 * Row holding a report type and a year, both as Strings.
 */
package com.telvirel.personalmatters.management.domain.unitinfo.pojo;


import lombok.Data;

/**
 * 人行版-单位扩展信息（t_sys_unitinfo_extend：填报类型、年度）
 */
@Data
public class SysUnitinfoExtendPojo {

    private String id;

    private String reportType;

    private String year;

}
