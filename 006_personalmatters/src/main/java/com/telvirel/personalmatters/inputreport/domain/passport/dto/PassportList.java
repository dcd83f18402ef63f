/*
 * Lombok list-row holder for passport records.
 */
package com.telvirel.personalmatters.inputreport.domain.passport.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;

import lombok.Data;

@Data
public class PassportList {
	private String id; //主键
	private String basicinfoId; //人员信息BasicinfoId
	private String startDate; //有效期begin
	private String endDate; //有效期end
	/**
	 * typeFlag picks the code table that TranslateAtt uses for this field.
	 */
	@TranslateAtt(typeFlag="specialReg")
	private String toArea; //前往地区
	@TranslateAtt(typeFlag="abroadRsn")
	private String cause; //原因
	private String approveOrg; //审批机关--机构名称
	private String cardNo; //证件
	private String isSupply; //是否补办
	private String supplyDate; //补办时间
	private String isRevise; //是否变更
	private String causeEntry; //变更事由
}
