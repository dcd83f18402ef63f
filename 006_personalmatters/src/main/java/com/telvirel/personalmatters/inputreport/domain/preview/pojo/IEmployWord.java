/*
 * A data bean for a preview document that holds a person's and their spouse's relation, identity,
 * workplace, position, unit-type and child details. Every field is a String. Fields marked with
 * EncryptDBColumn sit in an EncryptDBBean-annotated class for the project's database encryption
 * support. TranslateAtt fields carry a typeFlag naming a lookup category. Two setters and four
 * getters are hand-written; the rest of the accessors are generated.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

/**
 * Lombok generates the accessors, equals, hashCode and toString. It skips any setter or getter
 * written by hand below, so the custom behavior below reaches every caller.
 */
@Data
@EncryptDBBean
public class IEmployWord extends OldDataBaseEntity {
	/**
	 * 配偶ID
	 */
	private String spouseId;
	/**
	 * 与配偶关系
	 */
	@EncryptDBColumn
	private String a3601;
	/**
	 * 与配偶关系对应标准的值
	 */
	@TranslateAtt(typeFlag = "relation")
	private String a3604a;
	/**
	 * 姓名
	 */
	@EncryptDBColumn
	private String spouseName;
	/**
	 *是否与本人共同居住
	 */
	private String liveToge;
	private String cardType;
	private String cardTypeText;

	/**
	 * 证件号码
	 */
	@EncryptDBColumn
	private String idCard;
	/**
	 * 工作单位
	 */
	private String workUnit;
	/**
	 * 职务
	 */
	private String position;
	/**
	 * 单位类型
	 */
	private String empUnitType;
	/**
	 * setEmpUnitType overwrites this field on every call, so any separate value for it must be set
	 * after setEmpUnitType or it is lost.
	 */
	private String empUnitTypeOther;
	/**
	 * 是否副科级以上
	 */
	private String isSeniorPst;
	/**
	 * 是否驻外
	 */
	private String isOverseas;

	private String spouseCardType;

	private String spouseCardTypeText;
	/**
	 * 配偶证件号码
	 */
	@EncryptDBColumn
	private String spouseIdCard;
	/**
	 * 配偶工作单位
	 */
	private String spouseWorkUnit;
	/**
	 * 配偶职务
	 */
	private String spousePosition;
	/**
	 * 配偶单位类型
	 */
	private String spouseEmpUnitType;
	/**
	 * setSpouseEmpUnitType overwrites this field on every call, so a distinct value must be
	 * assigned after that setter runs.
	 */
	private String spouseEmpUnitTypeOther;

	/**
	 * 配偶证件职务
	 */
	private String spouseIdCardPosition;

	/**
	 * 本人证件职务
	 */
	private String idCardPosition;

	@TranslateAtt(typeFlag = "boolean")
	private String spouseIsSeniorPst;

	@TranslateAtt(typeFlag = "boolean")
	private String spouseIsOverseas;

	private String childNumber;
	private String ec1;
	private String ec2;
	private String ec3;
	private String ec4;
	private String ec5;
	private String ec6;
	private String ec7;
	private String ec8;
	private String ec9;
	private String ec10;
	private String ec11;
	private String ec12;
	private String ec13;
	private String ec14;
	private String ec15;
	private String ec16;
	private String ec17;
	private String ec18;
	private String sec1;
	private String sec2;
	private String sec3;
	private String sec4;
	private String sec5;
	private String sec6;
	private String sec7;
	private String sec8;
	private String sec9;
	private String sec10;
	private String sec11;
	private String sec12;
	private String sec13;
	private String sec14;
	private String sec15;
	private String sec16;
	private String sec17;
	private String sec18;
	/**
	 * 单位性质为x
	 */
	private String empUnTp01;
	private String empUnTp02;
	private String empUnTp03;
	private String empUnTp04;
	private String empUnTp08;
	private String empUnTp09;
	private String empUnTp10;
	private String empUnTp12;
	private String empUnTp16;
	private String empUnTp17;
	private String empUnTp18;
	private String empUnTp19;
	/**
	 * 配偶单位性质为x
	 */
	private String sempUnTp01;
	private String sempUnTp02;
	private String sempUnTp03;
	private String sempUnTp04;
	private String sempUnTp08;
	private String sempUnTp09;
	private String sempUnTp10;
	private String sempUnTp12;
	private String sempUnTp16;
	private String sempUnTp17;
	private String sempUnTp18;
	private String sempUnTp19;

	private String employRelation1;

	private String employRelation2;
	/**
	 * 本人子女与本人共同居住
	 */
	private String employLiveToge0;
	/**
	 * 配偶子女与本人共同居住
	 */
	private String employLiveToge1;
	/**
	 * 本人子女驻外（境外）
	 */
	private String employIsOverseas0;
	/**
	 * 本人子女驻外（境内）
	 */
	private String employIsOverseas1;
	/**
	 * 配偶子女驻外（境外）
	 */
	private String spouseIsOverseas0;
	/**
	 * 配偶子女驻外(境内）
	 */
	private String spouseIsOverseas1;

	@TranslateAtt(typeFlag = "politic")
	private String politics;

	private String spousePolitics;
	/**
	 * 单位性质类别，文字描述
	 */
	private String empUnitTypeEntry;
	/**
	 * 单位性质类别，为空时以全角空格占位
	 */
	private String empUnitTypeEntry1;
	private String empUnitTypeEntry2;
	private String sempUnitTypeEntry1;
	private String sempUnitTypeEntry2;

	/**
	 * This replaces the generated setter and copies one input into two fields. For example,
	 * setEmpUnitType("A") leaves both empUnitType and empUnitTypeOther equal to "A", and passing
	 * null clears both.
	 */
	public void setEmpUnitType(String empUnitType) {
		this.empUnitType = empUnitType;
		this.empUnitTypeOther = empUnitType;
	}

	/**
	 * This mirrors setEmpUnitType for the spouse: the same input is stored in spouseEmpUnitType
	 * and spouseEmpUnitTypeOther.
	 */
	public void setSpouseEmpUnitType(String spouseEmpUnitType) {
		this.spouseEmpUnitType = spouseEmpUnitType;
		this.spouseEmpUnitTypeOther = spouseEmpUnitType;
	}

	/**
	 * StringUtils.isNotBlank treats null, empty and whitespace-only text as blank. For example,
	 * null or " " returns two ideographic spaces (U+3000), while "x" is returned unchanged. The
	 * stored field itself is never modified.
	 */
	public String getEmpUnitTypeEntry1() {
		return (StringUtils.isNotBlank(empUnitTypeEntry1) ? empUnitTypeEntry1 : "\u3000\u3000");
	}

	/**
	 * Same rule as getEmpUnitTypeEntry1, but a blank value becomes three ideographic spaces
	 * instead of two.
	 */
	public String getEmpUnitTypeEntry2() {
		return (StringUtils.isNotBlank(empUnitTypeEntry2) ? empUnitTypeEntry2 : "\u3000\u3000\u3000");
	}

	/**
	 * This is the spouse counterpart of getEmpUnitTypeEntry1: a blank value yields two ideographic
	 * spaces.
	 */
	public String getSempUnitTypeEntry1() {
		return (StringUtils.isNotBlank(sempUnitTypeEntry1) ? sempUnitTypeEntry1 : "\u3000\u3000");
	}

	/**
	 * This is the spouse counterpart of getEmpUnitTypeEntry2: a blank value yields three
	 * ideographic spaces.
	 */
	public String getSempUnitTypeEntry2() {
		return (StringUtils.isNotBlank(sempUnitTypeEntry2) ? sempUnitTypeEntry2 : "\u3000\u3000\u3000");
	}
}
