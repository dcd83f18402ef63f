package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * 出国（境）情况填报数据
 */
@Data
@Table(name = "outbound_report")
public class IPersonOutboundReport extends IBasePojo {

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
     * 前往国家（地区）
     */
    @Docking("country")
    private String country;

    /**
     * 前往国家（地区）编码，由 country 换算
     */
    private String countryIds;
}
