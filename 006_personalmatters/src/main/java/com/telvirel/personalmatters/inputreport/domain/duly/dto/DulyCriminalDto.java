/*
 * Holds one row of report section 10, on a spouse, child or child's spouse held criminally liable
 * or placed in detention, mapped by EasyExcel to its own columns 12 to 17 with row height 25 and
 * column width 17. Every value stays a plain string, the date included. Relation and processStage
 * carry TranslateAtt type flags, and name is the one field marked EncryptDBColumn. Lombok's equals
 * and hashCode ignore inherited fields, so rows that differ only in base info compare equal.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.dto;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 配偶、子女及其配偶被司法机关追究刑事责任或者被监察机关留置等情况
 */
@EqualsAndHashCode(callSuper = false)
@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
@ApiModel(value = "10.配偶、子女及其配偶被司法机关追究刑事责任或者被监察机关留置等情况", description = "10.配偶、子女及其配偶被司法机关追究刑事责任或者被监察机关留置等情况")
@EncryptDBBean
@ToString
@Getter
@Setter
public class DulyCriminalDto extends DulyBasicinfoDto {

    /** 姓名 */
    @ExcelProperty(index = 12)
    @ApiModelProperty(value = "姓名")
    @EncryptDBColumn
    private String name;

    /** 与填报人 关系 */
    @ExcelProperty(index = 13)
    @ApiModelProperty(value = "称谓")
    @TranslateAtt(typeFlag = "relation")
    private String relation;

    /** 被追究（留置）时间 */
    @ExcelProperty(index = 14)
    @ApiModelProperty(value = "被追究（留置）时间")
    private String investigateDate;

    /** 被追究（留置）主要原因 */
    @ExcelProperty(index = 15)
    @ApiModelProperty(value = "被追究（留置）主要原因")
    private String reason;

    /** 处理阶段 */
    @ExcelProperty(index = 16)
    @ApiModelProperty(value = "处理阶段")
    @TranslateAtt(typeFlag = "processStg")
    private String processStage;

    /**
     * EasyExcel skips this field, so it has no sheet column and is neither read from nor written
     * to a sheet, unlike processStage at index 16. Lombok still gives it a getter and setter and
     * includes it in toString, equals and hashCode.
     */
    @ExcelIgnore
    private String processStageEntry;

    /** 详情 */
    @ExcelProperty(index = 17)
    @ApiModelProperty(value = "详情")
    private String detail;
}
