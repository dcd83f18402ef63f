/*
 * One entry of a check list, held as a mutable bean. It links to a scheme, a scheme key and a
 * year, and to other records through spouseId, entrustId and basicId. It also carries personal
 * details, a check result, work and residence details, and a run of yes/no style flags. Every
 * field is a String, including the flags and the report date, so no value, format or range is
 * enforced, and every field starts as null. The class carries EncryptDBBean, and only name and
 * idCard carry EncryptDBColumn.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

/**
 * 核查名单
 */
@EncryptDBBean
public class CheckImportName {

	/**
	 * Row identifier. It stays null until set, and nothing here generates or checks it.
	 */
	private String id;
	private String schemeId;
	private String schemeKeyId;
	/**
	 * The year is text. Nothing checks that it is numeric, and any comparison done on it elsewhere
	 * works on characters, not numbers.
	 */
	private String year;
	/**
	 * 核查对象
	 */
	private String target;
	/**
	 * 配偶ID
	 */
	private String spouseId;
	/**
	 * One of the only two fields marked EncryptDBColumn. Its getter and setter pass the string
	 * through unchanged, so what form the stored value takes depends only on what was set.
	 */
	private @EncryptDBColumn String name;
	private String sex;
	/**
	 * The second field marked EncryptDBColumn. Like name, it is read and written here with no
	 * checks on length or format.
	 */
	private @EncryptDBColumn String idCard;
	/**
	 * 是否法定代表人
	 */
	private String isLegal;
	/**
	 * 核查结果
	 */
	private String checkResult;
	/**
	 * 核查信息
	 */
	private String checkInfo;
	/**
	 * 单位名称
	 */
	private String workUnit;
	/**
	 * 职务
	 */
	private String position;
	/**
	 * 现居地行政区划
	 */
	private String regionNow;
	/**
	 * 曾居地行政区划
	 */
	private String regionEver;
	/**
	 * 是否与配偶子女同户籍
	 */
	private String liveToge;
	/**
	 * 填报日期
	 */
	private String reportDate;
	/**
	 * 委托核查编号
	 */
	private String entrustId;
	
	/**
	 * 是否对比
	 */
	private String isContrast;
	
	/**
	 * 是否已出国（境）
	 */
	private String isPassport;
	/**
	 * 是否已通过审批
	 */
	private String isPass;
	/**
	 * 是否有最新出境记录
	 */
	private String isAbroad;
	/**
	 * 是否为退休人员
	 */
	private String isExit;
	/**
	 * 是否涉及高风险国家和地区定居申请移民
	 */
	private String isEmigrate;
	/**
	 * 是否申请不予移民
	 */
	private String isUnemigrate;
	/**
	 * 是否涉及国外（境外）购房
	 */
	private String isHouse;
	/**
	 * 是否涉及境外投资
	 */
	private String isInvest;
	/**
	 * 是否涉及境外经商、任职
	 */
	private String isBusiness;
	/**
	 * 级别
	 */
	private String jobLevel;
	/**
	 * 系统类型
	 */
	private String unitType;
	
	/**
	 * 对比基础ID
	 */
	private String basicId;
	
	/**
	 * 数据类型
	 */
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

	/**
	 * Holds another record's id as plain text. Nothing here confirms that the id exists or that it
	 * points back to this entry.
	 */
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

	/**
	 * Returns the flag as raw text. Because it is a String rather than a boolean, null, empty and
	 * any other value can all come back, and the caller must decide which values mean yes. The
	 * same applies to every is-prefixed field in this class.
	 */
	public String getIsLegal() {
		return isLegal;
	}

	public void setIsLegal(String isLegal) {
		this.isLegal = isLegal;
	}

	public String getCheckResult() {
		return checkResult;
	}

	/**
	 * The result is stored as given, independent of checkInfo. Setting one never updates the
	 * other.
	 */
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

	/**
	 * The report date is free text. Nothing parses it or checks it against year.
	 */
	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}

	public String getEntrustId() {
		return entrustId;
	}

	public void setEntrustId(String entrustId) {
		this.entrustId = entrustId;
	}

	public String getIsContrast() {
		return isContrast;
	}

	public void setIsContrast(String isContrast) {
		this.isContrast = isContrast;
	}

	/**
	 * Stores the flag unchanged. None of the is-prefixed flags are tied to each other, so setting
	 * one never clears or implies another.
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

	public String getUnitType() {
		return unitType;
	}

	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	public String getBasicId() {
		return basicId;
	}

	/**
	 * Links to another record by id as text. Nothing checks that it is set when isContrast holds
	 * any particular value.
	 */
	public void setBasicId(String basicId) {
		this.basicId = basicId;
	}

	public String getDataType() {
		return dataType;
	}

	/**
	 * The data type is stored as given. No set of allowed values is defined or checked in this
	 * class.
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

}
