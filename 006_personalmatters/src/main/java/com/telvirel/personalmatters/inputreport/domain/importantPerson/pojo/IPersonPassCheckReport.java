package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * 往来港澳台通行证填报数据
 */
@Data
@Table(name = "pass_check_report")
public class IPersonPassCheckReport extends IBasePojo {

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
}
