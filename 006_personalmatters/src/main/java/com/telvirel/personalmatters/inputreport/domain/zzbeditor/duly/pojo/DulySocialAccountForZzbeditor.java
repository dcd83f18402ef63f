package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：境外社交账号（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through DulySocialAccount, whose properties these fields repeat.
 */
@Data
public class DulySocialAccountForZzbeditor extends IBasePojoForZzbeditor {

    private String detail;

    private String id;

    private String basicinfoId;

    private Date createDate;

    private Date updateDate;

    private String createBy;

    private String updateBy;

    private String dataType;

    private String account;

    private Date useDate;

    private String attPlace;
}
