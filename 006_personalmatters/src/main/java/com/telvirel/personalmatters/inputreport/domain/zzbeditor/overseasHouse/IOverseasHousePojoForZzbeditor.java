package com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasHouse;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 国（境）外房产（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IOverseasHousePojo, whose properties these fields repeat.
 */
@Data
public class IOverseasHousePojoForZzbeditor extends IBasePojoForZzbeditor {

    private String name;

    private String source;

    private String address;

    private Double area;

    private String currency;

    private String country;

    private Date tradeTime;

    private Double totalPrice;

    private String createBy;

    private Date createDate;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private String relation;

    private String ownerInput;

    private String updateBy;

    private Date updateDate;

    private String isCopy;

    private String rmb;

    private String isSupply;

    private String supplyDate;

    private String dataType;

    private String tradeTimeText;

    private String sourceEntry;
}
