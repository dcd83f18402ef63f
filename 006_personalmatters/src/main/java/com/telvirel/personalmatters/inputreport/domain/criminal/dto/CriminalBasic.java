/*
 * Holds one row of the criminal-matter list for a cadre's declaration, with every value, including
 * the dates, kept as a String. Lombok's @Data generates the accessors, equals, hashCode and
 * toString. EncryptDBColumn marks the name and ID-card fields on this EncryptDBBean class, and
 * TranslateAtt marks three coded fields, each with its own typeFlag.
 */
package com.telvirel.personalmatters.inputreport.domain.criminal.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * 刑事基本信息列表
 */
@Data
@EncryptDBBean
public class CriminalBasic {
    private String id;
    /*** 干部基本信息表ID*/
    private String basicinfoId;

    /*** 姓名 */
    @EncryptDBColumn
    private String a3601;

    /*** 关系 */
    @TranslateAtt(typeFlag = "relation")
    private String a3604a;

    /*** 立案时间 */
    private String investigateDate;
    /*** 调查时间月份 */
    private String investigateDateMonth;
    /*** 调查时间月文本 */
    private String investigateDateText;

    /*** 事由 */
    private String reason;

    /*** 进展阶段 */
    @TranslateAtt(typeFlag = "processStg")
    private String processStg;

    /*** 结果文字描述 */
    private String result;


    /*** 是否为补报 */
    private String isSupply;

    /*** 是否为修改 */
    private String isRevise;

    /*** 进展阶段登记 */
    private String processStageEntry;

    /*** 身份证号 */
    @EncryptDBColumn
    private String idCard;

    /*** 申报日期 */
    private String reportDate;

    /**
     * A coded value flagged for translation with typeFlag reportType, just as a3604a uses relation
     * and processStg uses processStg.
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;

    /**
     * The year is kept as text, like the date fields above.
     */
    private String year;
}
