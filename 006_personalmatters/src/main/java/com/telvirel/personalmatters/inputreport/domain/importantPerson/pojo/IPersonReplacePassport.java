package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * 更换国籍/国籍证件/归化加入他国国籍
 */
@Data
@Table(name = "replace_passport")
public class IPersonReplacePassport extends IBasePojo {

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
