package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：被策反拉拢（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through DulyInstigate, whose properties these fields repeat.
 */
@Data
public class DulyInstigateForZzbeditor extends IBasePojoForZzbeditor {

    private String detail;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private String relation;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;

    private String changeDate;

    private String dataType;

    private String instigateSituation;

    private String name;

    private String instigateSituationEntry;
}
