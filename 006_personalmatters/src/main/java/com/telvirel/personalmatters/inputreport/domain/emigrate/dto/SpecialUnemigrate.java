/*
 * Holds one ledger row per person and passport record, as a Lombok @Data bean whose accessors,
 * equals, hashCode and toString are generated from the fields below. Fields marked
 * EncryptDBColumn, in a class marked EncryptDBBean, are singled out for the encryptDB handling.
 * TranslateAtt fields carry a typeFlag key for the translate code.
 */
package com.telvirel.personalmatters.inputreport.domain.emigrate.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * @Description 特殊因私护照明细台账
 */
@EncryptDBBean
@Data
public class SpecialUnemigrate {
    /**
     * 主键
     */
    private String id;

    /**
     * 关联人员基本信息表id
     */
    private String basicinfoId;

    /**
     * 姓名
     */
    @EncryptDBColumn
    private String a0101;

    /**
     * 单位
     */
    private String workUnit;

    /**
     * Stored as is, with neither an encryption nor a translation marker.
     */
    private String a0192;

    /**
     * 职务层次
     */
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;

    /**
     * 单位层次
     */
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    /**
     * 政治面貌
     */
    @TranslateAtt(typeFlag = "politic")
    private String a0141;

    /**
     * 在岗状态
     */
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;

    /**
     * 电子邮箱
     */
    @EncryptDBColumn
    private String a0184;
    /**
     * 上报类型
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    /**
     * 年度
     */
    private String year;
    /**
     * 证件号码
     */
    @EncryptDBColumn
    private String a3601;
    /**
     * 关系
     */
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;
    /**
     * 地区
     */
    private String region;
    /**
     * 地市州
     */
    private String city;
    /**
     * 出国（境）时间
     */
    private String emigDate;
    /**
     * 累计月份
     */
    private String emigDateMonth;
    /**
     * 出国（境）时间文本
     */
    private String emigDateText;
    /**
     * 备注
     */
    @TranslateAtt(typeFlag = "emigMrk")
    private String remark;
    /**
     * 出国（境）状态
     */
    @TranslateAtt(typeFlag = "emigSta")
    private String emigSta;
    /**
     * 录入信息备注
     */
    private String remarkEntry;

    /**
     * Although translated under the "boolean" type flag, this is kept as a String code, not a Java
     * boolean.
     */
    @TranslateAtt(typeFlag ="boolean")
    private String intermarryFlag;
    @TranslateAtt(typeFlag = "intermarryTp")
    private String intermarryType;

    /**
     * Declaring this getter stops Lombok from generating its own, so only reads are trimmed. The
     * setter still stores the raw text.
     */
    public String getUnitType(){
        // A null value stays null, avoiding a NullPointerException from trim. A padded value such
        // as " 2 " is returned as "2".
        return  this.unitType == null ? null : this.unitType.trim();
    }
}
