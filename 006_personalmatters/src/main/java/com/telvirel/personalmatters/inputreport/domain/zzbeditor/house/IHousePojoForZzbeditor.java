package com.telvirel.personalmatters.inputreport.domain.zzbeditor.house;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 房产（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IHousePojo, whose properties these fields repeat.
 */
@Data
public class IHousePojoForZzbeditor extends IBasePojoForZzbeditor {

    private String name;

    private String source;

    private String address;

    private Double area;

    private Date tradeTime;

    private Double tradePrice;

    private String createBy;

    private Date createDate;

    private String id;

    private String saleId;

    private String basicinfoId;

    private String spouseId;

    private String relation;

    private String nature;

    private String ownerInput;

    private String isCopy;

    private String isfix;

    private String updateBy;

    private Date updateDate;

    private String reportDate;

    private String isRevise;

    private String isSupply;

    private String supplyDate;

    private String dataType;

    private String sourceType;

    private String natureEntry;
}
