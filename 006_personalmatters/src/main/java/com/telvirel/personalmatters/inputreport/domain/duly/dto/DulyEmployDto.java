/*
 * Holds one row of report section 6, on a spouse, child or child's spouse working abroad or sent
 * abroad by an organisation, mapped by EasyExcel to columns 12 to 20. It uses the same row heights
 * and column width as the sibling DTOs. Relation, employSituation and unitNature carry
 * TranslateAtt type flags, and only name is marked EncryptDBColumn. ChangeDate is a plain string,
 * so nothing here checks its date format. Equality skips inherited fields.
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
 * 配偶、子女及其配偶到国（境）外从业
 */
@EqualsAndHashCode(callSuper = false)
@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
@ApiModel(value = "6.配偶、子女及其配偶到国（境）外从业，受组织委派到国（境）外工作等情况", description = "6.配偶、子女及其配偶到国（境）外从业，受组织委派到国（境）外工作等情况")
@EncryptDBBean
@ToString
@Getter
@Setter
public class DulyEmployDto extends DulyBasicinfoDto {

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

    /** 涉外情形 */
    @ExcelProperty(index = 14)
    @ApiModelProperty(value = "涉外情形")
    @TranslateAtt(typeFlag = "foreignDispatch")
    private String employSituation;

    /**
     * EasyExcel skips this field, so it never takes a column between employSituation at 14 and
     * workUnit at 15. It is still part of toString, equals and hashCode.
     */
    @ExcelIgnore
    private String employSituationEntry;

    /** 国（境）外工作单位 */
    @ExcelProperty(index = 15)
    @ApiModelProperty(value = "国（境）外工作单位")
    private String workUnit;

    /** 职务 */
    @ExcelProperty(index = 16)
    @ApiModelProperty(value = "职务")
    private String position;

    /** 单位性质 */
    @ExcelProperty(index = 17)
    @ApiModelProperty(value = "单位性质")
    @TranslateAtt(typeFlag = "companyNature")
    private String unitNature;

    /**
     * EasyExcel ignores this field as well, so unitNature at 17 is followed directly by region at
     * 18. Only the translated code fields occupy sheet columns, while this value stays on the
     * object.
     */
    @ExcelIgnore
    private String unitNatureEntry;

    /** 所在国家地区 */
    @ExcelProperty(index = 18)
    @ApiModelProperty(value = "所在国家（地区）")
    private String region;

    /** 国（境）外起始从业时间 */
    @ExcelProperty(index = 19)
    @ApiModelProperty(value = "国（境）外起始从业时间")
    private String changeDate;

    /** 详情 */
    @ExcelProperty(index = 20)
    @ApiModelProperty(value = "详情")
    private String detail;
}
