/*
 * Lombok data holder for one passport record, with getters, setters, equals and toString generated
 * by @Data.
 */
package com.telvirel.personalmatters.inputreport.domain.passport.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import lombok.Data;

@Data
@EncryptDBBean
public class PassportBasic {
	private String id; //主键
	private String basicinfoId; //人员信息BasicinfoId
	
	/**
	 * The fastjson date pattern is declared on a String field, so the value itself is held as
	 * text.
	 */
	@JSONField(format="yyyy-MM-dd")
	private String startDate; //开始时间
	
	@JSONField(format="yyyy-MM-dd")
	private String endDate; //结束时间
	
	@TranslateAtt(typeFlag="specialReg")
	private String toArea; //前往地区
	
	@TranslateAtt(typeFlag="abroadRsn")
	private String cause; //事由
	
	private String approveOrg; //审批机关
	private String cardNo; //证件
	private String isSupply; //是否补办
	private String isRevise; //是否修改
	private String causeEntry; //修改事由
	
	/**
	 * Only this field carries the column marker.
	 */
	@EncryptDBColumn
	private String idCard;
	
	private String reportDate; //上报时间
	
	@TranslateAtt(typeFlag="reportType")
	private String reportType; //上报类型
	
	private String year;
}
