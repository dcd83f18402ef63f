/*
 * Holds one person's reported business interest as flat string fields, and Lombok generates the
 * accessors, setters, equals, hashCode and toString. Every value is stored as text, including
 * dates, capital amounts and proportions, so nothing here parses them or checks their ranges.
 * Project annotations mark fields for encryption, translation by a type flag or input comparison,
 * but this class only declares those markers and never acts on them. The one hand-written getter
 * trims unit type when it is read.
 */
package com.telvirel.personalmatters.inputreport.domain.business.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * Lombok generates no getUnitType because one is written below, so that method is the only getter
 * that does more than return its field.
 */
@Data
@EncryptDBBean
public class SpecialBusiness {

    /**
     * Each TranslateAtt pairs its field with a type flag string, and several fields below carry
     * flags of their own.
     */
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;

    /**
     * 描述：PDF报告文件
     * 字段：PDF_FILE
     */
    private String pdfFile;

    /**
     * Neither identifier carries an encryption, translation or comparison marker, and both are
     * plain nullable strings.
     */
    private String id;

    private String basicinfoId;

    /**
     * This is one of exactly three fields marked EncryptDBColumn, alongside a0184 and spName,
     * under the class-level EncryptDBBean marker.
     */
    @EncryptDBColumn
    private String a0101;

    private String workUnit;

    private String a0192;

    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;

    /**
     * 单位类型
     */
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    /**
     * a0141 and a3921 carry the same politic flag value.
     */
    @TranslateAtt(typeFlag = "politic")
    private String a0141;

    @TranslateAtt(typeFlag = "politic")
    private String a3921;

    @TranslateAtt(typeFlag = "onJob")
    private String onJob;

    @EncryptDBColumn
    private String a0184;

    @TranslateAtt(typeFlag = "reportType")
    private String reportType;

    /**
     * Year and report date are kept as free text, so no format is enforced on assignment.
     */
    private String year;

    private String reportDate;

    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;

    /**
     * 人员姓名
     */
    @EncryptDBColumn
    @InputCompare
    private String spName;

    /**
     * 人员关系
     */
    @TranslateAtt(typeFlag = "relation")
    @InputCompare
    private String relation;

    /**
     * 描述：1. 核心信用代码
     * 字段：CREDIT_CODE
     */
    @InputCompare
    private String creditCode;

    /**
     * 描述：2. 申报企业名称
     * 字段：BUSINESS_NAME
     */
    @InputCompare
    private String businessName;

    /**
     * 描述：3. 成立日期
     * 字段：ESTABLISH_DATE
     */
    private String establishDate;

    /**
     * 描述：4. 经营范围
     * 字段：OPERATE_SCOPE
     */
    private String operateScope;

    /**
     * 描述：5. 注册地
     * 字段：REGISTER_PLACE
     */
    private String registerPlace;

    /**
     * 描述：6. 经营所在市
     * 字段：CITY
     */
    private String city;

    /**
     * 描述：7. 具体经营地址
     * 字段：OPERATE_PLACE
     */
    private String operatePlace;

    /**
     * 描述：8. 企业经营类型
     * 字段：BUSINESS_TYPE
     */
    @TranslateAtt(typeFlag = "bizType")
    @InputCompare
    private String businessType;

    /**
     * 描述：9. 认缴注册资金
     * 字段：REGISTER_CAPITAL
     */
    @InputCompare
    private String registerCapital;

    /**
     * 描述：10. 个人认缴
     * 字段：PERSONAL_CAPITAL
     */
    @InputCompare
    private String personalCapital;

    /**
     * 描述：11. 持股比例
     * 字段：PROPORTION
     */
    @InputCompare
    private String proportion;

    /**
     * 描述：12. 企业注册类型
     * 字段：REGISTER_TYPE
     */
    @TranslateAtt(typeFlag = "regType")
    @InputCompare
    private String registerType;

    /**
     * 8.	特别事项:情况说明
     * 字段：remark
     */
    @InputCompare
    private String remark;

    /**
     * 9.	是否变形独资
     * 字段：SHAREHOLDER_STATE
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @InputCompare
    private String shareholderState;

    /**
     * 9.1:	公司持股时间
     * 字段：CHANGE_DATE
     */
    @InputCompare
    private String changeDate;

    /**
     * 描述：9.2: 公司持股时间(月数)
     * 字段：changeDateMonth
     */
    private String changeDateMonth;

    /**
     * 描述：9.3: 公司持股时间(文字描述)
     * 字段：changeDateText
     */
    private String changeDateText;

    /**
     * 10.	是否变更：是否担任职务
     * 字段：POSITION_STATE
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @InputCompare
    private String positionState;

    /**
     * 10.1:担任职务
     * 字段：POSITION
     */
    @InputCompare
    private String position;

    /**
     * 10.2:	担任职务时间
     * 字段：POSITION_DATE
     */
    @InputCompare
    private String positionDate;

    /**
     * 描述：10.3: 担任职务时间(月数)
     * 字段：positionDateMonth
     */
    private String positionDateMonth;

    /**
     * 描述：10.4: 担任职务时间(文字描述)
     * 字段：positionDateText
     */
    private String positionDateText;

    /**
     * 11.	是否参与企业利害关系
     * 字段：INTEREST_STATE
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;

    /**
     * 11.1:	利益有关经营项目
     * 字段：BUSINESS_ENTRY
     */
    @InputCompare
    private String businessEntry;

    /**
     * 11.2:	利益有关登记事项
     * 字段：REGISTER_ENTRY
     */
    @InputCompare
    private String registerEntry;

    /**
     * 描述：11.3: 行内职级
     * 字段：internalRank
     */
    private String internalRank;

    /**
     * 描述：11.4	人员实缴资本
     * 字段：receivedCapital
     */
    @InputCompare
    private String receivedCapital;

    /**
     * 描述：12: 是否符合规范要求。
     * 补充：符合、不符合.
     * 字段：standard_affirm
     */
    @TranslateAtt(typeFlag = "normStatus")
    @InputCompare
    private String standardAffirm;

    private String attirtubeValue;

    /**
     * Replaces the generated getter so that callers get unitType without leading or trailing
     * whitespace; for example, " 01 " reads back as "01". The generated setter still stores the
     * raw value unchanged.
     */
    public String getUnitType(){
        // Null is passed straight back because calling trim on null would throw a
        // NullPointerException.
        if(unitType == null){
            return null;
        }
        // A blank value such as "   " trims to an empty string rather than null, so callers that
        // test for a missing unit type must check for both.
        return unitType.trim();
    }

}
