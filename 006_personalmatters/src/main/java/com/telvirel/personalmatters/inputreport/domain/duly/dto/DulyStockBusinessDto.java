/*
 * Describes one row of a declaration sheet covering private equity funds that a spouse, child or
 * child's spouse invested in, and fund managers in which they hold a stake or a senior post. It
 * extends DulyBasicinfoDto, and the fields declared here take Excel columns 12 through 36 in
 * unbroken order. The same object serves EasyExcel reading and writing, Swagger model docs,
 * encryption of marked columns and code-to-label translation of flagged fields.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.dto;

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
 * Lombok generates the accessors, equals, hashCode and toString. The EasyExcel style annotations
 * give every row a height of 25 and every column a width of 17.
 */
@Data
@ApiModel(value = "7-3.配偶、子女及其配偶投资的私募股权投资基金、私募股权投资基金管理人的情况或者担任高级职务的基金管理人情况",description = "7-3.配偶、子女及其配偶投资的私募股权投资基金、私募股权投资基金管理人的情况或者担任高级职务的基金管理人情况")
@EncryptDBBean
@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
public class DulyStockBusinessDto extends DulyBasicinfoDto {
    @ExcelProperty(index = 12)
    @ApiModelProperty("姓名")
    @EncryptDBColumn
    private String name;
    @ExcelProperty(index = 13)
    @ApiModelProperty("称谓")
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    @ExcelProperty(index = 14)
    @ApiModelProperty("私募股权投资基金产品名称")
    private String stockName;
    @ExcelProperty(index = 15)
    @ApiModelProperty("编码")
    private String stockCode;
    /**
     * Amounts stay as strings in units of ten thousand yuan, so nothing here parses or checks
     * them.
     */
    @ExcelProperty(index = 16)
    @ApiModelProperty("基金总实缴金额（人民币万元）")
    private String stockCapital;
    @ExcelProperty(index = 17)
    @ApiModelProperty("个人实缴金额（人民币万元）")
    private String personalCapital;
    @ExcelProperty(index = 18)
    @ApiModelProperty("基金投向")
    private String stockTo;
    @ExcelProperty(index = 19)
    @ApiModelProperty("基金合同签署日")
    private String signDate;
    @ExcelProperty(index = 20)
    @ApiModelProperty("基金合同约定的到期日")
    private String dueDate;
    /**
     * This label is shared with managerStandardAffirm at index 33; this field belongs to the fund
     * product part, that one to the manager part.
     */
    @ExcelProperty(index = 21)
    @ApiModelProperty("该经商办企业行为按经商办企业管理规定认定规范情况")
    @TranslateAtt(typeFlag = "normStatus")
    private String stockStandardAffirm;
    @ExcelProperty(index = 22)
    @ApiModelProperty("私募股权投资基金管理人名称")
    private String managerName;
    @ExcelProperty(index = 23)
    @ApiModelProperty("登记编号")
    private String managerCode;
    @ExcelProperty(index = 24)
    @ApiModelProperty("是否为该基金管理人的实际控制人")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String controllerState;
    @ExcelProperty(index = 25)
    @ApiModelProperty("是否为该基金管理人的股东（合伙人）")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;

    /**
     * The label means subscribed amount, while receivedCapital at index 29 is the paid-in amount.
     */
    @ExcelProperty(index = 26)
    @ApiModelProperty("认缴金额（人民币万元）")
    private String paidCapital;

    @ExcelProperty(index = 27)
    @ApiModelProperty("认缴比例（%）")
    private String proportion;

    @ExcelProperty(index = 28)
    @ApiModelProperty("认缴时间")
    private String paidDate;

    @ExcelProperty(index = 29)
    @ApiModelProperty("实缴金额（人民币万元）")
    private String receivedCapital;

    @ExcelProperty(index = 30)
    @ApiModelProperty("是否担任该基金管理人高级职务")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;

    @ExcelProperty(index = 31)
    @ApiModelProperty("担任的高级职务名称")
    private String position;

    @ExcelProperty(index = 32)
    @ApiModelProperty("担任高级职务的时间")
    private String positionDate;

    @ExcelProperty(index = 33)
    @ApiModelProperty("该经商办企业行为按经商办企业管理规定认定规范情况")
    @TranslateAtt(typeFlag = "normStatus")
    private String managerStandardAffirm;

    @ExcelProperty(index = 34)
    @ApiModelProperty("备注")
    private String detail;
    /**
     * Changing any index moves the sheet column this field maps to.
     */
    @ExcelProperty(index = 35)
    @ApiModelProperty("基金管理人的经营范围")
    private String managerScope;
    @ExcelProperty(index = 36)
    @ApiModelProperty("是否与报告人所在单位（系统）直接发生过经济关系")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;
}
