package com.telvirel.personalmatters.inputreport.domain.business.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * <p>
 * 专项填报 信息维护
 * </p>
 *
 */
@EqualsAndHashCode
@Data
@ToString
@EncryptDBBean
public class SpecialAgencyBusiness {
    /**
     * 密 级
     */
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    /**
     * pdf 文件服务器 地址
     */
    private String pdfFile;
    private String id;

    /**
     * 信息采集表关联外键
     */
    private String basicinfoId;
    /**
     * 本人姓名
     */
    @EncryptDBColumn
    private String a0101;
    /**
     * 本 人 单 位
     */
    private String workUnit;
    /**
     * 本 人 职 务
     */
    private String a0192;
    /**
     * 本 人 职 级
     */
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;
    /**
     * 企业类型
     */
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;
    /**
     * 本人政治面貌
     */
    @TranslateAtt(typeFlag = "politic")
    private String a0141;
    /**
     * 配偶政治面貌
     */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;
    /**
     * 是否在岗
     */
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;

    /**
     * 本人身份证号码
     */
    @EncryptDBColumn
    private String a0184;

    /**
     * 字段 [report_type] 的注释 [报告类型]
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    /**
     * 字段 [year] 的注释 [年度]
     */
    private String year;
    /**
     * 字段 [report_date] 的注释 [报告日期]
     */
    private String reportDate;

    /**
     * 信息维护所属级别
     */
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;



    /**
     * 标签
     */
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;

    /**
     * 人员姓名
     */
    @InputCompare
    @EncryptDBColumn
    private String spName;
    /**
     * 关系
     */
    @TranslateAtt(typeFlag = "relation")
    @InputCompare
    private String relation;
    /**
     * 执业机构名称
     */
    @InputCompare
    private String practiceName;
    /**
     * 统一社会信用代码
     */
    @InputCompare
    private String practiceCode;

    /**
     * 字段 [business_name] 的注释 [工商注册企业名称]
     */
    @InputCompare
    private String businessName;
    /**
     * 字段 [credit_code] 的注释 [统一社会信用代码]
     */
    @InputCompare
    private String creditCode;
    /**
     * 字段 [operate_scope] 的注释 [经营范围]
     */
    private String operateScope;
    /**
     * 字段 [establish_date] 的注释 [成立时间]
     */
    private String establishDate;
    /**
     * 字段 [region] 的注释 [省（区市）]
     */
    private String region;
    /**
     * 字段 [city] 的注释 [市]
     */
    private String city;
    /**
     * 字段 [operate_place] 的注释 [经营地址]
     */
    private String operatePlace;
    /**
     * 字段 [agency_type] 的注释 [拟设立类型]
     */
    @TranslateAtt(typeFlag = "agencyType")
    @InputCompare
    private String agencyType;
    /**
     * 字段 [agency_entry] 的注释 [拟设立主体]
     */
    @InputCompare
    private String agencyEntry;
    /**
     * 字段 [register_capital] 的注释 [注册资本（万元）]
     */
    @InputCompare
    private String registerCapital;
    /**
     * 字段 [operation_type] 的注释 [拟设立类型]
     */
    @TranslateAtt(typeFlag = "operationType")
    @InputCompare
    private String operationType;
    /**
     * 字段 [operation_entry] 的注释 [拟经营主体]
     */
    @InputCompare
    private String operationEntry;
    /**
     * 在注册企业中持股情况
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @InputCompare
    private String shareholderState;
    /**
     * 持股人员（投资人）
     */
    @InputCompare
    private String personalCapital;
    /**
     * 出资额（占比）%
     */
    @InputCompare
    private String proportion;
    /**
     * 投资日期
     */
    @InputCompare
    private String changeDate;
    private String changeDateMonth;
    private String changeDateText;
    /**
     * 是否在（拟经营）企业中任职
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @InputCompare
    private String positionState;
    /**
     * 拟任职位
     */
    @InputCompare
    private String position;
    /**
     * 任职日期
     */
    @InputCompare
    private String entryDate;
    private String entryDateMonth;
    private String entryDateText;
    /**
     * 会 获 取 利 益
     * <p>
     * 字段 [get_interests] 的注释 [会 获 取 利 益]
     */

    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;
    /**
     * 会 获 取 利 益细节
     */
    private String detail;

    /**
     * 该企业（机构）内部级别
     */
    private String internalRank;
    /**
     * 注册企业对接收支公司补偿费用
     */
    @InputCompare
    private String receivedCapital;

    /**
     * 落实规定情况
     */
    @TranslateAtt(typeFlag = "normStatus")
    @InputCompare
    private String standardAffirm;
    /**
     * 字段 [attirtube_value] 的注释 [属性值]
     */
    private String attirtubeValue;


    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }
}
