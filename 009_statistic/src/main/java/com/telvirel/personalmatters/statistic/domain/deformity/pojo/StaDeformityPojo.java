/*
 * Holds one check record for a reporter: the matter checked, its content, the check result and
 * whether it was checked. Lombok generates its accessors, equals, hashCode and toString, and
 * Docking and fastjson names are declared per field.
 */
package com.telvirel.personalmatters.statistic.domain.deformity.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * 虚构人员
 */
@Table(name = "amount_check")
@Data
public class StaDeformityPojo extends IBasePojo {
    @Docking("recordid")
    @JSONField(name="@recordid")
    private String id;

    @Docking("reporterid")
    @JSONField(name="@reporterid")
    private String basicinfoId;

    @Docking("check_matter")
    @JSONField(name="@check_matter")
    private String matter;

    /**
     * item, matterCode and deformPerson have no Docking or JSONField names, so fastjson uses their
     * Java names.
     */
    private String item;
    @Docking("check_content")
    @JSONField(name="@check_content")
    private String content;

    private String matterCode;

    @Docking("check_result")
    @JSONField(name="@check_result")
    private String checkInfo;//核查信息

    @Docking("checked")
    @JSONField(name="@checked")
    private String checked;//是否核查

    private String deformPerson;//是否虚构
}
