/*
 * Holds one exported row of a personal report as plain strings, covering the header, identity,
 * marital status, income, property and investments. Fields with @TranslateAtt carry a typeFlag
 * naming their value category.
 */
package com.telvirel.personalmatters.management.domain.loginfo.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString; upper-case fields YEAR and NAME get
 * getYEAR and getNAME.
 */
@Data
public class ExcelExportInfo {
    /**
     * Every field is a String, dates and amounts included, so no parsing or arithmetic happens
     * here.
     */
    private String icode;
    // 年份
    private String YEAR;
    // 填报日期
    private String fillingDate;
    // 报书类型
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String gkdw_code;
    private String gkdw_name;
    // 姓名
    private String NAME;
    // 性别
    @TranslateAtt(typeFlag = "sex")
    private String sex;
    // 民族
    @TranslateAtt(typeFlag = "ethnic")
    private String minzu;
    // 政治面貌
    @TranslateAtt(typeFlag = "politic")
    private String zzmm;
    // 在职状态
    @TranslateAtt(typeFlag = "onJob")
    private String zzzt;
    // 单位名称
    private String dw_name;
    // 职务
    private String zhiwu;
    // 职级
    @TranslateAtt(typeFlag = "jobLevel")
    private String zhiji;
    // 身份证号
    private String idCard;
    // 户籍地址
    private String hjdz;
    // 婚姻状态
    @TranslateAtt(typeFlag = "mrgPstSta")
    private String maritalStatus;
    // 婚姻变化
    @TranslateAtt(typeFlag = "change")
    private String maritalChange;
    // 婚姻变化情况
    @TranslateAtt(typeFlag = "mrgChgSit")
    private String maritalChangeDetail;
    // 婚姻变化时间
    private String maritalChangeDate;
    // 婚姻变化原因
    private String maritalChangeReason;
    // 薪资
    private String gz;
    /**
     * Unlabelled, but typed like its neighbours.
     */
    private String lwsd;
    // 房产面积
    private String houseArea;
    // 房产套数
    private String houseNum;
    // 投资股票
    private String tzgp;
    // 投资基金
    private String tzjj;
    // 投资保险
    private String tzbx;
    // 投资企业数
    private String tzqyNum;
    // 投资企业出资额
    private String tzqycze;
    // 在国(境)外存款
    private String gjwck;
    // 在国(境)外投资
    private String gjwtz;
    // 其他事项
    private String otherMatters;
}
