/*
 * Flat row joining a person's details with one of their certificates, used for the register list
 * and its EasyExcel export. A person with three certificates yields three rows that repeat the
 * same five person fields. The export merge strategy combines those repeated cells per column.
 */
package com.telvirel.personalmatters.certificate.domain.vo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.format.DateTimeFormat;

import java.util.Date;

import lombok.Data;

/**
 * 证件登记列表/明细表行：人员信息（前 5 列，同一人合并）加一条证件。
 */
@Data
public class CertificateVo {

    @ExcelIgnore
    private String id;

    /**
     * Not written to the sheet, but it is the only value the export test sets, and consecutive
     * rows sharing it are merged as one person.
     */
    @ExcelIgnore
    private String basicinfoId;

    /**
     * These five fields become sheet columns A to E, the columns the export test expects to be
     * merged for each person.
     */
    @ExcelProperty("姓名")
    private String a0101;

    @ExcelProperty("身份证号")
    private String a0184;

    @ExcelProperty("工作单位")
    private String workUnit;

    @ExcelProperty("职务")
    private String a0192;

    @ExcelProperty("是否在职")
    private String onJob;

    @ExcelProperty("证件类型")
    private String type;

    @ExcelProperty("证件号码")
    private String cardNo;

    @ExcelProperty("签发日期")
    @DateTimeFormat("yyyy-MM-dd")
    private Date issueDate;

    @ExcelProperty("有效期至")
    @DateTimeFormat("yyyy-MM-dd")
    private Date validityDate;

    @ExcelProperty("保管状态")
    private String status;

    /**
     * Kept out of the sheet, so only the status code column appears in the export.
     */
    @ExcelIgnore
    private String otherEntry;

    @ExcelProperty("借出状态")
    private String isLending;

    @ExcelProperty("转入状态")
    private String transferStatus;
}
