/*
 * Row of table t_editor_managed_person, keyed by a string id, for a reporting person with a0101,
 * a0184 and a0192 values, the basic-info id, confirming, work and system units, a unit sort order,
 * the report date and year, and several flags kept as text. The year can be set either as a number
 * or from text.
 */
package com.telvirel.personalmatters.editor.domain.pojo;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 电子填报管理的报告人员
 */
@Data
@Table(name = "t_editor_managed_person")
public class ManagedPerson {

    @Id
    private String id;

    private String a0101;

    private String a0184;

    private String a0192;

    private String basicinfoId;

    private String confirmerUnits;

    private String confirmerUnitsName;

    private String createBy;

    private Date createDate;

    private String hasPast;

    private String initType;

    private String isConfirmer;

    private String isReceived;

    private String remark;

    private Date reportDate;

    private String sourceFrom;

    private String sysUnit;

    private Integer unitSort;

    private String workUnit;

    private String workUnitId;

    private Integer year;

    /**
     * Lombok skips generating a setter when a one-argument method of that name already exists, so
     * this Integer setter is written out because of the String overload below; a bare null
     * argument is ambiguous between the two and needs a cast.
     */
    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * 年度的文字写法（如报告信息中的年度），为空时置空
     */
    public void setYear(String year) {
        // Null, empty or whitespace-only text clears the year; otherwise the trimmed text is
        // parsed, so " 2024 " becomes 2024, and text that is not a plain integer throws
        // NumberFormatException.
        this.year = year == null || year.trim().isEmpty() ? null : Integer.valueOf(year.trim());
    }
}
