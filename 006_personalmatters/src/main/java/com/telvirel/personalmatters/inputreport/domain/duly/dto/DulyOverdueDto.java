/*
 * Holds one row of overdue-handling details, mapped by EasyExcel to sheet columns 12 through 18
 * and documented for Swagger, with Lombok @Data generating its accessors. overdueState and
 * reasonState share the deformConfirm translation flag that DulyInvitationDto also uses for
 * videoState. processState stays out of the sheet.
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

/**
 * 逾期处理情况
 */
@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
@Data
@ApiModel(value = "逾期处理情况", description = "逾期处理情况")
public class DulyOverdueDto extends DulyBasicinfoDto{
    @ExcelProperty(index = 12)
    @TranslateAtt(typeFlag = "deformConfirm")
    @ApiModelProperty(value = "是否逾期")
    private String overdueState;

    @ExcelProperty(index = 13)
    @TranslateAtt(typeFlag = "deformConfirm")
    @ApiModelProperty(value = "是否有正当理由")
    private String reasonState;

    @ExcelProperty(index = 14)
    @ApiModelProperty(value = "情况说明")
    private String overdueReason;

    @ExcelIgnore
    private String processState;
    @ExcelProperty(index = 15)
    @ApiModelProperty(value = "逾期处理方式")
    private String processType;

    @ExcelProperty(index = 16)
    @ApiModelProperty(value = "组织处理")
    private String orgprocess;

    @ExcelProperty(index = 17)
    @ApiModelProperty(value = "党纪处分")
    private String partyaction;

    @ExcelProperty(index = 18)
    @ApiModelProperty(value = "政务处分")
    private String governaction;
}
