/*
 * A data holder for a report on holding private travel documents for leaving or entering the
 * country: the reporting person's identity and job fields, the report's type, year and date, and
 * each document's category, issue date and remarks. Lombok @Data generates the accessors and
 * toString, and equals/hashCode ignore any superclass state. Fields are tagged with @TranslateAtt
 * and a typeFlag, with @InputCompare, or with @EncryptDBColumn inside the @EncryptDBBean class.
 * Only the unitType getter is written by hand.
 */
package com.telvirel.personalmatters.inputreport.domain.emigrate.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 因私出国境证件持有情况报告DTO
 */
@EncryptDBBean
@Data
@EqualsAndHashCode(callSuper = false)
public class SpecialEmigrate {

    //涉密等级
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    //附件PDF名称
    private String pdfFile;

    //ID
    private String id;

    //干部基本情况信息ID
    private String basicinfoId;

    //姓名
    @EncryptDBColumn
    private String a0101;

    //现职单位及职务
    private String workUnit;

    //单位职务
    private String a0192;

    /**
     * 职务级别
     */
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;

    /**
     * 单位类别
     */
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    /**
     * 政治面貌
     */
    @TranslateAtt(typeFlag = "politic")
    private String a0141;

    /**
     * 政治面貌(业务审批)
     * */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;

    /**
     * 是否在职
     * */
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;

    @EncryptDBColumn
    private String a0184;

    //报告类型
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;

    //年份
    private String year;

    //报告日期
    private String reportDate;

    //职级
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    @InputCompare
    @EncryptDBColumn
    private String a3601;

    //与本人关系
    @TranslateAtt(typeFlag = "relation")
    @InputCompare
    private String a3604a;

    /**
     * 公民身份号码区域
     */
    @InputCompare
    private String region;

    /**
     * 公民身份号码城市
     */
    @InputCompare
    private String city;

    /**
     * 注册卡号
     */
    @InputCompare
    private String cardNo;

    /**
     * 证件类别
     */
    @InputCompare
    @TranslateAtt(typeFlag = "emigCtg")
    private String emigCtg;

    /**
     * 发证日期
     */
    @InputCompare
    private String emigDate;

    /**
     * 发证日期(月份)
     */
    private String emigDateMonth;

    /**
     * 同一张证件多次换签的可以是多张证件，发证日期按事务可录（Ps：exp:"2008年、2011年、2015年"）
     */
    private String emigDateText;

    /**
     * 备注/批注
     */
    @InputCompare
    @TranslateAtt(typeFlag = "emigMrk")
    private String remark;

    /**
     * 批注录入
     */
    @InputCompare
    private String remarkEntry;

    /**
     * 管理员标签
     */
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;

    /**
     * 内部职级
     * */
    private String internalRank;

    /**
     * 通婚标识
     */
    @TranslateAtt(typeFlag = "boolean")
    @InputCompare
    private String intermarryFlag;

    /**
     * 通婚类型
     * */
    @TranslateAtt(typeFlag = "intermarryTp")
    @InputCompare
    private String intermarryType;

    /**
     *  属性key 和 属性值
     */
    private String attirtubeValue;
    /**
     * Because this getter exists, Lombok does not generate one, while the setter still stores the
     * raw value. Lombok's equals, hashCode and toString use getters by default, so they see the
     * trimmed value.
     */
    public String getUnitType(){
        // Null stays null instead of throwing, and " 01 " becomes "01".
        return unitType==null ? null : unitType.trim();
    }
}
