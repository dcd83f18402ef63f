/*
 * Returns one collection unit of the normative business import to callers, with the same fields as
 * the import-unit table class. Lombok generates most accessors, but dParentAll has its own pair.
 */
package com.telvirel.personalmatters.normative.domain.importunit.dto;

import lombok.Data;

/**
 * 规范经商办采集单位（查询返回）
 */
@Data
public class NormBusinessImportUnitDto {

    private String id;

    /** 年度 */
    private Integer year;

    /** 单位ID（编码+子编码） */
    private String unitid;

    /** 计数 */
    private String yearcount;

    /** 版本类型 */
    private String version;

    /** 单位编码 */
    private String unitcode;

    /** 单位子编码 */
    private String unitcodesub;

    /** 单位名称 */
    private String unitname;

    /** 上级编码 */
    private String parentcode;

    /** 上级子编码 */
    private String parentcodesub;

    /** 联系人 */
    private String contact;

    /** 固话 */
    private String phone;

    /** 手机号 */
    private String mobile;

    /** 地域级别 */
    private String locatearea;

    /** 全部上级单位 */
    private String dParentAll;

    /** 上报单位ID */
    private String uploadUnitId;

    /** 上报单位名称 */
    private String uploadUnitName;

    /** 规范版本标识 */
    private String valVersion;

    /**
     * Lombok skips a getter whose name matches an existing method ignoring case, so this
     * hand-written getdParentAll replaces getDParentAll. JavaBeans lookup then finds the property
     * as dParentAll.
     */
    public String getdParentAll() {
        return dParentAll;
    }

    /**
     * Paired with the getter above so the property dParentAll can also be written.
     */
    public void setdParentAll(String dParentAll) {
        this.dParentAll = dParentAll;
    }
}
