package com.telvirel.personalmatters.inputreport.domain.zzbeditor.stock;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 股票（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IStockPojo, whose properties these fields repeat.
 */
@Data
public class IStockPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String stockName;

    private String stockCode;

    private Double quantity;

    private Double marketValue;

    private String createBy;

    private Date createDate;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private String relation;

    private String name;

    private Integer serialNum;

    private String updateBy;

    private Date updateDate;

    private String remark;

    private String isSupply;

    private String supplyDate;

    private String isCopy;

    private String reportDate;

    private String dataType;

    private String relationText;

    private Integer count;
}
