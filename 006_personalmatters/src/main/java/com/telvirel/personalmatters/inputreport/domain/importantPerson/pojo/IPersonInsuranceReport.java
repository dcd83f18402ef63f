package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * 投资型保险填报数据
 */
@Data
@Table(name = "insurance_report")
public class IPersonInsuranceReport extends IBasePojo {

    /**
     * 录入id
     */
    @Docking("recordid")
    private String id;

    /**
     * 申报人id
     */
    @Docking("reporterid")
    private String reporterid;

    /**
     * 关联编号
     */
    @Docking("relation_num")
    private String relationNum;

    /**
     * 是否系统数据
     */
    @Docking("is_system")
    private String isSystem;

    /**
     * 比对状态
     */
    @Docking("auto_compare")
    private String autoCompare;
}
