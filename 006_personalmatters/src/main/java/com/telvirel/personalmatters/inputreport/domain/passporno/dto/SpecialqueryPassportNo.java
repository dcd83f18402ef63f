/*
 * Holds one passport-number query record as plain string fields, with Lombok's @Data supplying
 * accessors, equals, hashCode and toString. The class-level @EncryptDBBean and the field-level
 * @EncryptDBColumn on a0101 and a0184 mark which fields the encryptDB annotations cover.
 * @TranslateAtt tags fields with a typeFlag key, and @InputCompare marks the certificate fields
 * from passType through remark.
 */
package com.telvirel.personalmatters.inputreport.domain.passporno.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
@EncryptDBBean
public class SpecialqueryPassportNo {
    /**
     * securityClass carries no descriptive comment; its only marker is the securityClass typeFlag.
     */
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    //报告文件
    private String pdfFile;
    //唯一的id
    private String id;
    //雪花Id
    private String basicinfoId;
    //姓名
    @EncryptDBColumn
    private String a0101;
    //单位
    private String workUnit;
    //党组织
    private String a0192;
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;
    //政治面貌
    @TranslateAtt(typeFlag = "politic")
    private String a0141;
    /**
     * a3921 uses the same politic typeFlag as a0141, so both fields carry an identical tag value.
     */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;
    //是否担任领导职务
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;
    //证件号码
    @EncryptDBColumn
    private String a0184;
    //报告类型
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    //报告年份
    private String year;
    //报告时间
    private String reportDate;
    //排名
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;
    //证件名称
    @TranslateAtt(typeFlag = "passType")
    @InputCompare
    private String passType;
    //证件编号
    @InputCompare
    private String cardNo;
    //证件签发日期
    @InputCompare
    private String issueDate;
    //证件有效期止
    @InputCompare
    private String validityDate;
    //证件存放机构
    @InputCompare
    @TranslateAtt(typeFlag = "safekeep")
    private String safekeep;
    //证件管理人员
    @InputCompare
    private String custodian;
    //备注
    @InputCompare
    @TranslateAtt(typeFlag = "passportPs")
    private String remark;
    //标签
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;
    //备注录入
    private String remarkEntry;
    //排名依据
    private String internalRank;
    //机关属性
    private String attirtubeValue;


}
