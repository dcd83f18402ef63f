/*
 * Holds one row of first-time report item 3, on invitations received or planned that involve
 * foreign bodies or events. EasyExcel maps it to sheet columns 12 through 18 with 25-point head
 * and content rows and width 17. Swagger documents it as an API model, and Lombok @Data generates
 * its accessors. Three coded fields carry a TranslateAtt type flag, and invitationSituationEntry
 * stays off the sheet.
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
 * 3.接到或者拟发出涉及国（境）外相关邀请，受邀参加国（境）外相关活动等情况
 */
@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
@Data
@ApiModel(value = "第一时间事项3.接到或者拟发出涉及国（境）外相关邀请，受邀参加国（境）外相关活动等情况",
        description = "第一时间事项3.接到或者拟发出涉及国（境）外机构、组织和人员的参观、访问、交流培训等邀请，受邀参加国（境）外机构、组织和人员举办或者资助的各类研讨会、论坛、庆典、宴请等活动（含视频连线等线上活动）或者书面致辞、题写贺词贺信等情况")
public class DulyInvitationDto extends DulyBasicinfoDto {
    /**
     * Column indices here start at 12 and rise by one per field up to 18, so a new column needs
     * the next free index.
     */
    @ExcelProperty(index = 12)
    @ApiModelProperty(value = "类型")
    @TranslateAtt(typeFlag = "invitationType")
    private String invitationType;

    @ExcelProperty(index = 13)
    @ApiModelProperty(value = "机构、组织、人员名称")
    private String organName;

    @ExcelProperty(index = 14)
    @ApiModelProperty(value = "所属国家（地区）")
    private String region;

    @ExcelProperty(index = 15)
    @ApiModelProperty(value = "情形")
    @TranslateAtt(typeFlag = "foreignInvitation")
    private String invitationSituation;
    @ExcelIgnore
    private String invitationSituationEntry;

    @ExcelProperty(index = 16)
    @ApiModelProperty(value = "是否视频连线")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String videoState;

    @ExcelProperty(index = 17)
    @ApiModelProperty(value = "收到或拟发出时间")
    private String changeDate;

    @ExcelProperty(index = 18)
    @ApiModelProperty(value = "详情")
    private String detail;
}
