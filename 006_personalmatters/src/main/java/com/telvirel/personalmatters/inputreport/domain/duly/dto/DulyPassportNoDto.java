/*
 * Describes one spreadsheet row for a pass or permit record. It adds seven string columns at
 * indices 12 to 18 to the fields inherited from DulyBasicinfoDto. EasyExcel takes the row heights
 * of 25 and the column width of 17 from the class annotations, Swagger documents the model, and
 * Lombok generates the accessors.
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

@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
@Data
@ApiModel(value = "4-3.本人取得往来港澳通行证，因私取得大陆居民往来台湾通行证的情况",
        description = "4-3.本人取得往来港澳通行证，因私取得大陆居民往来台湾通行证的情况")
public class DulyPassportNoDto extends DulyBasicinfoDto {

    /**
     * A field's column comes from its index value, not from where it is declared, so renumbering
     * one field moves where it is read and written in the sheet.
     */
    @ExcelProperty(index = 12)
    @ApiModelProperty(value = "证件名称")
    @TranslateAtt(typeFlag = "passType")
    private String passType;
    @ExcelProperty(index = 13)
    @ApiModelProperty(value = "证件号码")
    private String cardNo;
    @ExcelProperty(index = 14)
    @ApiModelProperty(value = "起始有效期")
    private String issueDate;
    @ExcelProperty(index = 15)
    @ApiModelProperty(value = "终止有效期")
    private String validityDate;
    @ExcelProperty(index = 16)
    @ApiModelProperty(value = "是否由组织保管")
    @TranslateAtt(typeFlag = "safekeep")
    private String safekeep;
    @ExcelProperty(index = 17)
    @ApiModelProperty(value = "保管机构")
    private String custodian;
    @ExcelProperty(index = 18)
    @ApiModelProperty(value = "详情")
    private String detail;
}
