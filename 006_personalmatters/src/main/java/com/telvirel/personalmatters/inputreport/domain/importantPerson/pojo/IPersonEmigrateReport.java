package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * 移居国（境）外填报数据
 */
@Data
@Table(name = "emigrate_report")
public class IPersonEmigrateReport extends IBasePojo {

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
