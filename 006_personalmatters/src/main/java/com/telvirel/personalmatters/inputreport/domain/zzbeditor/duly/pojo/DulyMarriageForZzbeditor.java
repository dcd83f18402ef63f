package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：婚姻变化（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through DulyMarriage, whose properties these fields repeat.
 */
@Data
public class DulyMarriageForZzbeditor extends IBasePojoForZzbeditor {

    private String detail;

    private String id;

    private String basicinfoId;

    private String cardType;

    private String idCard;

    private Date createDate;

    private Date updateDate;

    private String createBy;

    private String updateBy;

    private String name;

    private String changeSituation;

    private String dataType;

    private String changeDate;

    private String foreignState;

    private String foreignSituation;

    private String region;

    private String workUnit;

    private String position;
}
