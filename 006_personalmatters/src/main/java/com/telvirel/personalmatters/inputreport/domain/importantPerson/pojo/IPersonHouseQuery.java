package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * 房产查询数据
 */
@Data
@Table(name = "house_query")
public class IPersonHouseQuery extends IBasePojo {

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
     * 查询结果，减少为 -1，其余为 1
     */
    @Docking("query_result")
    private String queryResult;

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

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 核查类型
     */
    private String checkType;
}
