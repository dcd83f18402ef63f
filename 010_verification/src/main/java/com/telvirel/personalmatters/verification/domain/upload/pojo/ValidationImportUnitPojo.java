/*
 * Maps one row of t_validation_import_unit: an imported unit with its code and sub-code, its
 * parent's pair, contacts and the uploading unit. Every field except year is text.
 */
package com.telvirel.personalmatters.verification.domain.upload.pojo;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 查核验证采集单位（t_validation_import_unit）
 */
@Data
@Table(name = "t_validation_import_unit")
public class ValidationImportUnitPojo {

    @Id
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

    /** 全部上级单位 */
    private String dParentAll;

    /** 上报单位ID */
    private String uploadUnitId;

    /** 上报单位名称 */
    private String uploadUnitName;

    /** 核查验证版本标识 */
    private String valVersion;

    /**
     * Written with a lower-case d so the JavaBeans property is named dParentAll, matching the
     * field. A Lombok-style getDParentAll would expose DParentAll instead. Because a same-named
     * method already exists ignoring case, Lombok generates none.
     */
    public String getdParentAll() {
        return dParentAll;
    }

    public void setdParentAll(String dParentAll) {
        this.dParentAll = dParentAll;
    }
}
