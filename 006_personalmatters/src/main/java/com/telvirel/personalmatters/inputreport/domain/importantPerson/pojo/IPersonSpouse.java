package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * 家庭成员
 */
@Data
@Table(name = "check_spouse")
public class IPersonSpouse extends IBasePojo {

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
     * 身份证号
     */
    @Docking("identity_card")
    private String idCard;

    /**
     * 身份证号校验结果
     */
    private String isLegal;
}
