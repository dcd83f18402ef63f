package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：本人患重大疾病（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through DulySeriousIllness, whose properties these fields repeat.
 */
@Data
public class DulySeriousIllnessForZzbeditor extends IBasePojoForZzbeditor {

    private String detail;

    private String id;

    private String basicinfoId;

    private Date createDate;

    private Date updateDate;

    private String createBy;

    private String updateBy;

    private String dataType;

    private String illnessStatus;

    private String affectNormalWork;

    private String illnessName;

    private Date illnessDate;

    private String hospital;

    private String illnessStatusEntry;
}
