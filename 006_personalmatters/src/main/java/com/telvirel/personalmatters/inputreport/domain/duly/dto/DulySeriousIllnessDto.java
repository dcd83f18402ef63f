/*
 * Maps one serious-illness record to a spreadsheet row, adding columns 12 to 17 after the fields
 * inherited from DulyBasicinfoDto. It uses the same EasyExcel row heights and column width as the
 * other report DTOs shown. Dates such as illnessDate are plain strings, so no date format is
 * parsed or checked here.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.dto;

import com.alibaba.excel.annotation.ExcelIgnore;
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
@ApiModel(value = "9.本人身患重大疾病情况",
        description = "9.本人身患重大疾病情况")
public class DulySeriousIllnessDto extends DulyBasicinfoDto {

    @ExcelProperty(index = 12)
    @ApiModelProperty(value = "身患重大疾病类型")
    @TranslateAtt(typeFlag = "illnessSta")
    private String illnessStatus;

    /**
     * ExcelIgnore keeps illnessStatusEntry out of the sheet, so this value exists only on the Java
     * object and in its Lombok accessors, never as a column.
     */
    @ExcelIgnore
    private String illnessStatusEntry;

    @ExcelProperty(index = 13)
    @ApiModelProperty(value = "疾病名称")
    private String illnessName;
    @ExcelProperty(index = 14)
    @ApiModelProperty(value = "是否影响正常履职")
    @TranslateAtt(typeFlag = "boolean")
    private String affectNormalWork;
    @ExcelProperty(index = 15)
    @ApiModelProperty(value = "确诊时间")
    private String illnessDate;
    @ExcelProperty(index = 16)
    @ApiModelProperty(value = "诊断医疗机构")
    private String hospital;
    @ExcelProperty(index = 17)
    @ApiModelProperty(value = "详情")
    private String detail;
}
