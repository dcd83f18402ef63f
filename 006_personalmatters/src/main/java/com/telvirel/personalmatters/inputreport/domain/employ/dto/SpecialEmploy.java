/*
 * Carries one special-employment report record: the person's identity, post and political details
 * plus a block of spouse fields, as a Lombok @Data bean with accessors, equals, hashCode and
 * toString generated. Fields are tagged with annotations for database encryption, translation by a
 * type flag and input comparison. The class holds no logic of its own beyond trimming the unit
 * type and hand-written accessors for sPosition.
 */
package com.telvirel.personalmatters.inputreport.domain.employ.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@EncryptDBBean
@Data
public class SpecialEmploy {
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;//涉密号
    private String pdfFile;
    private String id;
    private String basicinfoId;
    @EncryptDBColumn
    private String a0101;//姓名
    private String workUnit;//工作单位
    private String a0192;//部门名称
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;//现任职务级别
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;
    @TranslateAtt(typeFlag = "politic")
    private String a0141;//政治面貌
    @TranslateAtt(typeFlag = "politic")
    private String a3921;//上年度参加民主生活会情况
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;//是否是第一负责人
    @EncryptDBColumn
    private String a0184;//身份证号码
    @TranslateAtt(typeFlag = "reportType")
    private String reportType; //填报类型
    private String year; //报告年度
    private String reportDate; //报告时间

    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;//科员，副科还是正科
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;//标签

    @EncryptDBColumn
    @InputCompare
    private String a3601;//配偶姓名
    @InputCompare
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;//配偶关系
    @InputCompare
    @EncryptDBColumn
    private String spouseName;//配偶姓名
    @InputCompare
    @TranslateAtt(typeFlag = "liveToge")
    private String liveToge;//是否共同生活
    @InputCompare
    @TranslateAtt(typeFlag = "cardType")
    private String cardType;//持何种证件
    @InputCompare
    @EncryptDBColumn
    private String spIdCard;//配偶身份证号
    @InputCompare
    private String spWorkUnit;//配偶工作单位
    @InputCompare
    @TranslateAtt(typeFlag = "empUnTp")
    private String empUnTp;//所在单位性质
    @InputCompare
    private String sPosition;//职务
    @TranslateAtt(typeFlag = "isSenPst")
    private String isSeniorPst;//是否副局级领导
    @TranslateAtt(typeFlag = "overseas")
    @InputCompare
    private String isOverseas;//是否涉外工作
    private String internalRank;//是否内部认定具有某层级待遇
    @InputCompare
    private String empUnitTypeEntry;//所在单位性质代码
    @TranslateAtt(typeFlag = "politic")
    @InputCompare
    private String politics;//政治面貌
    private String attirtubeValue;//民主生活会参加属性
    @TranslateAtt(typeFlag = "overseasType")
    private String overseasType;//境外属性

    /**
     * Replaces the Lombok getter so callers get the value without surrounding whitespace, e.g. "
     * 02 " becomes "02"; null is returned as null rather than trimmed. Lombok's generated equals,
     * hashCode and toString call getters by default, so they also see the trimmed value.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }

    /**
     * Written by hand with a lowercase s so JavaBeans introspection derives the property name
     * sPosition, matching the field; a getSPosition name would yield SPosition instead.
     */
    public String getsPosition() {
        return sPosition;
    }

    public void setsPosition(String sPosition) {
        this.sPosition = sPosition;
    }
}
