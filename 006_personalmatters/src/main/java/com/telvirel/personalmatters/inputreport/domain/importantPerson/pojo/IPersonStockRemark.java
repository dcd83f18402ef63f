package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * 股票情况说明
 */
@Data
public class IPersonStockRemark extends IBasePojo {

    /**
     * 主键id
     */
    private String id;

    /**
     * 基本信息id
     */
    private String fid;

    /**
     * 说明
     */
    private String remark;

    /**
     * 创建人
     */
    private String createBy;
}
