/*
 * Holds one row of first-time report item 1, an invitation to a foreign media interview. It maps
 * to sheet columns 12 to 15 with 25-point rows and width 17, and Lombok @Data generates its
 * accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 1.受邀拟接受国（境）外媒体采访情况
 */
@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
@Data
@ApiModel(value = "第一时间事项1.受邀拟接受国（境）外媒体采访情况",
        description = "第一时间事项1.受邀拟接受国（境）外媒体采访情况")
public class DulyMediaInterviewDto extends DulyBasicinfoDto {
    @ExcelProperty(index = 12)
    @ApiModelProperty(value = "媒体名称")
    private String mediaName;

    @ExcelProperty(index = 13)
    @ApiModelProperty(value = "媒体所属国家（地区）")
    private String region;

    /**
     * The date is held as a plain String, so this class does no parsing or format checking.
     */
    @ExcelProperty(index = 14)
    @ApiModelProperty(value = "收到邀请时间")
    private String changeDate;

    @ExcelProperty(index = 15)
    @ApiModelProperty(value = "详情")
    private String detail;
}
