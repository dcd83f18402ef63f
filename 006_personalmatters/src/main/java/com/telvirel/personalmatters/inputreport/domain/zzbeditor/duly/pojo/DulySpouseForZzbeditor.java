package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：家庭成员（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through DulySpouse, whose properties these fields repeat.
 */
@Data
public class DulySpouseForZzbeditor extends IBasePojoForZzbeditor {

    private String relation;

    private String mateId;

    private String name;

    private String cardType;

    private String idCard;

    private Date updateDate;

    private String updateBy;

    private String id;

    private String basicinfoId;

    private String sex;

    private String liveToge;

    private String spouseName;

    private String spouseIdCard;

    private Date createDate;

    private String createBy;

    private String dataType;

    private String checkInfo;

    private String checkResult;
}
