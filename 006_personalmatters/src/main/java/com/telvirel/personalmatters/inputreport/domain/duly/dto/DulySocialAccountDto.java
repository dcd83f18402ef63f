/*
 * Maps one overseas social media account record to a spreadsheet row. It adds four string columns
 * at indices 12 to 15 after the fields inherited from DulyBasicinfoDto.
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

/**
 * Lombok's Data builds equals and hashCode from these four fields only, because by default it
 * leaves out superclass fields.
 */
@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
@Data
@ApiModel(value = "13.本人因私设立使用国（境）外社交媒体账号情况",
        description = "13.本人因私设立使用国（境）外社交媒体账号情况")
public class DulySocialAccountDto extends DulyBasicinfoDto {

    @ExcelProperty(index = 12)
    @ApiModelProperty(value = "社交媒体名称")
    private String account;
    @ExcelProperty(index = 13)
    @ApiModelProperty(value = "社交媒体所属地")
    @TranslateAtt(typeFlag = "attPlace")
    private String attPlace;
    @ExcelProperty(index = 14)
    @ApiModelProperty(value = "设立时间")
    private String useDate;
    @ExcelProperty(index = 15)
    @ApiModelProperty(value = "设立使用详情")
    private String detail;
}
