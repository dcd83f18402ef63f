package com.telvirel.personalmatters.inputreport.domain.zzbeditor.matterRemark;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 事项说明（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IMatterRemarkPojo, whose properties these fields repeat.
 */
@Data
public class IMatterRemarkPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String createBy;

    private Date createDate;

    private String id;

    private String basicinfoId;

    private String matterFlag;

    private String updateBy;

    private String remark;

    private Date updateDate;

    private String dataType;

    private String mateId;
}
