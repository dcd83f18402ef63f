/*
 * Operation log record that also acts as the EasyExcel row model for exporting the log. Lombok
 * @Data supplies the accessors, and the header row is 25 high with columns 22 wide by default.
 * Only the nine fields with @ExcelProperty become columns, and logDetail is widened to 70.
 */
package com.telvirel.personalmatters.statistic.domain.loginfo.dto;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

import java.util.Date;

/**
 * @Description : 操作日志
 **/
@Data
@HeadRowHeight(25)
@ColumnWidth(22)
public class SysOperLoginfo {


    @ExcelIgnore
    /* id */
    private String id;

    @ExcelIgnore
    /**
     * 操作人员id
     */
    private String userId;

    @ExcelIgnore
    /**
     * 操作人员姓名
     */
    private String userName;

    @ExcelIgnore
    /**
     * 操作单位Id
     */
    private String operUnitId;

    /**
     * 操作单位名称
     */
    @ExcelProperty("操作单位")
    private String operUnitName;

    /**
     * 操作时间
     */
    @ExcelProperty("操作时间")
    private Date operTime;

    /**
     * The exception message and stack stay in the record but are never exported.
     */
    @ExcelIgnore
    /**
     * 异常信息
     */
    private String expMessage;

    @ExcelIgnore
    /**
     * 异常栈
     */
    private String expStack;

    /**
     * 操作模块
     */
    @ExcelProperty("操作模块")
    @TranslateAtt( typeFlag = "operType")
    private String operType;

    /**
     * 操作菜单
     */
    @ExcelProperty("操作菜单")
    @TranslateAtt(typeFlag = "operMenu")
    private String operMenu;

    /**
     * 操作类型
     */
    @ExcelProperty("操作类型")
    @TranslateAtt(typeFlag = "operKind")
    private String operKind;

    @ExcelIgnore
    /**
     * 业务源单位id
     */
    private String sourceUnitId;

    @ExcelIgnore
    /**
     * 业务源单位名称
     */
    private String sourceUnitName;

    /**
     * 所属年度
     */
    @ExcelProperty("年度")
    private Integer year;

    /**
     * 操作数据的报告人姓名
     */
    @ExcelProperty("报告人姓名")
    private String name;

    /**
     * 操作数据的报告人身份证号
     */
    @ExcelProperty("报告人身份证号")
    private String idCard;

    /**
     * The old and new JSON snapshots are held on the record but excluded from the export.
     */
    @ExcelIgnore
    /**
     * 操作的数据（Json）（旧值）
     */
    private String oldData;

    @ExcelIgnore
    /**
     * 操作的数据（Json）（新值）
     */
    private String newData;

    /**
     * 日志内容
     */
    @ColumnWidth(70)
    @ExcelProperty("日志内容")
    private String logDetail;

    /**
     * The report unit and report date are left out of the exported columns.
     */
    @ExcelIgnore
    /**
     * 填报单位id
     */
    private String reportUnitId;

    @ExcelIgnore
    /**
     * 填报单位名称
     */
    private String reportUnitName;

    @ExcelIgnore
    /**
     * 填报时间
     */
    private Date reportDate;
}
