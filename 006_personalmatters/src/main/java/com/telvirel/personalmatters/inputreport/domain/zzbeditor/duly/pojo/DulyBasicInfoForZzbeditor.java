/*
 * Holds the basic-information record of a 届中述责 report from the editor file; year, isTransfer and
 * uploadYear are Integer, reportDate, createDate, updateDate and uploadDate are Date, and every
 * other field is a String. Lombok equals and hashCode use only fields declared here.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：基本情况（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through DulyBasicInfo, whose properties these fields repeat.
 */
@Data
public class DulyBasicInfoForZzbeditor extends IBasePojoForZzbeditor {

    private String id;

    private String pdfFile;

    /**
     * The a-prefixed fields such as a0184 and a0101 are kept under those names as plain Strings.
     */
    private String a0184;

    /**
     * year is an Integer, so a non-numeric value cannot be stored in it.
     */
    private Integer year;

    private String reportType;

    private Integer isTransfer;

    private String workUnitId;

    private String a0101;

    private String fromEditor;

    private String copyId;

    private Date reportDate;

    private String a0111A;

    private String a0501B;

    private String isCopy;

    private Date createDate;

    private Date updateDate;

    private String unitType;

    private String rank;

    private String isIncomplete;

    private String updateBy;

    private String dataSources;

    private String createBy;

    private String workUnit;

    private String a0104;

    private String selectItems;

    private String securityClass;

    private String unitName;

    private String unitId;

    private String dataType;

    private String a0117;

    private String a0141;

    private String a3921;

    private String oldId;

    private String a0192;

    /**
     * uploadDate is a Date while uploadYear is a separate Integer; nothing here keeps the two
     * consistent.
     */
    private Date uploadDate;

    private String uploadUnitId;

    private String uploadUnitName;

    private Integer uploadYear;

    private String detail;

    private String a0101EN;
}
