/*
 * Carries one imported person row for a random-check scheme, and the mapper's
 * getNameListBySchemeId returns these rows as a list. Fields tie the person to the scheme, its
 * year-or-batch key, a basic-info record and a related person, then hold identity details, the
 * check result and a series of yes/no markers. Every value is a String with no default, so any
 * field the query does not fill reads as null and the 0/1 or 1/2 codes are compared as text. The
 * name and idCard fields carry @EncryptDBColumn inside an @EncryptDBBean class. Accessors pass
 * values through unchanged, except that getUnitType trims.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsThan.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

/**
 * Description:姓名导入实体类
 */
@EncryptDBBean
public class CheckRandomImportName {
	/** id */
	private String id;
	/** 随机方案Id */
	private String schemeId;
	/** 所属方案批次or年份id */
	private String schemeKeyId;
	/** 年份 */
	private String year;
	/** 核查对象 */
	private String target;
	/** 关系人id*/
	private String spouseId;
	/** 姓名 */
	@EncryptDBColumn
	private String name;
	/** 性别 */
	private String sex;
	/** 身份证号 */
	@EncryptDBColumn
	private String idCard;
	/** 是否法人 0否 1是 */
	private String isLegal;
	
	/** 核查结果:1核对不一致 2核对一致 */
	private String checkResult;
	
	/** 异常情况 */
	private String checkInfo;
	/** 工作单位 */
	private String workUnit;
	/** 职务 */
	private String position;
	/** 户籍所在地 */
	private String regionNow;
	/** 曾经所在地 */
	private String regionEver;
	/** 共同生活情况  */
	private String liveToge;
	/** 申报日期 */
	private String reportDate;
	/** 工作委托单份 */
	private String entrustId;
	/** 是否进行核查 0未核查 1核查 */
	private String isContrast;
	
	/** 是否边疆有通行证 0否 1是 */
	private String isPassport;
	/** 是否边疆没有通行证 0否 1是*/
	private String isPass;
	/** 是否境外有护照 0否 1是 */
	private String isAbroad;
	/** 是否境外没有护照 0否 1是 */
	private String isExit;
	/** 是否移居国（境）外 0否 1是 */
	private String isEmigrate;
	/** 是否外国（境）无永久居留权或长期居留许可 0否 1是 */
	private String isUnemigrate;
	/** 是否拥有房产 0否 1是*/
	private String isHouse;
	/** 是否有投资 0否 1是 */
	private String isInvest;
	/** 是否从事经营投资 0否 1是 */
	private String isBusiness;

	/** 职级 */
	private String jobLevel;
	
	/** 单位性质项:{@link #getUnitType()}*/
	private String unitType;
	
	/** 基础信息id */
	private String basicId;
	
	/** 数据类型 */
	private String dataType;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSchemeId() {
		return schemeId;
	}
	public void setSchemeId(String schemeId) {
		this.schemeId = schemeId;
	}
	public String getSchemeKeyId() {
		return schemeKeyId;
	}
	public void setSchemeKeyId(String schemeKeyId) {
		this.schemeKeyId = schemeKeyId;
	}
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getTarget() {
		return target;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public String getSpouseId() {
		return spouseId;
	}
	public void setSpouseId(String spouseId) {
		this.spouseId = spouseId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getIdCard() {
		return idCard;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public String getIsLegal() {
		return isLegal;
	}
	public void setIsLegal(String isLegal) {
		this.isLegal = isLegal;
	}
	/**
	 * Holds the text code from the field comment, so test it with "1".equals(getCheckResult())
	 * rather than ==, which compares references. That form also avoids a NullPointerException when
	 * the result has not been set.
	 */
	public String getCheckResult() {
		return checkResult;
	}
	public void setCheckResult(String checkResult) {
		this.checkResult = checkResult;
	}
	public String getCheckInfo() {
		return checkInfo;
	}
	public void setCheckInfo(String checkInfo) {
		this.checkInfo = checkInfo;
	}
	public String getWorkUnit() {
		return workUnit;
	}
	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getRegionNow() {
		return regionNow;
	}
	public void setRegionNow(String regionNow) {
		this.regionNow = regionNow;
	}
	public String getRegionEver() {
		return regionEver;
	}
	public void setRegionEver(String regionEver) {
		this.regionEver = regionEver;
	}
	public String getLiveToge() {
		return liveToge;
	}
	public void setLiveToge(String liveToge) {
		this.liveToge = liveToge;
	}
	public String getReportDate() {
		return reportDate;
	}
	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}
	public String getEntrustId() {
		return entrustId;
	}
	public void setEntrustId(String entrustId) {
		this.entrustId = entrustId;
	}
	/**
	 * isContrast is a separate text flag from checkResult. Nothing in this class keeps the two
	 * consistent, so a row can read isContrast "0" while checkResult still holds a value.
	 */
	public String getIsContrast() {
		return isContrast;
	}
	public void setIsContrast(String isContrast) {
		this.isContrast = isContrast;
	}
	/**
	 * The border and abroad markers come in pairs (isPassport/isPass, isAbroad/isExit,
	 * isEmigrate/isUnemigrate) stored as independent strings. No setter checks one against the
	 * other, so both members of a pair can be "1" or both null.
	 */
	public String getIsPassport() {
		return isPassport;
	}
	public void setIsPassport(String isPassport) {
		this.isPassport = isPassport;
	}
	public String getIsPass() {
		return isPass;
	}
	public void setIsPass(String isPass) {
		this.isPass = isPass;
	}
	public String getIsAbroad() {
		return isAbroad;
	}
	public void setIsAbroad(String isAbroad) {
		this.isAbroad = isAbroad;
	}
	public String getIsExit() {
		return isExit;
	}
	public void setIsExit(String isExit) {
		this.isExit = isExit;
	}
	public String getIsEmigrate() {
		return isEmigrate;
	}
	public void setIsEmigrate(String isEmigrate) {
		this.isEmigrate = isEmigrate;
	}
	public String getIsUnemigrate() {
		return isUnemigrate;
	}
	public void setIsUnemigrate(String isUnemigrate) {
		this.isUnemigrate = isUnemigrate;
	}
	public String getIsHouse() {
		return isHouse;
	}
	public void setIsHouse(String isHouse) {
		this.isHouse = isHouse;
	}
	public String getIsInvest() {
		return isInvest;
	}
	public void setIsInvest(String isInvest) {
		this.isInvest = isInvest;
	}
	public String getIsBusiness() {
		return isBusiness;
	}
	public void setIsBusiness(String isBusiness) {
		this.isBusiness = isBusiness;
	}
	public String getJobLevel() {
		return jobLevel;
	}
	public void setJobLevel(String jobLevel) {
		this.jobLevel = jobLevel;
	}
	/**
	 * Checks for null first and trims on every read: a stored " A " returns "A", an all-space
	 * value returns "", and null returns null instead of throwing. String.trim strips only
	 * characters at or below U+0020, so other whitespace such as full-width spaces stays.
	 */
	public String getUnitType() {
		return unitType == null ? null : unitType.trim();
	}
	/**
	 * Stores the value untrimmed, so the spaces remain in the field and only getUnitType removes
	 * them. Code comparing unit types should therefore go through the getter.
	 */
	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}
	/**
	 * The mapper's getIdByBatch Javadoc names this value as the code entry of its parameter map,
	 * so this is the value that belongs under that key.
	 */
	public String getBasicId() {
		return basicId;
	}
	public void setBasicId(String basicId) {
		this.basicId = basicId;
	}
	/**
	 * Shares its name with the dataType key documented for getIdByBatch, and unlike unitType it is
	 * returned as stored, with no trimming.
	 */
	public String getDataType() {
		return dataType;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	
}
