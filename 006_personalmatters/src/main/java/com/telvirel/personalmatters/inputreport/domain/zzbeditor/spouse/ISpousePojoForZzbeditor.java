package com.telvirel.personalmatters.inputreport.domain.zzbeditor.spouse;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 家庭成员（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through ISpousePojo, whose properties these fields repeat.
 */
@Data
public class ISpousePojoForZzbeditor extends IBasePojoForZzbeditor {

    private String id;

    private String basicinfoId;

    private String relation;

    private String createBy;

    private String sex;

    private String cardType;

    private String name;

    private String idCard;

    private Date reportDate;

    private String liveToge;

    private String spouseName;

    private String mateId;

    private String isLegal;

    private String checkResult;

    private Date createDate;

    private String spouseIdCard;

    private String isSupply;

    private String supplyDate;

    private String updateBy;

    private String oldName;

    private Date updateDate;

    private String dataType;
}
