/*
 * Holds one person's entry-exit record as plain String fields, linked to a person by basicinfoId.
 * Lombok generates its accessors, equals, hashCode and toString. The class is flagged
 * EncryptDBBean, and only the name and the ID number carry EncryptDBColumn. Coded fields such as
 * relation, category, remark and report type carry TranslateAtt type flags.
 */
package com.telvirel.personalmatters.inputreport.domain.emigrate.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import lombok.Data;

/**
 * Lombok builds accessor names from the field names, so renaming a field breaks its callers; eName
 * becomes getEName and setEName.
 */
@Data
@EncryptDBBean
public class EmigrateBasic {

	//emigrateId
    private String id;

    //人员id
    private String basicinfoId;
    
  	//姓名
	@EncryptDBColumn
	private String eName;

    //反馈人关系
    @TranslateAtt(typeFlag = "relation")
    private String relation;

    //地点-州省
    private String region;
    //地点-市区
    private String city;
    //cardNo
    private String cardNo;
    
    //出入境类型
    @TranslateAtt(typeFlag = "emigCtg")
    private String emigCtg;
    
    //出入境日期
    @JSONField(format="yyyy-MM-dd")
    private String emigDate;
    //出入境日期-月
    private String emigDateMonth;
    //出入境日期-文字
    private String emigDateText;
    
    //备注
    @TranslateAtt(typeFlag = "emigMrk")
    private String remark;

    //出入境
    private String emigType;

    //是否补录
    private String isSupply;
    //是否修改
    private String isRevise;
    
    //是否通婚
    @TranslateAtt(typeFlag = "boolean")
    private String intermarryFlag;
    //通婚类型
    @TranslateAtt(typeFlag = "intermarryTp")
    private String intermarryType;

    //证件号
    @EncryptDBColumn
    private String idCard;

    //上报日期
    @JSONField(format="yyyy-MM-dd")
    private String reportDate;
    //上报类型
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
   
    /**
     * Unlike emigDate and reportDate, it is a String with no format or translation annotation.
     */
    private String year;
    
    /**
     * Unlike remark, it carries no TranslateAtt flag, so any translation keyed on that annotation
     * does not reach it.
     */
    private String remarkEntry;
 
}
