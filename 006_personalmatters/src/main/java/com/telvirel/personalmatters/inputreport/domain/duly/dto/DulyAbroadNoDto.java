/*
 * Describes one spreadsheet row of a person's ordinary-passport record, adding passport columns 12
 * to 17 after the fields inherited from DulyBasicinfoDto. EasyExcel reads the annotations for
 * column placement, width and row heights, and Swagger reads them to document the model.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok's equals and hashCode compare only this class's six fields, so two rows that differ only
 * in inherited fields count as equal.
 */
@EqualsAndHashCode(callSuper=false)
@ApiModel(value="4-1.本人取得普通护照的情况", description="4-1.本人取得普通护照的情况")
@ColumnWidth(17)
@HeadRowHeight(25)
@ContentRowHeight(25)
@Data
public class DulyAbroadNoDto extends DulyBasicinfoDto {

    /**
     * EasyExcel column indexes are zero-based, so index 12 is the thirteenth column.
     */
    @ExcelProperty(index=12)
    @ApiModelProperty("护照号")
    private String cardNo;
    @ExcelProperty(index=13)
    @ApiModelProperty("签发日期")
    private String issueDate;
    @ExcelProperty(index=14)
    @ApiModelProperty("有效期至")
    private String validityDate;
    /**
     * The value is tagged with the safekeep type flag for the shared translation annotation.
     */
    @ExcelProperty(index=15)
    @ApiModelProperty("是否由组织保管")
    @TranslateAtt(typeFlag = "safekeep")
    private String safekeep;
    @ExcelProperty(index=16)
    @ApiModelProperty("保管机构")
    private String custodian;
    @ExcelProperty(index=17)
    @ApiModelProperty("详情")
    private String detail;

}
