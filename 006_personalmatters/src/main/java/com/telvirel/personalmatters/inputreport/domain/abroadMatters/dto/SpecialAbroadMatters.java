/*
 * Carries one person's private-travel report fields between layers. Lombok generates getters,
 * equals, hashCode, toString, and setters that return this so calls can chain. Fields marked
 * @TranslateAtt name a code set through typeFlag, and the class-level @EncryptDBBean pairs with
 * the fields marked @EncryptDBColumn.
 */
package com.telvirel.personalmatters.inputreport.domain.abroadMatters.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 因私出国综合信息传输编码对象
 */
@Data
@Accessors(chain = true)
@EncryptDBBean
public class SpecialAbroadMatters {

    /*密级*/
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;

    /*pdf文件*/
    private String pdfFile;

    private String id;
    /*外抽表的主键*/
    private String basicinfoId;
    @EncryptDBColumn
    private String a0101;
    /*工作单位*/
    private String workUnit;
    /*职务*/
    private String a0192;
    /*职务职级*/
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;
    /**
     * Carries a typeFlag but has no descriptive comment like its neighbours.
     */
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    /*政治面貌*/
    @TranslateAtt(typeFlag = "politic")
    private String a0141;

    /**
     * Uses the same politic typeFlag as a0141, so both draw on one code set.
     */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;

    /*在岗情况*/
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;

    @EncryptDBColumn
    private String a0184;

    /* 报备类型*/
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    /*年度：因公无此项，因私有此项*/
    private String year;
    /*因私事因 上报是 因私事由*/
    private String abroadMatters;
    /*报备时间*/
    private String reportDate;

    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    private String internalRank;

    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;

    /**
     * Keep this spelling, because Lombok derives getAttirtubeValue and setAttirtubeValue from the
     * field name, and renaming it changes both accessors.
     */
    private String attirtubeValue;

}
