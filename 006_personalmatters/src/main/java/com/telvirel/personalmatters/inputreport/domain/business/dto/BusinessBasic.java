/*
 * Holds one business entry as a Lombok data object whose fields are all strings, so dates, capital
 * amounts and ratios are stored unparsed and unchecked. Class and field annotations mark one field
 * for database encryption and tag several code fields with a typeFlag for translation; this class
 * only carries those markers and does no processing itself.
 */
package com.telvirel.personalmatters.inputreport.domain.business.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field below, so
 * adding a field changes equality and string output too.
 */
@Data
@EncryptDBBean
public class BusinessBasic {

    private String id;

    private String basicinfoId;

    /**
     * The only field carrying EncryptDBColumn.
     */
    @EncryptDBColumn
    private String a3601;

    @TranslateAtt(typeFlag = "relation")
    private String a3604a;

    //统一社会信用代码
    private String creditCode;

    //企业名称
    private String businessName;

    //设立日期、成立时间
    private String establishDate;

    //经营范围
    private String operateScope;

    //登记机关
    private String registerPlace;

    //登记机关所处城市
    private String city;

    //营业场所
    private String operatePlace;

    //企业类型
    @TranslateAtt(typeFlag = "bizType")
    private String bizType;

    //注册资本
    private String registerCapital;

    private String personalCapital;

    //持股比例，出资比例
    private String proportion;

    //企业注册类型
    @TranslateAtt(typeFlag = "regType")
    private String regType;

    private String remark;

    private String isSupply;

    private String reportDate;

    @TranslateAtt(typeFlag = "reportType")
    private String reportType;

    private String year;

    private String businessEntry;

    private String registerEntry;

    /**
     * Shares the deformConfirm translation flag with positionState and interestState.
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;

    /**
     * Kept as three separate strings alongside changeDate, changeDateMonth and changeDateText,
     * with nothing here keeping them consistent.
     */
    private String changeDate;

    private String changeDateMonth;

    private String changeDateText;

    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;

    private String position;

    private String positionDate;

    private String positionDateMonth;

    private String positionDateText;

    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;

    private String receivedCapital;

    @TranslateAtt(typeFlag = "normStatus")
    private String standardAffirm;

}
