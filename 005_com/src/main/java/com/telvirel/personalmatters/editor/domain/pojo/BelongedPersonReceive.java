/*
 * Row of table t_editor_belonged_person_receive, keyed by a string id. It holds the person's
 * a0101, a0184 and a0192 values, a code, the confirmation status and isConfirmer flag as text, the
 * confirming units by id and name, the work unit by name and id, the report type, date and year,
 * and a signature.
 */
package com.telvirel.personalmatters.editor.domain.pojo;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 从编辑器接收的报告人员及其报告
 */
@Data
@Table(name = "t_editor_belonged_person_receive")
public class BelongedPersonReceive {

    @Id
    private String id;

    private String a0101;

    private String a0184;

    private String a0192;

    private String code;

    private String confirmStatus;

    private String confirmerUnits;

    private String confirmerUnitsName;

    private Date createDate;

    private String isConfirmer;

    private Date reportDate;

    private String reportType;

    private String signature;

    private String workUnit;

    private String workUnitId;

    private Integer year;
}
