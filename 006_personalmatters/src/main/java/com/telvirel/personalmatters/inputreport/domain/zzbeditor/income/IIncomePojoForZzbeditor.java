package com.telvirel.personalmatters.inputreport.domain.zzbeditor.income;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 劳务所得（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IIncomePojo, whose properties these fields repeat.
 */
@Data
public class IIncomePojoForZzbeditor extends IBasePojoForZzbeditor {

    private String createBy;

    private Date createDate;

    private String id;

    private String basicinfoId;

    private Double total;

    private String updateBy;

    private Date updateDate;

    private Double lectures;

    private Double writing;

    private Double consult;

    private Double review;

    private Double painting;

    private Double other;

    private String dataType;

    private String remark;

    private String isSupply;
}
