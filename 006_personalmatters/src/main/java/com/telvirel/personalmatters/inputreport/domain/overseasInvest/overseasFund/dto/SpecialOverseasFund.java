/*
 * Holds an overseas fund item's fields together with the reporter's profile fields, with all
 * values kept as strings. Lombok @Data generates accessors, equals, hashCode and toString.
 * getUnitType is written by hand, so it replaces the generated getter for that field. The fields
 * carry markers read elsewhere: @EncryptDBColumn on a0101, a0184 and spName under the class-level
 * @EncryptDBBean, @TranslateAtt with a lookup type flag on coded fields, and @InputCompare on the
 * item's own fields.
 */
package com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@EncryptDBBean
@Data
public class SpecialOverseasFund {
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;   // 报告分类

    private String pdfFile;        // 上传报告版本

    /**
     * 事项 id
     */
    private String id;

    /**
     * 报告 id
     */
    private String basicinfoId;

    /**
     * 姓名
     */
    @EncryptDBColumn
    private String a0101;

    /**
     * 任职单位
     */
    private String workUnit;

    /**
     * 职务
     */
    private String a0192;

    /**
     * 行政级别
     */
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;

    /**
     * 单位性质
     */
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    /**
     * 现任职务层次
     */
    @TranslateAtt(typeFlag = "politic")
    private String a0141;

    /**
     * 拟任职务层次
     */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;

    @TranslateAtt(typeFlag = "onJob")
    private String onJob;

    @EncryptDBColumn
    private String a0184;

    /**
     * 报告单位
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;

    /**
     * 年度
     */
    private String year;

    /**
     * 填报日期
     */
    private String reportDate;

    /**
     * 职级
     */
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    private String internalRank;

    /**
     * 标签
     */
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;

    @InputCompare
    @EncryptDBColumn
    private String spName;

    /**
     * 与本人关系
     */
    @InputCompare
    @TranslateAtt(typeFlag = "relation")
    private String relation;

    /**
     * 境外投资国家和地区
     */
    @InputCompare
    private String country;

    /**
     * 产品名称
     */
    @InputCompare
    private String productName;

    /**
     * 产品代码
     */
    @InputCompare
    private String productCode;

    /**
     * 投资数量
     */
    @InputCompare
    private String quantity;

    /**
     * 币种
     */
    @InputCompare
    @TranslateAtt(typeFlag = "currency")
    private String currency;

    /**
     * 市值
     */
    @InputCompare
    private String marketValue;

    /**
     * 市值折合人民币
     */
    private String rmb;

    /**
     * Stored as text like quantity, marketValue and rmb, so any arithmetic on these values has to
     * parse them first.
     */
    private String attirtubeValue;

    // 去掉单位性质两端的空白
    public String getUnitType() {
        // Trims only on read: the generated setter stores the raw value, so a value set as " 01 "
        // is returned as "01", and a null unitType stays null instead of throwing.
        return unitType == null ? null : unitType.trim();
    }
}
