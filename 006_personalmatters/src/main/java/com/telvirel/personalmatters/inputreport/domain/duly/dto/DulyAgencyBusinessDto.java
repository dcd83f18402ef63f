/*
 * A single row of a spreadsheet section for paid intermediary and legal-service agencies run by,
 * or employing, the reporter's spouse, children or children's spouses, adding agency, stake and
 * employment fields to the inherited DulyBasicinfoDto. EasyExcel binds each annotated field to a
 * fixed column, Swagger describes it for the API, and several fields carry EncryptDBColumn or
 * TranslateAtt markers.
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
import lombok.EqualsAndHashCode;

/**
 * Every exported column is 17 units wide and header and content rows are 25 high; with callSuper =
 * false, the Lombok equals and hashCode compare only this class's fields, so two rows that differ
 * only in inherited fields are equal.
 */
@Data
@ColumnWidth(17)
@ContentRowHeight(25)
@HeadRowHeight(25)
@EqualsAndHashCode(callSuper = false)
@EncryptDBBean
@ApiModel(value = "7-2.配偶、子女及其配偶开办的有偿社会中介和法律服务机构情况或者从事有偿社会中介和法律服务的机构情况", description = "7-2.配偶、子女及其配偶开办的有偿社会中介和法律服务机构情况或者从事有偿社会中介和法律服务的机构情况")
public class DulyAgencyBusinessDto extends DulyBasicinfoDto{
    /**
     * EasyExcel column indexes are zero-based, so index 12 is the 13th column (column M); this
     * class uses 12 through 36 with no gaps or repeats.
     */
    @ExcelProperty(index = 12)
    @ApiModelProperty(value = "姓名")
    @EncryptDBColumn()
    private String name;
    @ExcelProperty(index = 13)
    @ApiModelProperty(value = "称谓")
    @TranslateAtt(typeFlag = "relation")
    private String relation;

    @ExcelProperty(index = 14)
    @ApiModelProperty(value = "执业资格名称")
    private String practiceName;
    @ExcelProperty(index = 15)
    @ApiModelProperty(value = "执业证号")
    private String practiceCode;

    @ExcelProperty(index = 16)
    @ApiModelProperty(value = "开办或者所在机构名称")
    private String businessName;

    @ExcelProperty(index = 17)
    @ApiModelProperty(value = "统一社会信用代码/注册号")
    private String creditCode;

    @ExcelProperty(index = 18)
    @ApiModelProperty(value = "机构类型")
    @TranslateAtt(typeFlag = "agencyType")
    private String agencyType;

    /**
     * ExcelIgnore keeps this field out of every sheet column, so it is never filled from an
     * imported sheet.
     */
    @ExcelIgnore
    private String agencyEntry;


    @ExcelProperty(index = 19)
    @ApiModelProperty(value = "注册资本（金）或者资金数额（出资额）（人民币万元）")
    private String registerCapital;


    @ExcelProperty(index = 20)
    @ApiModelProperty(value = "机构状态")
    @TranslateAtt(typeFlag = "operationType")
    private String operationType;
    /**
     * Like agencyEntry, this field has no column and does not affect reading or writing the sheet.
     */
    @ExcelIgnore
    private String operationEntry;

    /**
     * This field, positionState and interestState share the deformConfirm translate flag.
     */
    @ExcelProperty(index = 21)
    @ApiModelProperty(value = "是否为机构股东（合伙人、所有人等）")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;//是否为机构股东

    /**
     * Amounts are in units of ten thousand yuan and are held as text, so a cell reading 50 means
     * 500,000 yuan.
     */
    @ExcelProperty(index = 22)
    @ApiModelProperty(value = "个人认缴出资额或者个人出资额（人民币万元）")
    private String personalCapital;

    /**
     * The percentage is held as the cell's text, with no numeric parsing here.
     */
    @ExcelProperty(index = 23)
    @ApiModelProperty(value = "个人认缴出资比例或者个人出资比例（%）")
    private String proportion;//个人出资比例或者个人认缴出资比例%


    @ExcelProperty(index = 24)
    @ApiModelProperty(value = "个人实缴出资额（人民币万元）")
    private String receivedCapital;


    @ExcelProperty(index = 25)
    @ApiModelProperty(value = "入股（合伙）时间")
    private String changeDate;//入股（合伙）时间

    @ExcelProperty(index = 26)
    @ApiModelProperty(value = "是否在该机构中从业")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;//是否在该机构中从业

    @ExcelProperty(index = 27)
    @ApiModelProperty(value = "担任的职务名称")
    private String position;

    @ExcelProperty(index = 28)
    @ApiModelProperty(value = "入职时间")
    private String entryDate;

    @ExcelProperty(index = 29)
    @ApiModelProperty(value = "该经商办企业行为按经商办企业管理规定认定规范情况")
    @TranslateAtt(typeFlag = "normStatus")
    private String standardAffirm;


    @ExcelProperty(index = 30)
    @ApiModelProperty(value = "备注")
    private String detail;//备注

    @ExcelProperty(index = 31)
    @ApiModelProperty(value = "经营（服务）范围")
    private String operateScope;//经营（服务）范围


    @ExcelProperty(index = 32)
    @ApiModelProperty(value = "成立日期")
    private String establishDate;//成立日期

    @ExcelProperty(index = 33)
    @ApiModelProperty(value = "注册地")
    private String region;//注册地

    @ExcelProperty(index = 34)
    @ApiModelProperty(value = "城市")
    private String city;//城市

    @ExcelProperty(index = 35)
    @ApiModelProperty(value = "经营（服务）地")
    private String operatePlace;//经营（服务）地

    /**
     * Index 36 is the 37th column (column AK), the last one this class maps.
     */
    @ExcelProperty(index = 36)
    @ApiModelProperty(value = "是否与报告人所在单位（系统）直接发生过经济关系")
    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;//是否与报告人所在单位（系统）直接发生过经济关系


}
