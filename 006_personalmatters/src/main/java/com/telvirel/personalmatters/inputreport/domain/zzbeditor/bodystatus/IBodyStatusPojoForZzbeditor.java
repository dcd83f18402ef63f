package com.telvirel.personalmatters.inputreport.domain.zzbeditor.bodystatus;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 健康状况（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IBodyStatusPojo, whose properties these fields repeat.
 */
@Data
public class IBodyStatusPojoForZzbeditor extends IBasePojoForZzbeditor {

    private String illnessStatus;

    private String illnessName;

    private String affectNormalWork;

    private String createBy;

    private Date createDate;

    private String id;

    private String basicinfoId;

    private String updateBy;

    private String illnessDateMonth;

    private String illnessDateText;

    private Date updateDate;

    private String dataType;

    private String illnessStatusEntry;

    private Date illnessDate;

    private String hospital;

    private String actuality;

    private String isSupply;

    private String supplyDate;
}
