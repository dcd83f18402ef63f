/*
 * Carries one foreign-honor record: the person's basic fields, the honor's name, type, dates,
 * reason and granting organ, and report metadata. TranslateAtt tags carry a typeFlag naming the
 * code table for that field, and EncryptDBBean with EncryptDBColumn marks the bean and two fields
 * for database encryption handling. Lombok's @Data generates the accessors, except getUnitType,
 * which is written by hand.
 */
package com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
@EncryptDBBean
public class SpecialForeignHonorDto {
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;//涉密
    private String pdfFile;//pdf文件路径
    private String id;           //任免表id
    private String basicinfoId;    //基本信息id
    @EncryptDBColumn
    private String a0101;         //姓名
    private String workUnit;
    private String a0192;
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b; //现职务层次
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;
    @TranslateAtt(typeFlag = "politic")
    private String a0141;
    @TranslateAtt(typeFlag = "politic")
    private String a3921;
    @TranslateAtt(typeFlag = "onJob")
    private String onJob; // 任职状态
    @EncryptDBColumn
    private String a0184;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
    private String reportDate;
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;
    private String internalRank;
    private String honorName;
    @TranslateAtt(typeFlag = "foreignReward")
    private String honorType;
    private String honorTypeEntry;
    private String givenDate;
    private String givenDateMonth; // 授予日期(几年几月)
    private String givenDateText;
    private String givenReason;
    private String organName;
    private String region;
    private String remark;
    private String dataType;

    private String attirtubeValue;

    /**
     * Trims whitespace on read and passes null through, so " 01 " becomes "01". The generated
     * setter still stores the untrimmed value.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }
}
