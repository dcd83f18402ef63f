/*
 * Holds one row of report section 11, on the filer being questioned over suspected violations with
 * a clear conclusion reached, mapped by EasyExcel to columns 12 to 14. Unlike the sibling DTOs it
 * carries no EncryptDB annotations. Only investigationOrgan has a TranslateAtt flag, and equality
 * compares only the fields declared here.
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
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 本人涉嫌违规违纪违法犯罪问题，接受纪检监察机关、检察机关、公安机关等谈话、询问、讯问，且已作出明确结论的情况
 */
@EqualsAndHashCode(callSuper = false)
@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
@ApiModel(value = "11.本人涉嫌违规违纪违法犯罪问题，接受纪检监察机关、检察机关、公安机关等谈话、询问、讯问，且已作出明确结论的情况", description = "11.本人涉嫌违规违纪违法犯罪问题，接受纪检监察机关、检察机关、公安机关等谈话、询问、讯问，且已作出明确结论的情况")
@ToString
@Getter
@Setter
public class DulyCriminalResultDto extends DulyBasicinfoDto {


    /** 谈话、询问、讯问机关 */
    @ExcelProperty(index = 12)
    @ApiModelProperty(value = "谈话、询问、讯问机关")
    @TranslateAtt(typeFlag = "investigationOrgan")
    private String investigationOrgan;

    /**
     * EasyExcel ignores this field, so only investigationOrgan at index 12 reaches the sheet. This
     * value lives on the object alone, where Lombok's accessors, toString and equality still cover
     * it.
     */
    @ExcelIgnore
    private String investigationOrganEntry;

    /** 谈话、询问、讯问时间 */
    @ExcelProperty(index = 13)
    @ApiModelProperty(value = "谈话、询问、讯问时间")
    private String changeDate;

    /** 详情 */
    @ExcelProperty(index = 14)
    @ApiModelProperty(value = "详情")
    private String detail;
}
