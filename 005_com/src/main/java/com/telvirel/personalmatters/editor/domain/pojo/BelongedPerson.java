/*
 * Row of table t_editor_belonged_person, keyed by a string id. It holds the person's a0101, a0184
 * and a0192 values, the confirming units by id and name with an isConfirmer flag kept as text, the
 * work unit by name and id, the system unit, the report date and year, the data and source
 * origins, a signature, and creation and update times.
 */
package com.telvirel.personalmatters.editor.domain.pojo;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 归属本单位的报告人员（导出给编辑器的人员信息）
 */
@Data
@Table(name = "t_editor_belonged_person")
public class BelongedPerson {

    @Id
    private String id;

    private String a0101;

    private String a0184;

    private String a0192;

    private String confirmerUnits;

    private String confirmerUnitsName;

    private Date createDate;

    private String dataFrom;

    private String isConfirmer;

    private Date reportDate;

    private String signature;

    private String sourceFrom;

    private String sysUnit;

    private Date updateDate;

    private String workUnit;

    private String workUnitId;

    private Integer year;
}
