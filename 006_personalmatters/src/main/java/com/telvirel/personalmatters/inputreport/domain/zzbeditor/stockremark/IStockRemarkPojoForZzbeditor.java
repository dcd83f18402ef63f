package com.telvirel.personalmatters.inputreport.domain.zzbeditor.stockremark;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 股票情况说明（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IStockRemarkPojo, whose properties these fields repeat.
 */
@Data
public class IStockRemarkPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String id;

    private String basicinfoId;

    private String remark;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;

    private String dataType;
}
