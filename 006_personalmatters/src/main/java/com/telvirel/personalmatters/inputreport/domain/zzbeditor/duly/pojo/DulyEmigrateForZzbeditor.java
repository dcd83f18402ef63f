package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：家庭成员移居国（境）外（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through DulyEmigrate, whose properties these fields repeat.
 */
@Data
public class DulyEmigrateForZzbeditor extends IBasePojoForZzbeditor {

    private String detail;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private Date createDate;

    private Date updateDate;

    private String createBy;

    private String updateBy;

    private String dataType;

    private String emigCtg;

    private String name;

    private String region;

    private String city;

    private String cardNo;

    private Date emigDate;

    private String relation;

    private String intermarryFlag;

    private String remark;

    private String dataSource;
}
