/*
 * Row of table t_editor_belonged_unit, keyed by a string id, giving a unit's name, the system unit
 * it is managed under, and creation and update times.
 */
package com.telvirel.personalmatters.editor.domain.pojo;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 报告人员归属的单位
 */
@Data
@Table(name = "t_editor_belonged_unit")
public class BelongedUnit {

    @Id
    private String id;

    private Date createDate;

    private String name;

    private String sysUnitManaged;

    private Date updateDate;
}
