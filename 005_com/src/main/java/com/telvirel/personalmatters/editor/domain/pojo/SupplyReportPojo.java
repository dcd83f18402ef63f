/*
 * Row of table t_editor_supply_report, keyed by a string id, for one supplementary report by a
 * person, identified by a0101, a0184 and the basic-info id, with the supplement's type, entry,
 * detail and date, and who created it and when.
 */
package com.telvirel.personalmatters.editor.domain.pojo;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 补填补报记录
 */
@Data
@Table(name = "t_editor_supply_report")
public class SupplyReportPojo {

    @Id
    private String id;

    private String a0101;

    private String a0184;

    private String basicInfoId;

    private String createBy;

    private Date createDate;

    private Date supplyDate;

    private String supplyDetail;

    private String supplyEntry;

    private String supplyType;
}
