/*
 * Holds one family-change record from the editor export as a flat Lombok bean whose generated
 * accessors are its only behaviour. One class carries the fields for several kinds of change:
 * spouseName, workUnit and position repeat DulyIntermarryFsForZzbeditor, creditCode through
 * operatePlace repeat DulyBusinessForZzbeditor, and stockName through managerScope repeat
 * DulyStockBusinessForZzbeditor.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：家庭成员变化（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through DulyFamilyChange, whose properties these fields repeat.
 */
@Data
public class DulyFamilyChangeForZzbeditor extends IBasePojoForZzbeditor {

    private String detail;

    private String id;

    private String basicinfoId;

    private String spouseId;

    private Date createDate;

    private Date updateDate;

    private String createBy;

    private String updateBy;

    private String dataType;

    private String changeSituation;

    private String name;

    private String relation;

    /**
     * changeDate is a Date, while registerDate, emigDate, establishDate and the other event dates
     * below are String, so they keep whatever text the export supplies.
     */
    private Date changeDate;

    private String spouseName;

    private String workUnit;

    private String position;

    private String registerDate;

    private String city;

    private String cardNo;

    private String emigDate;

    private String endDate;

    private String creditCode;

    private String businessName;

    private String establishDate;

    private String operateScope;

    private String region;

    private String operatePlace;

    private String practiceName;

    private String practiceCode;

    private String stockName;

    private String stockCode;

    private String stockTo;

    private String managerName;

    private String managerCode;

    private String managerScope;

    private String illnessDate;

    private String reason;

    private String investigateDate;

    private String liftDate;

    private String useDate;

    private String organName;

    /**
     * Paired with changeSituation in the same name-plus-Entry pattern the sibling classes use, as
     * processStage with processStageEntry.
     */
    private String changeSituationEntry;
}
