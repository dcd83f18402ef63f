/*
 * Holds one enterprise record (company name, credit code, capital, contribution, position and
 * dates) linked to a person by name and relation, and maps it to and from JSON. Lombok's @Data
 * supplies accessors, but six hand-written getters replace the generated ones for the coded
 * fields, so reading those fields yields a looked-up display name. Jackson serializes through
 * getters by default, so JSON output carries those names, while deserialization stores the raw
 * codes through the setters.
 */
package com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import lombok.Data;

import java.util.Date;

/**
 * 股东、合伙人、经营者的企业信息
 */
@Data
@EncryptDBBean
public class NMStockBusinessDto {

	private String spouseId;

	/**
	 * This is the only field in the class marked for column encryption.
	 */
	@EncryptDBColumn
	@JsonProperty("name")
	private String name; // 姓名

	/**
	 * The stored value is a code; the typeFlag here matches the lookup key that getRelation passes
	 * to TranslateUtil.
	 */
	@TranslateAtt(typeFlag = "relation")
	@JsonProperty("relation")
	private String relation; // 与本人关系

	@JsonProperty("stockName")
	private String stockName; // 企业（机构）名称

	@JsonProperty("stockCode")
	private String stockCode; // 社会信用代码

	@JsonProperty("stockCapital")
	private Double stockCapital; // 注册资本

	@JsonProperty("personalCapital")
	private Double personalCapital; // 个人出资额

	@JsonProperty("stockTo")
	private String stockTo; // 经营范围

	/**
	 * The pattern and zone fix the text to a Shanghai calendar day, such as "2020-01-05".
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
	@JsonProperty("signDate")
	private Date signDate; // 成立时间

	@JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
	@JsonProperty("dueDate")
	private Date dueDate; // 失效日期

	@TranslateAtt(typeFlag = "normStatus")
	@JsonProperty("stockStandardAffirm")
	private String stockStandardAffirm; // 信息准确性自主确认

	@JsonProperty("managerName")
	private String managerName; // 法人代表（企业负责人）

	@JsonProperty("managerCode")
	private String managerCode; // 法人代表（企业负责人）身份证号

	@TranslateAtt(typeFlag = "deformConfirm")
	@JsonProperty("controllerState")
	private String controllerState; // 是否公司实际控制人

	@TranslateAtt(typeFlag = "deformConfirm")
	@JsonProperty("shareholderState")
	private String shareholderState; // 是否股东

	/**
	 * Unlike the Double amounts, paid capital and proportion are kept as free text, so no numeric
	 * parsing applies.
	 */
	@JsonProperty("paidCapital")
	private String paidCapital; // 实缴资本

	@JsonProperty("proportion")
	private String proportion; // 出资比例

	/**
	 * This holds only year and month, so "2021-03" parses to the first day of that month in the
	 * Shanghai zone.
	 */
	@JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
	@JsonProperty("paidDate")
	private Date paidDate; // 出资时间（年月）

	@JsonProperty("receivedCapital")
	private Double receivedCapital; // 分红收入

	@TranslateAtt(typeFlag = "deformConfirm")
	@JsonProperty("positionState")
	private String positionState; // 是否在公司任职

	@JsonProperty("position")
	private String position; // 具体职务

	@JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
	@JsonProperty("positionDate")
	private Date positionDate; // 任职时间（年月）

	@TranslateAtt(typeFlag = "normStatus")
	@JsonProperty("managerStandardAffirm")
	private String managerStandardAffirm; // 任职离职登记确认

	@JsonProperty("detail")
	private String detail; // 企业信息详情

	/**
	 * This getter replaces the one Lombok would generate, so callers and JSON output see the
	 * translated name, not the stored code.
	 */
	public String getRelation() {
		return TranslateUtil.getCodeNameForCode("relation", this.relation);
	}

	public String getStockStandardAffirm() {
		return TranslateUtil.getCodeNameForCode("normStatus", this.stockStandardAffirm);
	}

	/**
	 * The three yes/no state fields all resolve through the same "deformConfirm" lookup.
	 */
	public String getControllerState() {
		return TranslateUtil.getCodeNameForCode("deformConfirm", this.controllerState);
	}

	public String getShareholderState() {
		return TranslateUtil.getCodeNameForCode("deformConfirm", this.shareholderState);
	}

	public String getPositionState() {
		return TranslateUtil.getCodeNameForCode("deformConfirm", this.positionState);
	}

	/**
	 * Like getStockStandardAffirm, this resolves through the "normStatus" table.
	 */
	public String getManagerStandardAffirm() {
		return TranslateUtil.getCodeNameForCode("normStatus", this.managerStandardAffirm);
	}
}
