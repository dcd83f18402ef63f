package com.telvirel.personalmatters.inputreport.domain.zzbeditor.stationed;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 连续在国（境）外工作、学习、生活一年以上（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IStationedAbroadPojo, whose properties these fields repeat.
 */
@Data
public class IStationedAbroadPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String emigSta;

    private String a3601;

    private String a3604a;

    private String region;

    private String city;

    private Date emigDate;

    private String overseasType;

    private String createBy;

    private String basicinfoId;

    private String updateBy;

    private String id;

    private String emigDateMonth;

    private String emigDateText;

    private Date createDate;

    private String spouseId;

    private String isRevise;

    private Date updateDate;

    private String isCopy;

    private String copyId;

    private String isSupply;

    private String supplyDate;

    private String dataType;

    private String remark;
}
