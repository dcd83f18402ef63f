/*
 * Holds one row of a special stock business report as plain strings: the filer's basic details,
 * the report's core details, one holder's securities and shareholding data, and remarks, plus the
 * PDF path and the raw imported Excel attributes. Lombok supplies the getters, setters, equals,
 * hashCode and toString, except the unit type getter written by hand below. Inside this
 * EncryptDBBean class, the fields marked EncryptDBColumn are the name, the ID number and the
 * holder name. TranslateAtt fields carry a typeFlag naming the code table used for them, and
 * several flags are shared, such as politic for both party fields and deformConfirm for the yes/no
 * flags stored as 1 or 2. Fields marked InputCompare are the holder, security, position, equity
 * and remark values taken into data comparison, while the basic-info fields, the month and text
 * variants of the dates, the management scope and the interest flag are left out of it.
 */
package com.telvirel.personalmatters.inputreport.domain.business.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 特定股票业务表，增加了翻译注解
 *
 * @see InputCompare
 * 用于比对数据
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@EncryptDBBean
public class SpecialStockBusiness {

    /**
     * 证券类型
     */
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;

    /**
     * pdf文件地址
     */
    private String pdfFile;

    /**
     * 主键
     */
    private String id;

    /**
     * 基本信息主键id
     */
    private String basicinfoId;

    //基本信息
    /**
     * 姓名
     */
    @EncryptDBColumn
    private String a0101;

    /**
     * 工作单位和职务
     */
    private String workUnit;

    /**
     * 职务
     */
    private String a0192;

    /**
     * 职务级别
     */
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;

    /**
     * 单位性质
     */
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    /**
     * 政治面貌
     */
    @TranslateAtt(typeFlag = "politic")
    private String a0141;

    /**
     * 第二党派
     */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;

    /**
     * 是否在职
     */
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;

    /**
     * 身份证号
     */
    @EncryptDBColumn
    private String a0184;

    //核心信息
    /**
     * 报告类型
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;

    /**
     * 届次（年）
     */
    private String year;

    /**
     * 填写日期
     */
    private String reportDate;

    /**
     * 职级
     */
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    /**
     * 本人所属类别
     */
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;

    //持有证券持有人信息
    /**
     * 姓名1
     */
    @EncryptDBColumn
    @InputCompare
    private String spName;

    /**
     * 亲属关系
     */
    @TranslateAtt(typeFlag = "relation")
    @InputCompare
    private String relation;

    /**
     * 证券名称
     */
    @InputCompare
    private String stockName;

    /**
     * 证券代码
     */
    @InputCompare
    private String stockCode;

    /**
     * 所属市场
     */
    @InputCompare
    private String stockCapital;

    /**
     * 持股数量（含融资融券）
     */
    @InputCompare
    private String personalCapital;

    /**
     * 持股数量（不含融资融券）
     */
    @InputCompare
    private String stockTo;

    /**
     * 持证日期
     */
    @InputCompare
    private String signDate;

    /**
     * 质押司法冻结替代日期
     */
    @InputCompare
    private String dueDate;

    /**
     * 持证人姓名
     */
    @InputCompare
    private String managerName;

    /**
     * 持证人证件号码
     */
    @InputCompare
    private String managerCode;

    /**
     * 是否上市公司的董事长、董事、独立董事、监事或者高级管理人员（是：1；否：2）
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @InputCompare
    private String positionState;

    /**
     * 担任的职务名称
     */
    @InputCompare
    private String position;

    /**
     * 担任上市公司日
     */
    @InputCompare
    private String positionDate;

    /**
     * 担任月份  positionDate
     */
    private String positionDateMonth;

    /**
     * 担任日期（文本）
     */
    private String positionDateText;

    /**
     * 是否为控股企业的控股股东或实际控制人（是：1；否：2）
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @InputCompare
    private String controllerState;

    /**
     * 是否为占股10%以上的股东（是：1；否：2）
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @InputCompare
    private String shareholderState;

    /**
     * 股权认缴金额
     */
    @InputCompare
    private String paidCapital;

    /**
     * 占比
     */
    @InputCompare
    private String proportion;

    /**
     * 股权认缴日
     */
    @InputCompare
    private String paidDate;


    /**
     * 股权认缴月份   paidDate
     */
    private String paidDateMonth;

    /**
     * 股权认缴时间
     */
    private String paidDateText;

    /**
     * 管理权限
     */
    private String managerScope;

    /**
     * 是否存在利益输送情况（是：1；否：2）
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;


    //备注信息

    /**
     * 备注
     */
    @InputCompare
    private String detail;

    /**
     * 内部职级
     */
    private String internalRank;

    /**
     * 实缴金额
     */
    @InputCompare
    private String receivedCapital;

    /**
     * This field and the manager counterpart below use the same normStatus code table and both
     * join the comparison set, so a change to that code table affects both.
     */
    @TranslateAtt(typeFlag = "normStatus")
    @InputCompare
    private String stockStandardAffirm;


    @TranslateAtt(typeFlag = "normStatus")
    @InputCompare
    private String managerStandardAffirm;

    /**
     * 备注中保存的excel属性信息
     * 在导入的时候，用该字段保留所有的excel的全部属性数据
     */
    private String attirtubeValue;

    /**
     * Written by hand, so Lombok does not generate this getter. It trims surrounding whitespace,
     * so " 01 " reads as "01". It keeps null as null and turns an all-space value into an empty
     * string, while the setter still stores the raw text. Lombok's generated equals, hashCode and
     * toString read fields through getters when present, so they also see the trimmed value.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }
}
