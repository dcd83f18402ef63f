/*
 * Lombok data holder for one ID-number check record. Each field carries two names: @JSONField sets
 * the key fastjson uses, prefixed with @, and @Docking gives a snake_case name. @Table labels the
 * class with id_check.
 */
package com.telvirel.personalmatters.statistic.domain.spouse.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, the generated equals and hashCode compare only the fields declared here
 * and ignore any inherited from IBasePojo.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Table(name = "id_check")
public class IdCheck extends IBasePojo {
    @Docking("recordid")
    private String recordid;
    @Docking("reporterid")
    private String reporterid;
    //身份证号
    @JSONField(name = "@sfz_no")
    @Docking("sfz_no")
    private String idNo;
    //错误类型
    @JSONField(name = "@error_type")
    @Docking("error_type")
    private String errorType;
    //错误内容
    @JSONField(name = "@check_content")
    @Docking("check_content")
    private String checkContent;
    //错误说明
    @JSONField(name = "@check_result")
    @Docking("check_result")
    private String checkResult;
}
