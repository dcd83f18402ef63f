package com.telvirel.personalmatters.inputreport.domain.zzbeditor.other;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 其他事项（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IOtherMattersPojo, whose properties these fields repeat.
 */
@Data
public class IOtherMattersPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String id;

    private String basicinfoId;

    private String otherMatters;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;

    private String dataType;

    private String isSupply;
}
