/*
 * Flat row joining a lending record with the borrowed certificate and its holder's name, serving
 * as a list item and as an EasyExcel export row.
 */
package com.telvirel.personalmatters.certificate.domain.vo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.format.DateTimeFormat;

import java.util.Date;

import lombok.Data;

/**
 * 证件借用列表/明细表行：借用记录加所借证件。
 */
@Data
public class CertificateLendingVo {

    @ExcelIgnore
    private String id;

    @ExcelIgnore
    private String certificateId;

    @ExcelProperty("姓名")
    private String a0101;

    @ExcelProperty("证件类型")
    private String type;

    @ExcelProperty("证件号码")
    private String cardNo;

    @ExcelProperty("保管状态")
    private String status;

    @ExcelIgnore
    private String otherEntry;

    /**
     * Written as yyyy-MM-dd text, so the time of day is dropped in the sheet.
     */
    @ExcelProperty("借出日期")
    @DateTimeFormat("yyyy-MM-dd")
    private Date lendDate;

    @ExcelProperty("借用状态")
    private String lendingStatus;
}
