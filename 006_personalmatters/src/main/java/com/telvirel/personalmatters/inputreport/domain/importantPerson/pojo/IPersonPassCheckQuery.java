package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * 往来港澳台通行证查询数据
 */
@Data
@Table(name = "pass_check_query")
public class IPersonPassCheckQuery extends IBasePojo {

    /**
     * 核查情况记录ID
     */
    @Docking("recordid")
    private String id;

    /**
     * 核查人员ID
     */
    @Docking("reporterid")
    private String checkNameId;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 核查类型
     */
    private String checkType;
}
