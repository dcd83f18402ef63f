/*
 * Maps one row of the check_list table onto a Lombok-generated bean whose fields are bound to
 * columns by @Docking, with dates read as yyyy-MM-dd and flagged columns marked for translation.
 * Several fields bind the same column, so one stored value can be read in different shapes: raw,
 * translated, or reduced to a flag. The nine flag getters each turn the shared check_item text
 * into "1" or "0" by looking for their own label inside it, so one stored list of checked items
 * yields nine independent flags.
 */
package com.telvirel.personalmatters.inputreport.domain.important.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;

/**
 * Explicit getters below replace the Lombok ones for those fields; equality and hashCode ignore
 * the fields inherited from IBasePojo.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@Table(name = "check_list")
@ToString
public class CheckListPojo extends IBasePojo{


	@Docking("recordid")
	private String id;

	@Docking(value = "report_date", dateFormat = "yyyy-MM-dd")
	private Date reportDate;

	@Docking("spouse_id")
	private String spouseId;

	@Docking("name")
	private String name;

	@Docking(value = "sex", needTranslate = true)
	private String sex;

	@Docking("id_no")
	private String idCard;

	/**
	 * Shares certificates_check with checkResult; this copy is marked for translation while
	 * checkResult keeps the raw value.
	 */
	@Docking(value = "certificates_check", needTranslate = true)
	private String isLegal;

	@Docking("certificates_check")
	private String checkResult;

	@Docking("check_remark")
	private String checkInfo;

	@Docking("now_workplace")
	private String nowWorkplace;

	@Docking("before_workplace")
	private String beforeWorkplace;

	@Docking(value = "is_together_life", needTranslate = true)
	private String liveToge;

	/**
	 * All nine flag fields and checkItem read the same check_item column; the flag getters below
	 * decide which label each one reports.
	 */
	@Docking("check_item")
	private String isPassport;

	@Docking("check_item")
	private String isPass;

	@Docking("check_item")
	private String isAbroad;

	@Docking("check_item")
	private String isExit;

	@Docking("check_item")
	private String isEmigrate;

	@Docking("check_item")
	private String isUnemigrate;

	@Docking("check_item")
	private String isHouse;

	@Docking("check_item")
	private String isInvest;

	@Docking("check_item")
	private String isBusiness;

	@Docking(value = "nation", needTranslate = true)
	private String ethnic;

	@Docking(value = "Politics1", needTranslate = true)
	private String politic;

	@Docking(value = "position_level", needTranslate = true)
	private String job_level;

	@Docking(value = "post_state", needTranslate = true)
	private String onJob;

	@Docking(value = "unit_class", needTranslate = true)
	private String unitType;

	@Docking(value = "unit_class_code", needTranslate = true)
	private String unitTypeCode;

	@Docking("unit")
	private String workUnit;

	@Docking("post")
	private String position;

	@Docking(value = "position_level", needTranslate = true)
	private String jobLevel;

	@Docking("check_id")
	private String checkId;

	@Docking("nation")
	private String nation;

	@Docking(value = "Politics1", needTranslate = true)
	private String politics1;

	@Docking("placeofdomicile")
	private String placeofdomicile;

	@Docking("post_state")
	private String postState;

	@Docking("check_item")
	private String checkItem;

	@Docking("is_delete")
	private String isDelete;

	@Docking(value = "reply_state", needTranslate = true)
    private String isContrast;

	/**
	 * basicinfoId and reporterid both carry reporter_id, so either name gives the same reporter.
	 */
	@Docking("reporter_id")
	private String basicinfoId;

	@Docking("reporter_id")
	private String reporterid;

	@Docking(value = "appellation", needTranslate = true)
    private String target;

	@Docking("appellation")
	private String appellation;

	@Docking("is_light")
    private String isLight;

	@Docking("future_post")
    private String futurePost;

	@Docking("future_post_level")
    private String futurePostLevel;

	@Docking("check_remark")
    private String checkRemark;

	/**
	 * Reads CheckResult, a different column from certificates_check used by checkResult above.
	 */
	@Docking(value = "CheckResult", needTranslate = true)
    private String checkResultDetails;

	@Docking("is_appoint")
    private String isAppoint;

	@Docking("check_situation")
    private String checkSituation;

	@Docking("dealwith_opinion")
    private String dealwithOpinion;

	/**
	 * Parsed with the same yyyy-MM-dd pattern as reportDate, so any time of day is not kept.
	 */
	@Docking(value = "dealwith_date", dateFormat = "yyyy-MM-dd")
	private Date dealwithDate;

	//    有效单位转化(去空格)
	public String getUnitType() {
		// Null stays null instead of throwing; surrounding spaces are removed so padded stored
		// values compare equal.
		return unitType == null ? null : unitType.trim();
	}

	/**
	 * Not a bean-style getter name, so property-based tools that look for get/is prefixes on the
	 * field name may not pick it up; getLegal returns the same value.
	 */
	public String isLegal() {
		return isLegal;
	}

	public void setLegal(String legal) {
		isLegal = legal;
	}
	public String getLegal(){
		return isLegal;
	}

//检察项目类型转换

	public String getIsPassport() {
		// A missing check_item value means the item was not checked, so the method falls through
		// to "0".
		if(null!=isPassport){
			if (isPassport.contains("因私出国证件情况")){
				// A substring match, so the label may sit anywhere in a list of several items; for
				// example, text holding this label plus the house label gives "1" here and "1"
				// from getIsHouse.
				return "1";
			}
		}
		return "0";
	}

	public void setIsPassport(String isPassport) {
		this.isPassport = isPassport;
	}

	public String getIsPass() {
		if(null!=isPass){
			if (isPass.contains("因私出境证件情况")){
				return "1";
			}
		}
		return "0";
	}

	public void setIsPass(String isPass) {
		this.isPass = isPass;
	}

	public String getIsAbroad() {
		if(null!=isAbroad){
			if (isAbroad.contains("因私出国情况")){
				return "1";
			}
		}
		return "0";
	}

	public void setIsAbroad(String isAbroad) {
		this.isAbroad = isAbroad;
	}

	public String getIsExit() {
		if(null!=isExit){
			if (isExit.contains("因私出境情况")){
				return "1";
			}
		}
		return "0";
	}

	public void setIsExit(String isExit) {
		this.isExit = isExit;
	}

	public String getIsEmigrate() {
		if(null!=isEmigrate){
			if (isEmigrate.contains("移居国(境)外情况")){
				return "1";
			}
		}
		return "0";
	}

	public void setIsEmigrate(String isEmigrate) {
		this.isEmigrate = isEmigrate;
	}

	public String getIsUnemigrate() {
		if(null!=isUnemigrate){
			// This label is long and distinct, but the other labels are short, so a match depends
			// on no other label containing them as text.
			if (isUnemigrate.contains("虽未移居，但连续在国(境)外工作、学习、生活1年以上情况")){
				return "1";
			}
		}
		return "0";
	}

	public void setIsUnemigrate(String isUnemigrate) {
		this.isUnemigrate = isUnemigrate;
	}

	public String getIsHouse() {
		if(null!=isHouse){
			if (isHouse.contains("房产情况")){
				return "1";
			}
		}
		return "0";
	}

	public void setIsHouse(String isHouse) {
		this.isHouse = isHouse;
	}

	public String getIsInvest() {
		if(null!=isInvest){
			if (isInvest.contains("持有股票、基金、投资型保险情况")){
				return "1";
			}
		}
		return "0";
	}

	public void setIsInvest(String isInvest) {
		this.isInvest = isInvest;
	}

	public String getIsBusiness() {
		if(null!=isBusiness){
			if (isBusiness.contains("经商办企业情况")){
				return "1";
			}
		}
		return "0";
	}

	/**
	 * The setter stores raw text; only the getter reduces it to "1" or "0", so a read after this
	 * set never returns what was passed in.
	 */
	public void setIsBusiness(String isBusiness) {
		this.isBusiness = isBusiness;
	}


}
