/*
 * Carries one person's entry in the imported yearly personnel list, with Lombok supplying
 * accessors, equals and toString. Name and ID number carry the encryption column marker, and coded
 * fields such as sex, ethnicity and job level carry translation type flags; the unit type getter
 * is hand-written.
 */
package com.telvirel.personalmatters.inputreport.domain.editorData.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * @Description 编辑成熟干部汇总的人员信息
 */
@Data
@EncryptDBBean
public class EditorDataImportRecording {

    private String id;

    //基础人员信息主键id
    private String basicinfoId;

    //姓名
    @EncryptDBColumn
    private String a0101;

    //性別
    @TranslateAtt(typeFlag = "sex")
    private String a0104;

    //身份证
    @EncryptDBColumn
    private String a0184;

    //记录年度
    private int year;

    //民族
    @TranslateAtt(typeFlag = "ethnic")
    private String a0117;

    //工作单位
    private String workUnit;

    //职务
    private String a0192;

    //职务层次
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501B;

    //政治面貌
    @TranslateAtt(typeFlag = "politic")
    private String a0141;

    //单位性质   需在转换
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    //是否在岗
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;

    //导入成熟人才库时间
    private String importTime;

    //录入.审核.最终状态
    private String status;

    //录入单位
    private String importUnit;

    /**
     * Replaces the Lombok getter, so callers get the unit type without surrounding whitespace;
     * null stays null, e.g. " 02 " gives "02".
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }
}
