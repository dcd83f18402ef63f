package com.telvirel.personalmatters.inputreport.domain.zzbeditor.salary;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 工资收入（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through ISalaryPojo, whose properties these fields repeat.
 */
@Data
public class ISalaryPojoForZzbeditor extends IBasePojoForZzbeditor {

    private Double other;

    private String id;

    private String createBy;

    private Date createDate;

    private String basicinfoId;

    private Date updateDate;

    private Double salary;

    private Double bonus;

    private Double total;

    private String dataType;

    private String remark;

    private String isSupply;
}
