/*
 * Carries one report record: the official's basic details, then the details of a person involved
 * in a case. Lombok @Data generates the accessors, equals, hashCode and toString. Fields are
 * tagged with @EncryptDBColumn, @TranslateAtt type flags or @InputCompare, and apart from the
 * trimming getter the class holds no logic of its own.
 */
package com.telvirel.personalmatters.inputreport.domain.criminal.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * 类功能描述：涉案人员
 */
@Data
@EncryptDBBean
public class SpecialCriminal {

    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    private String pdfFile;
    private String id;
    //基本情况
    private String basicinfoId;
    @EncryptDBColumn
    private String a0101;//姓名
    private String workUnit;//现工作单位及职务
    private String a0192;//现职务层次
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;//行政职务层次
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;//单位类型
    @TranslateAtt(typeFlag = "politic")
    private String a0141;//政治面貌
    /**
     * Uses the same politic translation type as a0141.
     */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;
    @EncryptDBColumn
    private String a0184;//身份证号码
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;//报备类型
    private String year ;//年份
    private String reportDate;//报备时间

    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;//级别

    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;//分类标签

    //涉案人员基本情况
    @InputCompare
    @EncryptDBColumn
    private String a3601;//姓名

    @InputCompare
    @EncryptDBColumn
    private String spouseName;//配偶姓名
    @InputCompare
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;//关系
    @InputCompare
    private String investigateDate;//调查时间
    private String investigateDateMonth;//调查时间(月)
    private String investigateDateText;//调查时间文本
    @InputCompare
    private String reason;//调查原因
    @InputCompare
    @TranslateAtt(typeFlag = "processStg")
    private String processStage;//处理阶段及结果
    @InputCompare
    private String result;//结果
    @InputCompare
    private String processStageEntry;//登记情况

    // 级别
    private String internalRank;
    private String attirtubeValue;

    /**
     * Replaces the Lombok getter so that reads come back without surrounding whitespace. For
     * example, a stored " 02 " is returned as "02", and null stays null. The setter still stores
     * the value as given.
     */
    public String getUnitType() {
        return unitType == null?null:unitType.trim();
    }
}
