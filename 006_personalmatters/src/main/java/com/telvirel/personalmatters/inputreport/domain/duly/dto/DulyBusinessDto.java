/*
 * A spreadsheet and API row model for section 7-1: enterprises that a spouse, child or child's
 * spouse has invested in or holds a senior post at. It extends DulyBasicinfoDto and adds its own
 * columns at Excel indexes 12 through 34. Several code fields carry a TranslateAtt type flag, one
 * field is marked for database column encryption, and two fields are kept out of the spreadsheet.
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
import lombok.Data;

/**
 * @description: 7-1.配偶、子女及其配偶投资的企业情况或者担任高级职务的企业情况
 **/
@Data
@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
@ApiModel(value = "7-1.配偶、子女及其配偶投资的企业情况或者担任高级职务的企业情况",description = "7-1.配偶、子女及其配偶投资的企业情况或者担任高级职务的企业情况")
@EncryptDBBean
public class DulyBusinessDto extends DulyBasicinfoDto {

    /**
     * Index 12 is the lowest column this class adds. EncryptDBColumn marks this field within a
     * class that is tagged EncryptDBBean.
     */
    @ExcelProperty(index = 12)
    @ApiModelProperty(value = "姓名")
    @EncryptDBColumn
    private String name;

    /**
     * The relation value is tied to the "relation" translation type flag, so it presumably holds a
     * code rather than display text.
     */
    @ExcelProperty(index = 13)
    @ApiModelProperty(value = "称谓")
    @TranslateAtt(typeFlag = "relation")
    private String relation;

    @ExcelProperty(index = 14)
    @ApiModelProperty(value = "统一社会信用代码/注册号")
    private String creditCode;

    @ExcelProperty(index = 15)
    @ApiModelProperty(value = "企业名称")
    private String businessName;

    @ExcelProperty(index = 16)
    @ApiModelProperty(value = "企业类型")
    @TranslateAtt(typeFlag = "bizType")
    private String businessType;

    /**
     * This field is not exported and has no API description, so it is only set or read in code.
     */
    @ExcelIgnore
    private String businessEntry;

    /**
     * The amount is kept as text in units of ten thousand yuan, so any arithmetic on it needs
     * parsing first.
     */
    @ExcelProperty(index = 17)
    @ApiModelProperty(value = "注册资本（金）或者资金数额（出资额）（人民币万元）")
    private String registerCapital;

    @ExcelProperty(index = 18)
    @ApiModelProperty(value = "企业状态")
    @TranslateAtt(typeFlag = "regType")
    private String registerType;

    @ExcelIgnore
    private String registerEntry;

    /**
     * The "deformConfirm" flag is shared by shareholderState, positionState and interestState, so
     * all three use one set of translation values.
     */
    @ExcelProperty(index = 19)
    @ApiModelProperty(value = "是否为股东（合伙人、所有人）")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;

    @ExcelProperty(index = 20)
    @ApiModelProperty(value = "个人认缴出资额或者个人出资额（人民币万元）")
    private String personalCapital;

    @ExcelProperty(index = 21)
    @ApiModelProperty(value = "个人认缴出资比例或者个人出资比例（%）")
    private String proportion;

    @ExcelProperty(index = 22)
    @ApiModelProperty(value = "个人实缴出资额（人民币万元）")
    private String receivedCapital;

    @ExcelProperty(index = 23)
    @ApiModelProperty(value = "投资时间")
    private String changeDate;

    @ExcelProperty(index = 24)
    @ApiModelProperty(value = "是否担任高级职务")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;

    @ExcelProperty(index = 25)
    @ApiModelProperty(value = "担任的高级职务名称")
    private String position;

    @ExcelProperty(index = 26)
    @ApiModelProperty(value = "担任高级职务的时间")
    private String positionDate;

    @ExcelProperty(index = 27)
    @ApiModelProperty(value = "该经商办企业行为按经商办企业管理规定认定规范情况")
    @TranslateAtt(typeFlag = "normStatus")
    private String standardAffirm;

    @ExcelProperty(index = 28)
    @ApiModelProperty(value = "备注")
    private String detail;

    /**
     * The column position comes from index, not from declaration order, so this index-30 field is
     * written after operateScope at index 29.
     */
    @ExcelProperty(index = 30)
    @ApiModelProperty(value = "成立日期")
    private String establishDate;

    @ExcelProperty(index = 29)
    @ApiModelProperty(value = "经营范围")
    private String operateScope;

    @ExcelProperty(index = 31)
    @ApiModelProperty(value = "注册地")
    private String region;

    @ExcelProperty(index = 32)
    @ApiModelProperty(value = "城市")
    private String city;

    @ExcelProperty(index = 33)
    @ApiModelProperty(value = "经营地")
    private String operatePlace;

    /**
     * Index 34 is the highest column in this class, and no index between 12 and 34 is skipped.
     */
    @ExcelProperty(index = 34)
    @ApiModelProperty(value = "该企业或其他市场主体是否与报告人所在单位（系统）直接发生过商品、劳务、服务等经济关系")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;

}
