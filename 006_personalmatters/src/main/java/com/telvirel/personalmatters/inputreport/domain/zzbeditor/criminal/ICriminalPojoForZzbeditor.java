package com.telvirel.personalmatters.inputreport.domain.zzbeditor.criminal;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 被追究刑事责任情况（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through ICriminalPojo, whose properties these fields repeat.
 */
@Data
public class ICriminalPojoForZzbeditor extends IBasePojoForZzbeditor {

    private Date investigateDate;

    private String reason;

    private String processStage;

    private String createBy;

    private String id;

    private String basicinfoId;

    private String a3601;

    private String updateBy;

    private String investigateDateMonth;

    private String investigateDateText;

    private Date createDate;

    private String spouseId;

    private String a3604a;

    private String isRevise;

    private Date updateDate;

    private String isCopy;

    private String isSupply;

    private String supplyDate;

    private String reportDate;

    private String dataType;

    private String result;

    private String processStageEntry;
}
