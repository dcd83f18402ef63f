/*
 * Holds one basic-information report record: identity, unit and post, a long run of String flags
 * saying whether each declared matter exists or has changed, and workflow markers for checking,
 * copying, rectifying and transferring. The class-level EncryptDBBean and the field-level
 * EncryptDBColumn, Docking, InputCompare and fastjson JSONField annotations carry settings for
 * other code to read; the class itself only stores values. Its few rules of its own are that
 * unitType is trimmed on the way in and out, clearStatusColumns nulls every chg and no flag, and
 * resetChgStatus sets every chg flag to one value. equals, hashCode and toString read every field
 * declared here through its getter, in declaration order.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 基础信息数据实体类
 *
 */
@EncryptDBBean
public class IBasicinfoPojo extends IBasePojo {

	/**
	 * 密级
	 */
	private String securityClass;
	/**
	 * 主键id
	 */
	@Docking("reporterid")
	private String id;

	/**
	 * 报告日期
	 */
	@Docking(value="report_date", dateFormat = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	private Date reportDate;

	/**
	 * 身份证号（加密）
	 */
	@EncryptDBColumn
	@Docking("id_no")
	@InputCompare
	private String a0184;

	/**
	 * 姓名 （加密）
	 */
	@EncryptDBColumn
	@Docking("reporter")
	@InputCompare
	private String a0101;
	/**
	 * 年度
	 */
	@Docking("yearno")
	@JSONField(serializeUsing = ToStringSerializer.class)
	private Integer year;

	/**
	 * Carries the Docking key pinyin and, unlike a0101 just above, has no EncryptDBColumn or
	 * InputCompare mark; nothing in this class ties the two values together, so each is set on its
	 * own.
	 */
	@Docking("pinyin")
	private String a0101EN;

	/**
	 * 性别
	 */
	@Docking(value = "sex", needTranslate = true)
	@InputCompare
	private String a0104;

	/**
	 * 政治面貌
	 */
	@Docking(value = "Politics1", needTranslate = true)
	@InputCompare
	private String a0141;

	/**
	 * 第二政治面貌
	 */
	@Docking(value = "Politics2", needTranslate = true)
	@InputCompare
	private String a3921;

	/**
	 * 所在单位ID
	 */
	@InputCompare
	private String workUnitId;

	/**
	 * 所在单位
	 */
	@Docking("unit1")
	@InputCompare
	private String workUnit;

	/**
	 * 现任职务
	 */
	@Docking("present_post1")
	@InputCompare
	private String a0192;

	/**
	 * 职务层数
	 */
	@Docking(value = "position_level", needTranslate = true)
	@InputCompare
	private String a0501B;

	/**
	 * 级别
	 */
	@Docking(value = "rank", needTranslate = true)
	@InputCompare
	private String rank;

	/**
	 * 单位标签
	 */
	@Docking(value = "unit_class", needTranslate = true)
	@InputCompare
	private String unitType;

	/**
	 * 单位标签code
	 */
	@Docking(value= "unit_class_code", needTranslate = true)
	private String unitTypeCode;

	/**
	 * 户籍所在地点
	 */
	@Docking("placeofdomicile")
	@InputCompare
	private String a0111A;

	/**
	 * 民族
	 */
	@Docking(value = "nation", needTranslate = true)
	@InputCompare
	private String a0117;

	/**
	 * 在销售企业任职情况(字典：ON_JOB_TYPE)
	 */
	@Docking(value = "current_position", needTranslate = true)
	@InputCompare
	private String onJob;
	/**
	 * 所属单位（数据流转专用）
	 */
	private String attributionUnit;

	/**
	 * 创建人
	 */
	private String createBy;

	/**
	 * 录入时间
	 */
	@Docking("input_date")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date createDate;

	/**
	 * 录入人
	 */
	@Docking(value = "input_person", needTranslate = true)
	private String updateBy;

	/**
	 * 校对人
	 */
	@Docking("editor")
	private String editor;

	/**
	 * 更新时间
	 */
	@Docking("edit_time")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date updateDate;

	/**
	 * 本人婚姻状况变化
	 */
	@Docking(value = "chg_marriage", needTranslate = true)
	private String chgMarriage;
	/**
	 * 因私护照持有情况变化
	 */
	@Docking(value = "chg_passport", needTranslate = true)
	private String chgPassport;
	/**
	 * 通行证持有情况变化
	 */
	@Docking(value = "chg_pass_check" ,needTranslate = true)
	private String chgPass;
	/**
	 * 因私出国（境）情况变化
	 */
	private String chgAbroad;
	/**
	 * 子女国（境）外移居情况变化
	 */
	private String chgExit;
	/**
	 * 子女与外国人通婚情况变化
	 */
	@Docking(value = "chg_foreign_intermarry", needTranslate = true)
	private String chgIntermarry;
	/**
	 * 子女与港澳台居民通婚情况变化
	 */
	@Docking(value = "chg_HKMT_intermarry", needTranslate = true)
	private String chgGensmarry;
	/**
	 * 配偶及共同居住的子女国（境）外移居情况变化
	 */
	@Docking(value = "chg_emigrate", needTranslate = true)
	private String chgEmigrate;
	/**
	 * 配偶及共同居住的子女的境外工作（包括就学）情况变化
	 */
	@Docking(value = "chg_stationed_abroad", needTranslate = true)
	private String chgUnemigrate;
	/**
	 * 配偶及子女的家庭成员及其配偶从事经营性活动情况变化
	 */
	@Docking(value = "chg_family_job", needTranslate = true)
	private String chgEmploy;
	/**
	 * 住房情况变化
	 */
	@Docking(value = "chg_house", needTranslate = true)
	private String chgHouse;
	/**
	 * 投资情况变化
	 */
	@Docking(value = "chg_enterprise", needTranslate = true)
	private String chgBusiness;
	/**
	 * 是否本人因私护照持有
	 */
	@Docking(value = "has_passport", needTranslate = true)
	private String noPassport;
	/**
	 * 是否本人因私出国（境）情况
	 */
	@Docking(value = "has_go_abroad", needTranslate = true)
	private String noabroad;
	/**
	 * 是否通行证持有情况
	 */
	@Docking(value = "has_pass_check", needTranslate = true)
	private String noPass;
	/**
	 * 是否子女国（境）外移居情况
	 */
	@Docking(value = "has_Outbound", needTranslate = true)
	private String noExit;
	/**
	 * 是否子女与外国人通婚情况
	 */
	@Docking(value = "has_foreign_intermarry", needTranslate = true)
	private String noIntermarry;
	/**
	 * 是否子女与港澳台居民通婚情况
	 */
	@Docking(value = "has_HKMT_intermarry", needTranslate = true)
	private String noGensmarry;
	/**
	 * 是否配偶及共同居住的子女国（境）外移居情况
	 */
	@Docking(value = "has_emigrate", needTranslate = true)
	private String noEmigrate;
	/**
	 * 是否配偶及共同居住的子女的境外工作（包括就学）情况
	 */
	@Docking(value = "has_stationed_abroad", needTranslate = true)
	private String noUnemigrate;
	/**
	 * 是否配偶及子女的家庭成员及其配偶从事经营性活动情况
	 */
	@Docking(value = "has_family_job", needTranslate = true)
	private String noEmploy;
	/**
	 * 是否违法犯罪情况
	 */
	@Docking(value = "has_criminal", needTranslate = true)
	private String noCriminal;
	/**
	 * 是否个人重大收入变化情况
	 */
	@Docking(value = "has_income", needTranslate = true)
	private String noIncome;
	/**
	 * 是否住房情况
	 */
	@Docking(value = "has_house", needTranslate = true)
	private String noHouse;
	/**
	 * 是否股票情况
	 */
	@Docking(value = "has_shares", needTranslate = true)
	private String noStock;
	/**
	 * 股票数据备注信息(转报是备注信息包含股票代码)
	 */
	@Docking("shares_remark")
	private String stockRemark;

	/**
	 * 是否基金票情况
	 */
	@Docking(value = "has_fund", needTranslate = true)
	private String noFund;
	/**
	 * 是否投资保险理财情况
	 */
	@Docking(value = "has_Insurance", needTranslate = true)
	private String noInsurance;
	/**
	 * 是否投资本人投资、配偶及其他家庭成员、代持投资
	 */
	@Docking(value = "has_enterprise", needTranslate = true)
	private String noBusiness;
	/**
	 * 是否境外存款情况
	 */
	@Docking(value = "has_offshore_deposits", needTranslate = true)
	private String noOverseasDeposit;
	/**
	 * 是否境外投资情况
	 */
	@Docking(value = "has_overseas_investment", needTranslate = true)
	private String noOverseasInvest;
	/**
	 * 是否其他事项申报
	 */
	@Docking("other_item")
	private String otherMatters;
	/**
	 * 是否核查
	 */
	@Docking(value = "checked", needTranslate = true)
	private String isCheck;

	/**
	 * 报告类型
	 */
	@Docking(value = "report_type", needTranslate = true)
	private String reportType;
	/**
	 * 是否copy（copy的id）
	 */
	@Docking("COPYTO")
	private String copyId;
	/**
	 * 是否被copy
	 */
	private String isCopy;

	/**
	 * 是否是核查录入
	 */
	private String isReview;

	/**
	 * 数据权限
	 */
	private String dataAuth;
	/**
	 * 单位代码
	 */
	private String unitId;
	/**
	 * 数据来源单位
	 */
	private String dataSources;
	/**
	 * 是否整改
	 */
	private String isDeform;
	/**
	 * 整改确认
	 */
	private String deformConfirm;
	/**
	 * 整改备注
	 */
	private String deformRemark;
	/**
	 * 是否转报（1是-1，2否-2）
	 */
	@Docking("is_transfer")
	private Integer isTransfer;
	/**
	 * 审核人
	 */
	private String reviewer;
	/**
	 * 是否补转漏报（1,是；2，否）
	 */
	private String isIncomplete;
	/**
	 * 整改责任人
	 */
	private String deformPerson;
	/**
	 * 标记（10，未核查）（9，已校验合规）（8，部分校验合规）
	 */
	private String classLabel;

	/**
	 * 所属单位2
	 */
	@Docking("unit2")
	private String unit2;

	/**
	 * 现任职务2
	 */
	@Docking("present_post2")
	private String presentPost2;

	/**
	 * 所属单位3
	 */
	@Docking("unit3")
	private String unit3;

	/**
	 * 现任职务3
	 */
	@Docking("present_post3")
	private String presentPost3;

	/**
	 * 内部级别
	 */
	@Docking("internal_rank")
	private String internalRank;
	/**
	 * Stored next to internalRank but set separately. Its Docking mark, like internalRank's, names
	 * no needTranslate flag, unlike most coded fields above.
	 */
	@Docking("internal_rank_id")
	private String internalRankId;

	/**
	 * 是否犯罪情况变化
	 */
	@Docking("chg_criminal")
	private String chgCriminal;
	/**
	 * 是否参与国（境）外期货、基金从事炒作情况
	 */
	@Docking("has_futures")
	private String hasFutures;
	/**
	 * 是否参允许报告的其他事项情况
	 */
	@Docking("has_others")
	private String hasOthers;
	/**
	 * pdf文件全路径（含原文件名）
	 */
	@Docking("pdf_file")
	private String pdfFile;
	/**
	 * 是否在境外金融机构存款情况变化（1是，2否）
	 */
	@Docking("chg_offshore_deposits")
	private String chgOffshoreDeposits;
	/**
	 * 是否在境外投资情况变化（1是，2否）
	 */
	@Docking("chg_overseas_investment")
	private String chgOverseasInvestment;

	/**
	 * 是否基础信息校验通过 1
	 */
	private String basicinfoCheck;
	/**
	 * 根据是否跨单位使用区分数据
	 */
	private String dataType;
	/**
	 * 是否在家属境外经商办企业情况变化
	 */
	private String chgAgencyBusiness;
	/**
	 * 是否本人在境外上市公司持股及变动情况变化
	 */
	private String chgStockBusiness;
	/**
	 * 是否新增关注人员
	 */
	private String isNewCm;
	/**
	 * 关注人员标签code
	 */
	private String attirtubeCode;
	/**
	 * 关注人员标签value
	 */
	private String attirtubeValue;
	/**
	 * 是否本人境外经商办企业情况变化
	 */
	private String noAgencyBusiness;
	/**
	 * 是否家属在境外上市公司持股及变动情况
	 */
	private String noStockBusiness;
	/**
	 * 是否本人境外刊登文章情况变化
	 */
	private String noForeignPublication;
	/**
	 * 是否本人接受外国政府荣誉情况
	 */
	private String noForeignHonor;
	/**
	 * 是否本人接受外国政府荣誉情况变化
	 */
	private String chgForeignHonor;
	/**
	 * 是否本人在境内机构中的担任公职以外其他社会任职情况变化
	 */
	private String noBodyStatus;
	/**
	 * 是否本人在境外买房情况变化
	 */
	private String noOverseasHouse;
	/**
	 * 是否本人在境外股票情况变化
	 */
	private String noOverseasStock;
	/**
	 * 是否本人在境外基金票情况变化
	 */
	private String noOverseasFund;
	/**
	 * 是否本人在境外保险理财情况变化
	 */
	private String noOverseasInsurance;

	/**
	 * 是否上报其他系统（1，是；2，否）
	 */
	private String isSupply;

	/**
	 * 是否是校对录入数据
	 */
	private String fromEditor;

	/**
	 * 保存校验截图完整路径
	 */
	private String signature;

	/**
	 * Plain assignment with no trimming, unlike setUnitType. editor is read by equals and
	 * hashCode, so changing it after the object has been put in a hash-based collection changes
	 * its hash.
	 */
	public void setEditor(String editor){
		this.editor = editor;
	}

	/**
	 * Returns the stored value trimmed by StringUtils.trim, which keeps null as null and strips
	 * leading and trailing characters at or below space; a stored "  A " comes back as "A".
	 * Trimming here as well as in the setter also covers a value written to the field without
	 * going through setUnitType. equals, hashCode and toString call this getter, so they all see
	 * the trimmed form.
	 */
	public String getUnitType(){
		return StringUtils.trim(unitType);
	}

	/**
	 * Stores the trimmed value, so "  A " and "A" end up as the same stored string; a
	 * whitespace-only argument becomes an empty string rather than null, and a null argument stays
	 * null.
	 */
	public void setUnitType(String unitType){
		this.unitType = StringUtils.trim(unitType);
	}

	/**
	 * 清空对比字段
	 */
	public void clearStatusColumns() {
		// Clears every chg and every no flag declared in this class, forty-five in all, to null,
		// while identity, unit and workflow fields, stockRemark, otherMatters, hasFutures and
		// hasOthers keep their values. Each clear goes through the setter, so a subclass
		// overriding one of these setters sees the call. Because equals and hashCode read these
		// flags, the object's hash changes after this call. The first twelve calls clear
		// chgMarriage through chgBusiness, the same twelve resetChgStatus writes first.
		this.setChgMarriage(null);
		this.setChgPassport(null);
		this.setChgPass(null);
		this.setChgAbroad(null);
		this.setChgExit(null);
		this.setChgIntermarry(null);
		this.setChgGensmarry(null);
		this.setChgEmigrate(null);
		this.setChgUnemigrate(null);
		this.setChgEmploy(null);
		this.setChgHouse(null);
		this.setChgBusiness(null);

		// Clears the twenty no flags from noPassport to noOverseasInvest, including
		// noAgencyBusiness and noStockBusiness, which are declared much later in the class but
		// cleared here within this group.
		this.setNoPassport(null);
		this.setNoabroad(null);
		this.setNoPass(null);
		this.setNoExit(null);
		this.setNoIntermarry(null);
		this.setNoGensmarry(null);
		this.setNoEmigrate(null);
		this.setNoUnemigrate(null);
		this.setNoEmploy(null);
		this.setNoCriminal(null);
		this.setNoIncome(null);
		this.setNoHouse(null);
		this.setNoStock(null);
		this.setNoFund(null);
		this.setNoInsurance(null);
		this.setNoBusiness(null);
		this.setNoAgencyBusiness(null);
		this.setNoStockBusiness(null);
		this.setNoOverseasDeposit(null);
		this.setNoOverseasInvest(null);

		// Clears the five later chg flags; together with the first twelve and chgForeignHonor
		// below, this reaches all eighteen chg fields, the same set resetChgStatus writes.
		this.setChgCriminal(null);
		this.setChgOffshoreDeposits(null);
		this.setChgOverseasInvestment(null);
		this.setChgAgencyBusiness(null);
		this.setChgStockBusiness(null);

		// Clears the last eight flags, seven no flags plus chgForeignHonor, none of which carry a
		// Docking mark, unlike most flags cleared above. A new flag field added to the class is
		// only cleared if a call is added to this method.
		this.setNoForeignPublication(null);
		this.setNoForeignHonor(null);
		this.setChgForeignHonor(null);
		this.setNoBodyStatus(null);
		this.setNoOverseasHouse(null);
		this.setNoOverseasStock(null);
		this.setNoOverseasFund(null);
		this.setNoOverseasInsurance(null);
	}

	/**
	 * Writes one value into all eighteen chg flags and leaves every no flag untouched, so with
	 * null it does the chg half of clearStatusColumns. The argument is stored as given, with no
	 * check or trimming; passing "2" makes each chg getter return "2", and passing null makes each
	 * return null.
	 */
	public void resetChgStatus(String chg) {
		// The twelve flags from chgMarriage to chgBusiness come first, in the same order as in
		// clearStatusColumns, which makes the two methods easy to check against each other.
		this.setChgMarriage(chg);
		this.setChgPassport(chg);
		this.setChgPass(chg);
		this.setChgAbroad(chg);
		this.setChgExit(chg);
		this.setChgIntermarry(chg);
		this.setChgGensmarry(chg);
		this.setChgEmigrate(chg);
		this.setChgUnemigrate(chg);
		this.setChgEmploy(chg);
		this.setChgHouse(chg);
		this.setChgBusiness(chg);
		// These six chg flags are declared later in the class; leaving one out here would make it
		// keep its old value while the rest change.
		this.setChgCriminal(chg);
		this.setChgOffshoreDeposits(chg);
		this.setChgOverseasInvestment(chg);
		this.setChgAgencyBusiness(chg);
		this.setChgStockBusiness(chg);
		this.setChgForeignHonor(chg);
	}

	/**
	 * Getters from here on return the field itself with no conversion; only getUnitType above
	 * trims. An unset field comes back as null.
	 */
	public String getSecurityClass() {
		return securityClass;
	}

	/**
	 * Returns the value carried under Docking key reporterid. equals compares it like any other
	 * field, so two objects with the same id but any other differing field are not equal.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Returns the stored Date object itself, so a caller that changes it also changes this record
	 * and its equals and hashCode results. fastjson output formats it as yyyy-MM-dd through the
	 * JSONField mark, while toString prints Date's own form.
	 */
	public Date getReportDate() {
		return reportDate;
	}

	/**
	 * Returns the value as held in memory; the EncryptDBColumn mark on the field is only read by
	 * other code, and this getter neither encrypts nor decrypts.
	 */
	public String getA0184() {
		return a0184;
	}

	public String getA0101() {
		return a0101;
	}

	/**
	 * Returns an Integer that may be null, so unboxing it to int throws NullPointerException when
	 * unset. Through ToStringSerializer fastjson writes it as a JSON string, so 5 becomes "5".
	 */
	public Integer getYear() {
		return year;
	}

	public String getA0101EN() {
		return a0101EN;
	}

	public String getA0104() {
		return a0104;
	}

	public String getA0141() {
		return a0141;
	}

	public String getA3921() {
		return a3921;
	}

	/**
	 * workUnitId has an InputCompare mark but no Docking mark, unlike workUnit beside it; the two
	 * are set independently.
	 */
	public String getWorkUnitId() {
		return workUnitId;
	}

	public String getWorkUnit() {
		return workUnit;
	}

	public String getA0192() {
		return a0192;
	}

	public String getA0501B() {
		return a0501B;
	}

	public String getRank() {
		return rank;
	}

	/**
	 * Unlike getUnitType, returns the code untrimmed, so " X" comes back as " X".
	 */
	public String getUnitTypeCode() {
		return unitTypeCode;
	}

	public String getA0111A() {
		return a0111A;
	}

	public String getA0117() {
		return a0117;
	}

	public String getOnJob() {
		return onJob;
	}

	/**
	 * attributionUnit carries no annotation at all, yet it still takes part in equals, hashCode
	 * and toString.
	 */
	public String getAttributionUnit() {
		return attributionUnit;
	}

	public String getCreateBy() {
		return createBy;
	}

	/**
	 * Same shared-Date behaviour as getReportDate; its JSONField format adds the time of day as
	 * yyyy-MM-dd HH:mm:ss.
	 */
	public Date getCreateDate() {
		return createDate;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	/**
	 * editor and updateBy are separate fields with separate Docking keys; setting one leaves the
	 * other unchanged.
	 */
	public String getEditor() {
		return editor;
	}

	/**
	 * Returns the shared Date object, formatted as yyyy-MM-dd HH:mm:ss by fastjson; a refresh of
	 * this value alone is enough to make the record unequal to an earlier copy.
	 */
	public Date getUpdateDate() {
		return updateDate;
	}

	public String getChgMarriage() {
		return chgMarriage;
	}

	public String getChgPassport() {
		return chgPassport;
	}

	public String getChgPass() {
		return chgPass;
	}

	public String getChgAbroad() {
		return chgAbroad;
	}

	public String getChgExit() {
		return chgExit;
	}

	public String getChgIntermarry() {
		return chgIntermarry;
	}

	public String getChgGensmarry() {
		return chgGensmarry;
	}

	public String getChgEmigrate() {
		return chgEmigrate;
	}

	public String getChgUnemigrate() {
		return chgUnemigrate;
	}

	public String getChgEmploy() {
		return chgEmploy;
	}

	public String getChgHouse() {
		return chgHouse;
	}

	public String getChgBusiness() {
		return chgBusiness;
	}

	public String getNoPassport() {
		return noPassport;
	}

	public String getNoabroad() {
		return noabroad;
	}

	public String getNoPass() {
		return noPass;
	}

	public String getNoExit() {
		return noExit;
	}

	public String getNoIntermarry() {
		return noIntermarry;
	}

	public String getNoGensmarry() {
		return noGensmarry;
	}

	public String getNoEmigrate() {
		return noEmigrate;
	}

	public String getNoUnemigrate() {
		return noUnemigrate;
	}

	public String getNoEmploy() {
		return noEmploy;
	}

	public String getNoCriminal() {
		return noCriminal;
	}

	public String getNoIncome() {
		return noIncome;
	}

	public String getNoHouse() {
		return noHouse;
	}

	public String getNoStock() {
		return noStock;
	}

	/**
	 * Not touched by clearStatusColumns, so the remark survives while noStock is cleared to null.
	 */
	public String getStockRemark() {
		return stockRemark;
	}

	public String getNoFund() {
		return noFund;
	}

	public String getNoInsurance() {
		return noInsurance;
	}

	public String getNoBusiness() {
		return noBusiness;
	}

	public String getNoOverseasDeposit() {
		return noOverseasDeposit;
	}

	public String getNoOverseasInvest() {
		return noOverseasInvest;
	}

	/**
	 * Sits among the flags but is also left alone by clearStatusColumns, so it keeps its value
	 * after a clear.
	 */
	public String getOtherMatters() {
		return otherMatters;
	}

	public String getIsCheck() {
		return isCheck;
	}

	public String getReportType() {
		return reportType;
	}

	/**
	 * copyId is held under Docking key COPYTO while isCopy, with no Docking mark, is a separate
	 * String; nothing here keeps the two consistent.
	 */
	public String getCopyId() {
		return copyId;
	}

	public String getIsCopy() {
		return isCopy;
	}

	public String getIsReview() {
		return isReview;
	}

	public String getDataAuth() {
		return dataAuth;
	}

	public String getUnitId() {
		return unitId;
	}

	public String getDataSources() {
		return dataSources;
	}

	public String getIsDeform() {
		return isDeform;
	}

	public String getDeformConfirm() {
		return deformConfirm;
	}

	public String getDeformRemark() {
		return deformRemark;
	}

	/**
	 * An Integer, unlike the String flags around it, and it may be null; its field comment lists 1
	 * and 2 as codes, held as numbers, so Integer 1 is not equal to the String "1".
	 */
	public Integer getIsTransfer() {
		return isTransfer;
	}

	public String getReviewer() {
		return reviewer;
	}

	public String getIsIncomplete() {
		return isIncomplete;
	}

	public String getDeformPerson() {
		return deformPerson;
	}

	/**
	 * Held as a String, so codes such as "9" and "09" are different values in equals.
	 */
	public String getClassLabel() {
		return classLabel;
	}

	public String getUnit2() {
		return unit2;
	}

	public String getPresentPost2() {
		return presentPost2;
	}

	public String getUnit3() {
		return unit3;
	}

	public String getPresentPost3() {
		return presentPost3;
	}

	public String getInternalRank() {
		return internalRank;
	}

	public String getInternalRankId() {
		return internalRankId;
	}

	public String getChgCriminal() {
		return chgCriminal;
	}

	/**
	 * hasFutures and hasOthers are cleared or reset by neither status method, unlike the chg and
	 * no flags.
	 */
	public String getHasFutures() {
		return hasFutures;
	}

	public String getHasOthers() {
		return hasOthers;
	}

	/**
	 * Returns the path string only; no file is opened or checked here.
	 */
	public String getPdfFile() {
		return pdfFile;
	}

	public String getChgOffshoreDeposits() {
		return chgOffshoreDeposits;
	}

	public String getChgOverseasInvestment() {
		return chgOverseasInvestment;
	}

	public String getBasicinfoCheck() {
		return basicinfoCheck;
	}

	public String getDataType() {
		return dataType;
	}

	/**
	 * Has no Docking mark, yet clearStatusColumns and resetChgStatus clear and reset it together
	 * with the Docking-marked chg flags.
	 */
	public String getChgAgencyBusiness() {
		return chgAgencyBusiness;
	}

	public String getChgStockBusiness() {
		return chgStockBusiness;
	}

	public String getIsNewCm() {
		return isNewCm;
	}

	/**
	 * Code and value are stored apart; setting one does not update the other.
	 */
	public String getAttirtubeCode() {
		return attirtubeCode;
	}

	public String getAttirtubeValue() {
		return attirtubeValue;
	}

	public String getNoAgencyBusiness() {
		return noAgencyBusiness;
	}

	public String getNoStockBusiness() {
		return noStockBusiness;
	}

	public String getNoForeignPublication() {
		return noForeignPublication;
	}

	public String getNoForeignHonor() {
		return noForeignHonor;
	}

	public String getChgForeignHonor() {
		return chgForeignHonor;
	}

	public String getNoBodyStatus() {
		return noBodyStatus;
	}

	public String getNoOverseasHouse() {
		return noOverseasHouse;
	}

	public String getNoOverseasStock() {
		return noOverseasStock;
	}

	public String getNoOverseasFund() {
		return noOverseasFund;
	}

	public String getNoOverseasInsurance() {
		return noOverseasInsurance;
	}

	public String getIsSupply() {
		return isSupply;
	}

	public String getFromEditor() {
		return fromEditor;
	}

	/**
	 * Returns the stored path string only; nothing here reads the file it names.
	 */
	public String getSignature() {
		return signature;
	}

	/**
	 * Setters from here on store the argument as given, with no trimming, null check or
	 * conversion; only setUnitType trims.
	 */
	public void setSecurityClass(String securityClass) {
		this.securityClass = securityClass;
	}

	/**
	 * Changing id changes equals and hashCode just as any other field would; this class gives it
	 * no special role as a key.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Keeps the caller's Date object, so later changes the caller makes to it show up in this
	 * record and in its hash.
	 */
	public void setReportDate(Date reportDate) {
		this.reportDate = reportDate;
	}

	/**
	 * Stores whatever string it is handed; nothing in this class decides which form the value is
	 * in.
	 */
	public void setA0184(String a0184) {
		this.a0184 = a0184;
	}

	public void setA0101(String a0101) {
		this.a0101 = a0101;
	}

	/**
	 * Accepts null and any Integer, with no range check.
	 */
	public void setYear(Integer year) {
		this.year = year;
	}

	public void setA0101EN(String a0101EN) {
		this.a0101EN = a0101EN;
	}

	public void setA0104(String a0104) {
		this.a0104 = a0104;
	}

	public void setA0141(String a0141) {
		this.a0141 = a0141;
	}

	public void setA3921(String a3921) {
		this.a3921 = a3921;
	}

	public void setWorkUnitId(String workUnitId) {
		this.workUnitId = workUnitId;
	}

	/**
	 * Not linked to workUnitId; setting one leaves the other as it was.
	 */
	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}

	public void setA0192(String a0192) {
		this.a0192 = a0192;
	}

	public void setA0501B(String a0501B) {
		this.a0501B = a0501B;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	/**
	 * Not trimmed, so " X" stays " X" even though setUnitType trims the related unitType.
	 */
	public void setUnitTypeCode(String unitTypeCode) {
		this.unitTypeCode = unitTypeCode;
	}

	public void setA0111A(String a0111A) {
		this.a0111A = a0111A;
	}

	public void setA0117(String a0117) {
		this.a0117 = a0117;
	}

	public void setOnJob(String onJob) {
		this.onJob = onJob;
	}

	/**
	 * Any String or null is accepted; the field has no annotation and no check here.
	 */
	public void setAttributionUnit(String attributionUnit) {
		this.attributionUnit = attributionUnit;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	/**
	 * Keeps the caller's Date object, as setReportDate does.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	/**
	 * Keeps the caller's Date object; the value set here takes part in equals and hashCode like
	 * every other field.
	 */
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * The chg and no setters are also called in bulk by clearStatusColumns and resetChgStatus; a
	 * setter added for a new flag needs a matching call there to be cleared or reset with the
	 * rest.
	 */
	public void setChgMarriage(String chgMarriage) {
		this.chgMarriage = chgMarriage;
	}

	public void setChgPassport(String chgPassport) {
		this.chgPassport = chgPassport;
	}

	public void setChgPass(String chgPass) {
		this.chgPass = chgPass;
	}

	public void setChgAbroad(String chgAbroad) {
		this.chgAbroad = chgAbroad;
	}

	public void setChgExit(String chgExit) {
		this.chgExit = chgExit;
	}

	public void setChgIntermarry(String chgIntermarry) {
		this.chgIntermarry = chgIntermarry;
	}

	public void setChgGensmarry(String chgGensmarry) {
		this.chgGensmarry = chgGensmarry;
	}

	public void setChgEmigrate(String chgEmigrate) {
		this.chgEmigrate = chgEmigrate;
	}

	public void setChgUnemigrate(String chgUnemigrate) {
		this.chgUnemigrate = chgUnemigrate;
	}

	public void setChgEmploy(String chgEmploy) {
		this.chgEmploy = chgEmploy;
	}

	public void setChgHouse(String chgHouse) {
		this.chgHouse = chgHouse;
	}

	public void setChgBusiness(String chgBusiness) {
		this.chgBusiness = chgBusiness;
	}

	public void setNoPassport(String noPassport) {
		this.noPassport = noPassport;
	}

	public void setNoabroad(String noabroad) {
		this.noabroad = noabroad;
	}

	public void setNoPass(String noPass) {
		this.noPass = noPass;
	}

	public void setNoExit(String noExit) {
		this.noExit = noExit;
	}

	public void setNoIntermarry(String noIntermarry) {
		this.noIntermarry = noIntermarry;
	}

	public void setNoGensmarry(String noGensmarry) {
		this.noGensmarry = noGensmarry;
	}

	public void setNoEmigrate(String noEmigrate) {
		this.noEmigrate = noEmigrate;
	}

	public void setNoUnemigrate(String noUnemigrate) {
		this.noUnemigrate = noUnemigrate;
	}

	public void setNoEmploy(String noEmploy) {
		this.noEmploy = noEmploy;
	}

	public void setNoCriminal(String noCriminal) {
		this.noCriminal = noCriminal;
	}

	public void setNoIncome(String noIncome) {
		this.noIncome = noIncome;
	}

	public void setNoHouse(String noHouse) {
		this.noHouse = noHouse;
	}

	public void setNoStock(String noStock) {
		this.noStock = noStock;
	}

	public void setStockRemark(String stockRemark) {
		this.stockRemark = stockRemark;
	}

	public void setNoFund(String noFund) {
		this.noFund = noFund;
	}

	public void setNoInsurance(String noInsurance) {
		this.noInsurance = noInsurance;
	}

	public void setNoBusiness(String noBusiness) {
		this.noBusiness = noBusiness;
	}

	public void setNoOverseasDeposit(String noOverseasDeposit) {
		this.noOverseasDeposit = noOverseasDeposit;
	}

	public void setNoOverseasInvest(String noOverseasInvest) {
		this.noOverseasInvest = noOverseasInvest;
	}

	public void setOtherMatters(String otherMatters) {
		this.otherMatters = otherMatters;
	}

	public void setIsCheck(String isCheck) {
		this.isCheck = isCheck;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	/**
	 * Sets only copyId; isCopy is not updated to match.
	 */
	public void setCopyId(String copyId) {
		this.copyId = copyId;
	}

	public void setIsCopy(String isCopy) {
		this.isCopy = isCopy;
	}

	public void setIsReview(String isReview) {
		this.isReview = isReview;
	}

	public void setDataAuth(String dataAuth) {
		this.dataAuth = dataAuth;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public void setDataSources(String dataSources) {
		this.dataSources = dataSources;
	}

	public void setIsDeform(String isDeform) {
		this.isDeform = isDeform;
	}

	public void setDeformConfirm(String deformConfirm) {
		this.deformConfirm = deformConfirm;
	}

	public void setDeformRemark(String deformRemark) {
		this.deformRemark = deformRemark;
	}

	/**
	 * Stores any Integer or null; nothing here limits it to 1 or 2.
	 */
	public void setIsTransfer(Integer isTransfer) {
		this.isTransfer = isTransfer;
	}

	public void setReviewer(String reviewer) {
		this.reviewer = reviewer;
	}

	public void setIsIncomplete(String isIncomplete) {
		this.isIncomplete = isIncomplete;
	}

	public void setDeformPerson(String deformPerson) {
		this.deformPerson = deformPerson;
	}

	/**
	 * Accepts any String, not only the codes listed in the field comment.
	 */
	public void setClassLabel(String classLabel) {
		this.classLabel = classLabel;
	}

	public void setUnit2(String unit2) {
		this.unit2 = unit2;
	}

	public void setPresentPost2(String presentPost2) {
		this.presentPost2 = presentPost2;
	}

	public void setUnit3(String unit3) {
		this.unit3 = unit3;
	}

	public void setPresentPost3(String presentPost3) {
		this.presentPost3 = presentPost3;
	}

	public void setInternalRank(String internalRank) {
		this.internalRank = internalRank;
	}

	/**
	 * Set independently of setInternalRank; nothing keeps the two in step.
	 */
	public void setInternalRankId(String internalRankId) {
		this.internalRankId = internalRankId;
	}

	public void setChgCriminal(String chgCriminal) {
		this.chgCriminal = chgCriminal;
	}

	public void setHasFutures(String hasFutures) {
		this.hasFutures = hasFutures;
	}

	public void setHasOthers(String hasOthers) {
		this.hasOthers = hasOthers;
	}

	/**
	 * Stores the path string only; nothing here checks that the file exists.
	 */
	public void setPdfFile(String pdfFile) {
		this.pdfFile = pdfFile;
	}

	public void setChgOffshoreDeposits(String chgOffshoreDeposits) {
		this.chgOffshoreDeposits = chgOffshoreDeposits;
	}

	public void setChgOverseasInvestment(String chgOverseasInvestment) {
		this.chgOverseasInvestment = chgOverseasInvestment;
	}

	/**
	 * Any String is accepted; the field comment names 1 but nothing here checks the value.
	 */
	public void setBasicinfoCheck(String basicinfoCheck) {
		this.basicinfoCheck = basicinfoCheck;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setChgAgencyBusiness(String chgAgencyBusiness) {
		this.chgAgencyBusiness = chgAgencyBusiness;
	}

	public void setChgStockBusiness(String chgStockBusiness) {
		this.chgStockBusiness = chgStockBusiness;
	}

	public void setIsNewCm(String isNewCm) {
		this.isNewCm = isNewCm;
	}

	public void setAttirtubeCode(String attirtubeCode) {
		this.attirtubeCode = attirtubeCode;
	}

	public void setAttirtubeValue(String attirtubeValue) {
		this.attirtubeValue = attirtubeValue;
	}

	public void setNoAgencyBusiness(String noAgencyBusiness) {
		this.noAgencyBusiness = noAgencyBusiness;
	}

	public void setNoStockBusiness(String noStockBusiness) {
		this.noStockBusiness = noStockBusiness;
	}

	public void setNoForeignPublication(String noForeignPublication) {
		this.noForeignPublication = noForeignPublication;
	}

	public void setNoForeignHonor(String noForeignHonor) {
		this.noForeignHonor = noForeignHonor;
	}

	public void setChgForeignHonor(String chgForeignHonor) {
		this.chgForeignHonor = chgForeignHonor;
	}

	public void setNoBodyStatus(String noBodyStatus) {
		this.noBodyStatus = noBodyStatus;
	}

	public void setNoOverseasHouse(String noOverseasHouse) {
		this.noOverseasHouse = noOverseasHouse;
	}

	public void setNoOverseasStock(String noOverseasStock) {
		this.noOverseasStock = noOverseasStock;
	}

	public void setNoOverseasFund(String noOverseasFund) {
		this.noOverseasFund = noOverseasFund;
	}

	public void setNoOverseasInsurance(String noOverseasInsurance) {
		this.noOverseasInsurance = noOverseasInsurance;
	}

	public void setIsSupply(String isSupply) {
		this.isSupply = isSupply;
	}

	public void setFromEditor(String fromEditor) {
		this.fromEditor = fromEditor;
	}

	/**
	 * signature is the last field; equals, hashCode and toString all end with it.
	 */
	public void setSignature(String signature) {
		this.signature = signature;
	}

	/**
	 * Compares the two objects field by field through the getters, for every field declared in
	 * this class in declaration order, and returns false at the first mismatch. Nothing from
	 * IBasePojo is compared, since super.equals is not called. Two nulls count as equal; a null
	 * against a value does not. Equality is by full value, so records sharing an id but differing
	 * in any flag or date are unequal.
	 */
	@Override
	public boolean equals(final Object o) {
		// The same reference is equal without reading any field.
		if (o == this) return true;
		// instanceof is false for null, so null and unrelated types return false here before any
		// cast.
		if (!(o instanceof IBasicinfoPojo)) return false;
		// The cast cannot fail after the instanceof check.
		final IBasicinfoPojo other = (IBasicinfoPojo) o;
		// Asks the other object whether it accepts this one; a subclass that overrides canEqual to
		// require its own type then makes a plain IBasicinfoPojo unequal to it from both sides,
		// which keeps equals symmetric.
		if (!other.canEqual(this)) return false;
		// Each block reads both values and applies the same null rule: if this value is null the
		// other must be null too, otherwise String, Integer or Date equals decides.
		final Object this$securityClass = this.getSecurityClass();
		final Object other$securityClass = other.getSecurityClass();
		if (this$securityClass == null ? other$securityClass != null : !this$securityClass.equals(other$securityClass))
			return false;
		// id is compared like the rest rather than used as a sole key, so equal ids alone do not
		// make two objects equal.
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		// Date.equals compares the millisecond time, so two dates that print the same under
		// yyyy-MM-dd but differ in time of day are not equal.
		final Object this$reportDate = this.getReportDate();
		final Object other$reportDate = other.getReportDate();
		if (this$reportDate == null ? other$reportDate != null : !this$reportDate.equals(other$reportDate))
			return false;
		// Compares whatever strings each object holds; two different strings are unequal even if
		// they stand for the same person.
		final Object this$a0184 = this.getA0184();
		final Object other$a0184 = other.getA0184();
		if (this$a0184 == null ? other$a0184 != null : !this$a0184.equals(other$a0184)) return false;
		final Object this$a0101 = this.getA0101();
		final Object other$a0101 = other.getA0101();
		if (this$a0101 == null ? other$a0101 != null : !this$a0101.equals(other$a0101)) return false;
		// Integer.equals compares values, so two separate Integer objects holding 5 are equal here
		// even where == would be false.
		final Object this$year = this.getYear();
		final Object other$year = other.getYear();
		if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
		final Object this$a0101EN = this.getA0101EN();
		final Object other$a0101EN = other.getA0101EN();
		if (this$a0101EN == null ? other$a0101EN != null : !this$a0101EN.equals(other$a0101EN)) return false;
		final Object this$a0104 = this.getA0104();
		final Object other$a0104 = other.getA0104();
		if (this$a0104 == null ? other$a0104 != null : !this$a0104.equals(other$a0104)) return false;
		final Object this$a0141 = this.getA0141();
		final Object other$a0141 = other.getA0141();
		if (this$a0141 == null ? other$a0141 != null : !this$a0141.equals(other$a0141)) return false;
		final Object this$a3921 = this.getA3921();
		final Object other$a3921 = other.getA3921();
		if (this$a3921 == null ? other$a3921 != null : !this$a3921.equals(other$a3921)) return false;
		// workUnitId and workUnit are compared separately, so a match on one does not excuse a
		// mismatch on the other.
		final Object this$workUnitId = this.getWorkUnitId();
		final Object other$workUnitId = other.getWorkUnitId();
		if (this$workUnitId == null ? other$workUnitId != null : !this$workUnitId.equals(other$workUnitId))
			return false;
		final Object this$workUnit = this.getWorkUnit();
		final Object other$workUnit = other.getWorkUnit();
		if (this$workUnit == null ? other$workUnit != null : !this$workUnit.equals(other$workUnit)) return false;
		final Object this$a0192 = this.getA0192();
		final Object other$a0192 = other.getA0192();
		if (this$a0192 == null ? other$a0192 != null : !this$a0192.equals(other$a0192)) return false;
		final Object this$a0501B = this.getA0501B();
		final Object other$a0501B = other.getA0501B();
		if (this$a0501B == null ? other$a0501B != null : !this$a0501B.equals(other$a0501B)) return false;
		final Object this$rank = this.getRank();
		final Object other$rank = other.getRank();
		if (this$rank == null ? other$rank != null : !this$rank.equals(other$rank)) return false;
		// Uses getUnitType, so fields holding " A" and "A" compare equal; hashCode reads the same
		// getter, so the two stay consistent.
		final Object this$unitType = this.getUnitType();
		final Object other$unitType = other.getUnitType();
		if (this$unitType == null ? other$unitType != null : !this$unitType.equals(other$unitType)) return false;
		// unitTypeCode is not trimmed, so " X" and "X" differ here.
		final Object this$unitTypeCode = this.getUnitTypeCode();
		final Object other$unitTypeCode = other.getUnitTypeCode();
		if (this$unitTypeCode == null ? other$unitTypeCode != null : !this$unitTypeCode.equals(other$unitTypeCode))
			return false;
		final Object this$a0111A = this.getA0111A();
		final Object other$a0111A = other.getA0111A();
		if (this$a0111A == null ? other$a0111A != null : !this$a0111A.equals(other$a0111A)) return false;
		final Object this$a0117 = this.getA0117();
		final Object other$a0117 = other.getA0117();
		if (this$a0117 == null ? other$a0117 != null : !this$a0117.equals(other$a0117)) return false;
		final Object this$onJob = this.getOnJob();
		final Object other$onJob = other.getOnJob();
		if (this$onJob == null ? other$onJob != null : !this$onJob.equals(other$onJob)) return false;
		final Object this$attributionUnit = this.getAttributionUnit();
		final Object other$attributionUnit = other.getAttributionUnit();
		if (this$attributionUnit == null ? other$attributionUnit != null : !this$attributionUnit.equals(other$attributionUnit))
			return false;
		final Object this$createBy = this.getCreateBy();
		final Object other$createBy = other.getCreateBy();
		if (this$createBy == null ? other$createBy != null : !this$createBy.equals(other$createBy)) return false;
		// Like reportDate, any difference in milliseconds makes the objects unequal.
		final Object this$createDate = this.getCreateDate();
		final Object other$createDate = other.getCreateDate();
		if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
			return false;
		final Object this$updateBy = this.getUpdateBy();
		final Object other$updateBy = other.getUpdateBy();
		if (this$updateBy == null ? other$updateBy != null : !this$updateBy.equals(other$updateBy)) return false;
		final Object this$editor = this.getEditor();
		final Object other$editor = other.getEditor();
		if (this$editor == null ? other$editor != null : !this$editor.equals(other$editor)) return false;
		// An edit that only refreshes updateDate is enough to make this return false against an
		// earlier copy.
		final Object this$updateDate = this.getUpdateDate();
		final Object other$updateDate = other.getUpdateDate();
		if (this$updateDate == null ? other$updateDate != null : !this$updateDate.equals(other$updateDate))
			return false;
		// The chg and no flags take part, so calling clearStatusColumns or resetChgStatus on one
		// copy makes it unequal to an untouched copy with the same id.
		final Object this$chgMarriage = this.getChgMarriage();
		final Object other$chgMarriage = other.getChgMarriage();
		if (this$chgMarriage == null ? other$chgMarriage != null : !this$chgMarriage.equals(other$chgMarriage))
			return false;
		final Object this$chgPassport = this.getChgPassport();
		final Object other$chgPassport = other.getChgPassport();
		if (this$chgPassport == null ? other$chgPassport != null : !this$chgPassport.equals(other$chgPassport))
			return false;
		final Object this$chgPass = this.getChgPass();
		final Object other$chgPass = other.getChgPass();
		if (this$chgPass == null ? other$chgPass != null : !this$chgPass.equals(other$chgPass)) return false;
		final Object this$chgAbroad = this.getChgAbroad();
		final Object other$chgAbroad = other.getChgAbroad();
		if (this$chgAbroad == null ? other$chgAbroad != null : !this$chgAbroad.equals(other$chgAbroad)) return false;
		final Object this$chgExit = this.getChgExit();
		final Object other$chgExit = other.getChgExit();
		if (this$chgExit == null ? other$chgExit != null : !this$chgExit.equals(other$chgExit)) return false;
		final Object this$chgIntermarry = this.getChgIntermarry();
		final Object other$chgIntermarry = other.getChgIntermarry();
		if (this$chgIntermarry == null ? other$chgIntermarry != null : !this$chgIntermarry.equals(other$chgIntermarry))
			return false;
		final Object this$chgGensmarry = this.getChgGensmarry();
		final Object other$chgGensmarry = other.getChgGensmarry();
		if (this$chgGensmarry == null ? other$chgGensmarry != null : !this$chgGensmarry.equals(other$chgGensmarry))
			return false;
		final Object this$chgEmigrate = this.getChgEmigrate();
		final Object other$chgEmigrate = other.getChgEmigrate();
		if (this$chgEmigrate == null ? other$chgEmigrate != null : !this$chgEmigrate.equals(other$chgEmigrate))
			return false;
		final Object this$chgUnemigrate = this.getChgUnemigrate();
		final Object other$chgUnemigrate = other.getChgUnemigrate();
		if (this$chgUnemigrate == null ? other$chgUnemigrate != null : !this$chgUnemigrate.equals(other$chgUnemigrate))
			return false;
		final Object this$chgEmploy = this.getChgEmploy();
		final Object other$chgEmploy = other.getChgEmploy();
		if (this$chgEmploy == null ? other$chgEmploy != null : !this$chgEmploy.equals(other$chgEmploy)) return false;
		final Object this$chgHouse = this.getChgHouse();
		final Object other$chgHouse = other.getChgHouse();
		if (this$chgHouse == null ? other$chgHouse != null : !this$chgHouse.equals(other$chgHouse)) return false;
		final Object this$chgBusiness = this.getChgBusiness();
		final Object other$chgBusiness = other.getChgBusiness();
		if (this$chgBusiness == null ? other$chgBusiness != null : !this$chgBusiness.equals(other$chgBusiness))
			return false;
		final Object this$noPassport = this.getNoPassport();
		final Object other$noPassport = other.getNoPassport();
		if (this$noPassport == null ? other$noPassport != null : !this$noPassport.equals(other$noPassport))
			return false;
		final Object this$noabroad = this.getNoabroad();
		final Object other$noabroad = other.getNoabroad();
		if (this$noabroad == null ? other$noabroad != null : !this$noabroad.equals(other$noabroad)) return false;
		final Object this$noPass = this.getNoPass();
		final Object other$noPass = other.getNoPass();
		if (this$noPass == null ? other$noPass != null : !this$noPass.equals(other$noPass)) return false;
		final Object this$noExit = this.getNoExit();
		final Object other$noExit = other.getNoExit();
		if (this$noExit == null ? other$noExit != null : !this$noExit.equals(other$noExit)) return false;
		final Object this$noIntermarry = this.getNoIntermarry();
		final Object other$noIntermarry = other.getNoIntermarry();
		if (this$noIntermarry == null ? other$noIntermarry != null : !this$noIntermarry.equals(other$noIntermarry))
			return false;
		final Object this$noGensmarry = this.getNoGensmarry();
		final Object other$noGensmarry = other.getNoGensmarry();
		if (this$noGensmarry == null ? other$noGensmarry != null : !this$noGensmarry.equals(other$noGensmarry))
			return false;
		final Object this$noEmigrate = this.getNoEmigrate();
		final Object other$noEmigrate = other.getNoEmigrate();
		if (this$noEmigrate == null ? other$noEmigrate != null : !this$noEmigrate.equals(other$noEmigrate))
			return false;
		final Object this$noUnemigrate = this.getNoUnemigrate();
		final Object other$noUnemigrate = other.getNoUnemigrate();
		if (this$noUnemigrate == null ? other$noUnemigrate != null : !this$noUnemigrate.equals(other$noUnemigrate))
			return false;
		final Object this$noEmploy = this.getNoEmploy();
		final Object other$noEmploy = other.getNoEmploy();
		if (this$noEmploy == null ? other$noEmploy != null : !this$noEmploy.equals(other$noEmploy)) return false;
		final Object this$noCriminal = this.getNoCriminal();
		final Object other$noCriminal = other.getNoCriminal();
		if (this$noCriminal == null ? other$noCriminal != null : !this$noCriminal.equals(other$noCriminal))
			return false;
		final Object this$noIncome = this.getNoIncome();
		final Object other$noIncome = other.getNoIncome();
		if (this$noIncome == null ? other$noIncome != null : !this$noIncome.equals(other$noIncome)) return false;
		final Object this$noHouse = this.getNoHouse();
		final Object other$noHouse = other.getNoHouse();
		if (this$noHouse == null ? other$noHouse != null : !this$noHouse.equals(other$noHouse)) return false;
		final Object this$noStock = this.getNoStock();
		final Object other$noStock = other.getNoStock();
		if (this$noStock == null ? other$noStock != null : !this$noStock.equals(other$noStock)) return false;
		// stockRemark is compared even though clearStatusColumns leaves it alone, so two cleared
		// copies can still differ here.
		final Object this$stockRemark = this.getStockRemark();
		final Object other$stockRemark = other.getStockRemark();
		if (this$stockRemark == null ? other$stockRemark != null : !this$stockRemark.equals(other$stockRemark))
			return false;
		final Object this$noFund = this.getNoFund();
		final Object other$noFund = other.getNoFund();
		if (this$noFund == null ? other$noFund != null : !this$noFund.equals(other$noFund)) return false;
		final Object this$noInsurance = this.getNoInsurance();
		final Object other$noInsurance = other.getNoInsurance();
		if (this$noInsurance == null ? other$noInsurance != null : !this$noInsurance.equals(other$noInsurance))
			return false;
		final Object this$noBusiness = this.getNoBusiness();
		final Object other$noBusiness = other.getNoBusiness();
		if (this$noBusiness == null ? other$noBusiness != null : !this$noBusiness.equals(other$noBusiness))
			return false;
		final Object this$noOverseasDeposit = this.getNoOverseasDeposit();
		final Object other$noOverseasDeposit = other.getNoOverseasDeposit();
		if (this$noOverseasDeposit == null ? other$noOverseasDeposit != null : !this$noOverseasDeposit.equals(other$noOverseasDeposit))
			return false;
		final Object this$noOverseasInvest = this.getNoOverseasInvest();
		final Object other$noOverseasInvest = other.getNoOverseasInvest();
		if (this$noOverseasInvest == null ? other$noOverseasInvest != null : !this$noOverseasInvest.equals(other$noOverseasInvest))
			return false;
		// otherMatters also survives a clear and is still compared.
		final Object this$otherMatters = this.getOtherMatters();
		final Object other$otherMatters = other.getOtherMatters();
		if (this$otherMatters == null ? other$otherMatters != null : !this$otherMatters.equals(other$otherMatters))
			return false;
		final Object this$isCheck = this.getIsCheck();
		final Object other$isCheck = other.getIsCheck();
		if (this$isCheck == null ? other$isCheck != null : !this$isCheck.equals(other$isCheck)) return false;
		final Object this$reportType = this.getReportType();
		final Object other$reportType = other.getReportType();
		if (this$reportType == null ? other$reportType != null : !this$reportType.equals(other$reportType))
			return false;
		final Object this$copyId = this.getCopyId();
		final Object other$copyId = other.getCopyId();
		if (this$copyId == null ? other$copyId != null : !this$copyId.equals(other$copyId)) return false;
		final Object this$isCopy = this.getIsCopy();
		final Object other$isCopy = other.getIsCopy();
		if (this$isCopy == null ? other$isCopy != null : !this$isCopy.equals(other$isCopy)) return false;
		final Object this$isReview = this.getIsReview();
		final Object other$isReview = other.getIsReview();
		if (this$isReview == null ? other$isReview != null : !this$isReview.equals(other$isReview)) return false;
		final Object this$dataAuth = this.getDataAuth();
		final Object other$dataAuth = other.getDataAuth();
		if (this$dataAuth == null ? other$dataAuth != null : !this$dataAuth.equals(other$dataAuth)) return false;
		final Object this$unitId = this.getUnitId();
		final Object other$unitId = other.getUnitId();
		if (this$unitId == null ? other$unitId != null : !this$unitId.equals(other$unitId)) return false;
		final Object this$dataSources = this.getDataSources();
		final Object other$dataSources = other.getDataSources();
		if (this$dataSources == null ? other$dataSources != null : !this$dataSources.equals(other$dataSources))
			return false;
		final Object this$isDeform = this.getIsDeform();
		final Object other$isDeform = other.getIsDeform();
		if (this$isDeform == null ? other$isDeform != null : !this$isDeform.equals(other$isDeform)) return false;
		final Object this$deformConfirm = this.getDeformConfirm();
		final Object other$deformConfirm = other.getDeformConfirm();
		if (this$deformConfirm == null ? other$deformConfirm != null : !this$deformConfirm.equals(other$deformConfirm))
			return false;
		final Object this$deformRemark = this.getDeformRemark();
		final Object other$deformRemark = other.getDeformRemark();
		if (this$deformRemark == null ? other$deformRemark != null : !this$deformRemark.equals(other$deformRemark))
			return false;
		// Integer.equals by value: 1 equals 1 and differs from 2; a null isTransfer only matches
		// another null.
		final Object this$isTransfer = this.getIsTransfer();
		final Object other$isTransfer = other.getIsTransfer();
		if (this$isTransfer == null ? other$isTransfer != null : !this$isTransfer.equals(other$isTransfer))
			return false;
		final Object this$reviewer = this.getReviewer();
		final Object other$reviewer = other.getReviewer();
		if (this$reviewer == null ? other$reviewer != null : !this$reviewer.equals(other$reviewer)) return false;
		final Object this$isIncomplete = this.getIsIncomplete();
		final Object other$isIncomplete = other.getIsIncomplete();
		if (this$isIncomplete == null ? other$isIncomplete != null : !this$isIncomplete.equals(other$isIncomplete))
			return false;
		final Object this$deformPerson = this.getDeformPerson();
		final Object other$deformPerson = other.getDeformPerson();
		if (this$deformPerson == null ? other$deformPerson != null : !this$deformPerson.equals(other$deformPerson))
			return false;
		final Object this$classLabel = this.getClassLabel();
		final Object other$classLabel = other.getClassLabel();
		if (this$classLabel == null ? other$classLabel != null : !this$classLabel.equals(other$classLabel))
			return false;
		final Object this$unit2 = this.getUnit2();
		final Object other$unit2 = other.getUnit2();
		if (this$unit2 == null ? other$unit2 != null : !this$unit2.equals(other$unit2)) return false;
		final Object this$presentPost2 = this.getPresentPost2();
		final Object other$presentPost2 = other.getPresentPost2();
		if (this$presentPost2 == null ? other$presentPost2 != null : !this$presentPost2.equals(other$presentPost2))
			return false;
		final Object this$unit3 = this.getUnit3();
		final Object other$unit3 = other.getUnit3();
		if (this$unit3 == null ? other$unit3 != null : !this$unit3.equals(other$unit3)) return false;
		final Object this$presentPost3 = this.getPresentPost3();
		final Object other$presentPost3 = other.getPresentPost3();
		if (this$presentPost3 == null ? other$presentPost3 != null : !this$presentPost3.equals(other$presentPost3))
			return false;
		final Object this$internalRank = this.getInternalRank();
		final Object other$internalRank = other.getInternalRank();
		if (this$internalRank == null ? other$internalRank != null : !this$internalRank.equals(other$internalRank))
			return false;
		// internalRank and internalRankId are checked one after the other, each on its own.
		final Object this$internalRankId = this.getInternalRankId();
		final Object other$internalRankId = other.getInternalRankId();
		if (this$internalRankId == null ? other$internalRankId != null : !this$internalRankId.equals(other$internalRankId))
			return false;
		final Object this$chgCriminal = this.getChgCriminal();
		final Object other$chgCriminal = other.getChgCriminal();
		if (this$chgCriminal == null ? other$chgCriminal != null : !this$chgCriminal.equals(other$chgCriminal))
			return false;
		final Object this$hasFutures = this.getHasFutures();
		final Object other$hasFutures = other.getHasFutures();
		if (this$hasFutures == null ? other$hasFutures != null : !this$hasFutures.equals(other$hasFutures))
			return false;
		final Object this$hasOthers = this.getHasOthers();
		final Object other$hasOthers = other.getHasOthers();
		if (this$hasOthers == null ? other$hasOthers != null : !this$hasOthers.equals(other$hasOthers)) return false;
		final Object this$pdfFile = this.getPdfFile();
		final Object other$pdfFile = other.getPdfFile();
		if (this$pdfFile == null ? other$pdfFile != null : !this$pdfFile.equals(other$pdfFile)) return false;
		final Object this$chgOffshoreDeposits = this.getChgOffshoreDeposits();
		final Object other$chgOffshoreDeposits = other.getChgOffshoreDeposits();
		if (this$chgOffshoreDeposits == null ? other$chgOffshoreDeposits != null : !this$chgOffshoreDeposits.equals(other$chgOffshoreDeposits))
			return false;
		final Object this$chgOverseasInvestment = this.getChgOverseasInvestment();
		final Object other$chgOverseasInvestment = other.getChgOverseasInvestment();
		if (this$chgOverseasInvestment == null ? other$chgOverseasInvestment != null : !this$chgOverseasInvestment.equals(other$chgOverseasInvestment))
			return false;
		// basicinfoCheck has no annotation but is compared like the annotated fields.
		final Object this$basicinfoCheck = this.getBasicinfoCheck();
		final Object other$basicinfoCheck = other.getBasicinfoCheck();
		if (this$basicinfoCheck == null ? other$basicinfoCheck != null : !this$basicinfoCheck.equals(other$basicinfoCheck))
			return false;
		final Object this$dataType = this.getDataType();
		final Object other$dataType = other.getDataType();
		if (this$dataType == null ? other$dataType != null : !this$dataType.equals(other$dataType)) return false;
		final Object this$chgAgencyBusiness = this.getChgAgencyBusiness();
		final Object other$chgAgencyBusiness = other.getChgAgencyBusiness();
		if (this$chgAgencyBusiness == null ? other$chgAgencyBusiness != null : !this$chgAgencyBusiness.equals(other$chgAgencyBusiness))
			return false;
		final Object this$chgStockBusiness = this.getChgStockBusiness();
		final Object other$chgStockBusiness = other.getChgStockBusiness();
		if (this$chgStockBusiness == null ? other$chgStockBusiness != null : !this$chgStockBusiness.equals(other$chgStockBusiness))
			return false;
		final Object this$isNewCm = this.getIsNewCm();
		final Object other$isNewCm = other.getIsNewCm();
		if (this$isNewCm == null ? other$isNewCm != null : !this$isNewCm.equals(other$isNewCm)) return false;
		final Object this$attirtubeCode = this.getAttirtubeCode();
		final Object other$attirtubeCode = other.getAttirtubeCode();
		if (this$attirtubeCode == null ? other$attirtubeCode != null : !this$attirtubeCode.equals(other$attirtubeCode))
			return false;
		final Object this$attirtubeValue = this.getAttirtubeValue();
		final Object other$attirtubeValue = other.getAttirtubeValue();
		if (this$attirtubeValue == null ? other$attirtubeValue != null : !this$attirtubeValue.equals(other$attirtubeValue))
			return false;
		final Object this$noAgencyBusiness = this.getNoAgencyBusiness();
		final Object other$noAgencyBusiness = other.getNoAgencyBusiness();
		if (this$noAgencyBusiness == null ? other$noAgencyBusiness != null : !this$noAgencyBusiness.equals(other$noAgencyBusiness))
			return false;
		final Object this$noStockBusiness = this.getNoStockBusiness();
		final Object other$noStockBusiness = other.getNoStockBusiness();
		if (this$noStockBusiness == null ? other$noStockBusiness != null : !this$noStockBusiness.equals(other$noStockBusiness))
			return false;
		final Object this$noForeignPublication = this.getNoForeignPublication();
		final Object other$noForeignPublication = other.getNoForeignPublication();
		if (this$noForeignPublication == null ? other$noForeignPublication != null : !this$noForeignPublication.equals(other$noForeignPublication))
			return false;
		final Object this$noForeignHonor = this.getNoForeignHonor();
		final Object other$noForeignHonor = other.getNoForeignHonor();
		if (this$noForeignHonor == null ? other$noForeignHonor != null : !this$noForeignHonor.equals(other$noForeignHonor))
			return false;
		final Object this$chgForeignHonor = this.getChgForeignHonor();
		final Object other$chgForeignHonor = other.getChgForeignHonor();
		if (this$chgForeignHonor == null ? other$chgForeignHonor != null : !this$chgForeignHonor.equals(other$chgForeignHonor))
			return false;
		final Object this$noBodyStatus = this.getNoBodyStatus();
		final Object other$noBodyStatus = other.getNoBodyStatus();
		if (this$noBodyStatus == null ? other$noBodyStatus != null : !this$noBodyStatus.equals(other$noBodyStatus))
			return false;
		final Object this$noOverseasHouse = this.getNoOverseasHouse();
		final Object other$noOverseasHouse = other.getNoOverseasHouse();
		if (this$noOverseasHouse == null ? other$noOverseasHouse != null : !this$noOverseasHouse.equals(other$noOverseasHouse))
			return false;
		final Object this$noOverseasStock = this.getNoOverseasStock();
		final Object other$noOverseasStock = other.getNoOverseasStock();
		if (this$noOverseasStock == null ? other$noOverseasStock != null : !this$noOverseasStock.equals(other$noOverseasStock))
			return false;
		final Object this$noOverseasFund = this.getNoOverseasFund();
		final Object other$noOverseasFund = other.getNoOverseasFund();
		if (this$noOverseasFund == null ? other$noOverseasFund != null : !this$noOverseasFund.equals(other$noOverseasFund))
			return false;
		final Object this$noOverseasInsurance = this.getNoOverseasInsurance();
		final Object other$noOverseasInsurance = other.getNoOverseasInsurance();
		if (this$noOverseasInsurance == null ? other$noOverseasInsurance != null : !this$noOverseasInsurance.equals(other$noOverseasInsurance))
			return false;
		final Object this$isSupply = this.getIsSupply();
		final Object other$isSupply = other.getIsSupply();
		if (this$isSupply == null ? other$isSupply != null : !this$isSupply.equals(other$isSupply)) return false;
		final Object this$fromEditor = this.getFromEditor();
		final Object other$fromEditor = other.getFromEditor();
		if (this$fromEditor == null ? other$fromEditor != null : !this$fromEditor.equals(other$fromEditor))
			return false;
		// The last comparison; a mismatch here is the final chance to return false.
		final Object this$signature = this.getSignature();
		final Object other$signature = other.getSignature();
		if (this$signature == null ? other$signature != null : !this$signature.equals(other$signature)) return false;
		// Reached only when every field matched.
		return true;
	}

	/**
	 * Accepts any IBasicinfoPojo, subclasses included; it is protected so that a subclass can
	 * narrow it.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof IBasicinfoPojo;
	}

	/**
	 * Combines the same fields in the same order as equals, so equal objects get equal hashes.
	 * result starts at 1 and each field applies result = result * 59 + h, where h is the field's
	 * hashCode or 43 for null; int arithmetic wraps on overflow. With securityClass and id both
	 * null: 1*59+43 = 102, then 102*59+43 = 6061.
	 */
	@Override
	public int hashCode() {
		// 59 multiplies the running value and 43 stands for a null field; changing either changes
		// all hashes but keeps them consistent with equals as long as the field list still
		// matches.
		final int PRIME = 59;
		int result = 1;
		final Object $securityClass = this.getSecurityClass();
		// With securityClass set to a String, h is that String's hashCode, which depends only on
		// its characters.
		result = result * PRIME + ($securityClass == null ? 43 : $securityClass.hashCode());
		final Object $id = this.getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		final Object $reportDate = this.getReportDate();
		// Date.hashCode is derived from the millisecond time, so it agrees with Date.equals used
		// above.
		result = result * PRIME + ($reportDate == null ? 43 : $reportDate.hashCode());
		final Object $a0184 = this.getA0184();
		result = result * PRIME + ($a0184 == null ? 43 : $a0184.hashCode());
		final Object $a0101 = this.getA0101();
		result = result * PRIME + ($a0101 == null ? 43 : $a0101.hashCode());
		final Object $year = this.getYear();
		// Integer.hashCode is its int value, so a year of 5 adds 5 at this step.
		result = result * PRIME + ($year == null ? 43 : $year.hashCode());
		final Object $a0101EN = this.getA0101EN();
		result = result * PRIME + ($a0101EN == null ? 43 : $a0101EN.hashCode());
		final Object $a0104 = this.getA0104();
		result = result * PRIME + ($a0104 == null ? 43 : $a0104.hashCode());
		final Object $a0141 = this.getA0141();
		result = result * PRIME + ($a0141 == null ? 43 : $a0141.hashCode());
		final Object $a3921 = this.getA3921();
		result = result * PRIME + ($a3921 == null ? 43 : $a3921.hashCode());
		final Object $workUnitId = this.getWorkUnitId();
		result = result * PRIME + ($workUnitId == null ? 43 : $workUnitId.hashCode());
		final Object $workUnit = this.getWorkUnit();
		result = result * PRIME + ($workUnit == null ? 43 : $workUnit.hashCode());
		final Object $a0192 = this.getA0192();
		result = result * PRIME + ($a0192 == null ? 43 : $a0192.hashCode());
		final Object $a0501B = this.getA0501B();
		result = result * PRIME + ($a0501B == null ? 43 : $a0501B.hashCode());
		final Object $rank = this.getRank();
		result = result * PRIME + ($rank == null ? 43 : $rank.hashCode());
		// Hashes the trimmed unitType from the getter, matching equals.
		final Object $unitType = this.getUnitType();
		result = result * PRIME + ($unitType == null ? 43 : $unitType.hashCode());
		final Object $unitTypeCode = this.getUnitTypeCode();
		result = result * PRIME + ($unitTypeCode == null ? 43 : $unitTypeCode.hashCode());
		final Object $a0111A = this.getA0111A();
		result = result * PRIME + ($a0111A == null ? 43 : $a0111A.hashCode());
		final Object $a0117 = this.getA0117();
		result = result * PRIME + ($a0117 == null ? 43 : $a0117.hashCode());
		final Object $onJob = this.getOnJob();
		result = result * PRIME + ($onJob == null ? 43 : $onJob.hashCode());
		final Object $attributionUnit = this.getAttributionUnit();
		result = result * PRIME + ($attributionUnit == null ? 43 : $attributionUnit.hashCode());
		final Object $createBy = this.getCreateBy();
		result = result * PRIME + ($createBy == null ? 43 : $createBy.hashCode());
		final Object $createDate = this.getCreateDate();
		result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
		final Object $updateBy = this.getUpdateBy();
		result = result * PRIME + ($updateBy == null ? 43 : $updateBy.hashCode());
		final Object $editor = this.getEditor();
		result = result * PRIME + ($editor == null ? 43 : $editor.hashCode());
		final Object $updateDate = this.getUpdateDate();
		result = result * PRIME + ($updateDate == null ? 43 : $updateDate.hashCode());
		// Status flags are hashed too, so changing them while the object is a key in a HashMap or
		// a member of a HashSet leaves it filed under its old hash, and lookups can miss it.
		final Object $chgMarriage = this.getChgMarriage();
		result = result * PRIME + ($chgMarriage == null ? 43 : $chgMarriage.hashCode());
		final Object $chgPassport = this.getChgPassport();
		result = result * PRIME + ($chgPassport == null ? 43 : $chgPassport.hashCode());
		final Object $chgPass = this.getChgPass();
		result = result * PRIME + ($chgPass == null ? 43 : $chgPass.hashCode());
		final Object $chgAbroad = this.getChgAbroad();
		result = result * PRIME + ($chgAbroad == null ? 43 : $chgAbroad.hashCode());
		final Object $chgExit = this.getChgExit();
		result = result * PRIME + ($chgExit == null ? 43 : $chgExit.hashCode());
		final Object $chgIntermarry = this.getChgIntermarry();
		result = result * PRIME + ($chgIntermarry == null ? 43 : $chgIntermarry.hashCode());
		final Object $chgGensmarry = this.getChgGensmarry();
		result = result * PRIME + ($chgGensmarry == null ? 43 : $chgGensmarry.hashCode());
		final Object $chgEmigrate = this.getChgEmigrate();
		result = result * PRIME + ($chgEmigrate == null ? 43 : $chgEmigrate.hashCode());
		final Object $chgUnemigrate = this.getChgUnemigrate();
		result = result * PRIME + ($chgUnemigrate == null ? 43 : $chgUnemigrate.hashCode());
		final Object $chgEmploy = this.getChgEmploy();
		result = result * PRIME + ($chgEmploy == null ? 43 : $chgEmploy.hashCode());
		final Object $chgHouse = this.getChgHouse();
		result = result * PRIME + ($chgHouse == null ? 43 : $chgHouse.hashCode());
		final Object $chgBusiness = this.getChgBusiness();
		result = result * PRIME + ($chgBusiness == null ? 43 : $chgBusiness.hashCode());
		final Object $noPassport = this.getNoPassport();
		result = result * PRIME + ($noPassport == null ? 43 : $noPassport.hashCode());
		final Object $noabroad = this.getNoabroad();
		result = result * PRIME + ($noabroad == null ? 43 : $noabroad.hashCode());
		final Object $noPass = this.getNoPass();
		result = result * PRIME + ($noPass == null ? 43 : $noPass.hashCode());
		final Object $noExit = this.getNoExit();
		result = result * PRIME + ($noExit == null ? 43 : $noExit.hashCode());
		final Object $noIntermarry = this.getNoIntermarry();
		result = result * PRIME + ($noIntermarry == null ? 43 : $noIntermarry.hashCode());
		final Object $noGensmarry = this.getNoGensmarry();
		result = result * PRIME + ($noGensmarry == null ? 43 : $noGensmarry.hashCode());
		final Object $noEmigrate = this.getNoEmigrate();
		result = result * PRIME + ($noEmigrate == null ? 43 : $noEmigrate.hashCode());
		final Object $noUnemigrate = this.getNoUnemigrate();
		result = result * PRIME + ($noUnemigrate == null ? 43 : $noUnemigrate.hashCode());
		final Object $noEmploy = this.getNoEmploy();
		result = result * PRIME + ($noEmploy == null ? 43 : $noEmploy.hashCode());
		final Object $noCriminal = this.getNoCriminal();
		result = result * PRIME + ($noCriminal == null ? 43 : $noCriminal.hashCode());
		final Object $noIncome = this.getNoIncome();
		result = result * PRIME + ($noIncome == null ? 43 : $noIncome.hashCode());
		final Object $noHouse = this.getNoHouse();
		result = result * PRIME + ($noHouse == null ? 43 : $noHouse.hashCode());
		final Object $noStock = this.getNoStock();
		result = result * PRIME + ($noStock == null ? 43 : $noStock.hashCode());
		// stockRemark is hashed although clearStatusColumns leaves it unchanged.
		final Object $stockRemark = this.getStockRemark();
		result = result * PRIME + ($stockRemark == null ? 43 : $stockRemark.hashCode());
		final Object $noFund = this.getNoFund();
		result = result * PRIME + ($noFund == null ? 43 : $noFund.hashCode());
		final Object $noInsurance = this.getNoInsurance();
		result = result * PRIME + ($noInsurance == null ? 43 : $noInsurance.hashCode());
		final Object $noBusiness = this.getNoBusiness();
		result = result * PRIME + ($noBusiness == null ? 43 : $noBusiness.hashCode());
		final Object $noOverseasDeposit = this.getNoOverseasDeposit();
		result = result * PRIME + ($noOverseasDeposit == null ? 43 : $noOverseasDeposit.hashCode());
		final Object $noOverseasInvest = this.getNoOverseasInvest();
		result = result * PRIME + ($noOverseasInvest == null ? 43 : $noOverseasInvest.hashCode());
		final Object $otherMatters = this.getOtherMatters();
		result = result * PRIME + ($otherMatters == null ? 43 : $otherMatters.hashCode());
		final Object $isCheck = this.getIsCheck();
		result = result * PRIME + ($isCheck == null ? 43 : $isCheck.hashCode());
		final Object $reportType = this.getReportType();
		result = result * PRIME + ($reportType == null ? 43 : $reportType.hashCode());
		final Object $copyId = this.getCopyId();
		result = result * PRIME + ($copyId == null ? 43 : $copyId.hashCode());
		final Object $isCopy = this.getIsCopy();
		result = result * PRIME + ($isCopy == null ? 43 : $isCopy.hashCode());
		final Object $isReview = this.getIsReview();
		result = result * PRIME + ($isReview == null ? 43 : $isReview.hashCode());
		final Object $dataAuth = this.getDataAuth();
		result = result * PRIME + ($dataAuth == null ? 43 : $dataAuth.hashCode());
		final Object $unitId = this.getUnitId();
		result = result * PRIME + ($unitId == null ? 43 : $unitId.hashCode());
		final Object $dataSources = this.getDataSources();
		result = result * PRIME + ($dataSources == null ? 43 : $dataSources.hashCode());
		final Object $isDeform = this.getIsDeform();
		result = result * PRIME + ($isDeform == null ? 43 : $isDeform.hashCode());
		final Object $deformConfirm = this.getDeformConfirm();
		result = result * PRIME + ($deformConfirm == null ? 43 : $deformConfirm.hashCode());
		final Object $deformRemark = this.getDeformRemark();
		result = result * PRIME + ($deformRemark == null ? 43 : $deformRemark.hashCode());
		// isTransfer adds its int value, e.g. 1, or 43 when null.
		final Object $isTransfer = this.getIsTransfer();
		result = result * PRIME + ($isTransfer == null ? 43 : $isTransfer.hashCode());
		final Object $reviewer = this.getReviewer();
		result = result * PRIME + ($reviewer == null ? 43 : $reviewer.hashCode());
		final Object $isIncomplete = this.getIsIncomplete();
		result = result * PRIME + ($isIncomplete == null ? 43 : $isIncomplete.hashCode());
		final Object $deformPerson = this.getDeformPerson();
		result = result * PRIME + ($deformPerson == null ? 43 : $deformPerson.hashCode());
		final Object $classLabel = this.getClassLabel();
		result = result * PRIME + ($classLabel == null ? 43 : $classLabel.hashCode());
		final Object $unit2 = this.getUnit2();
		result = result * PRIME + ($unit2 == null ? 43 : $unit2.hashCode());
		final Object $presentPost2 = this.getPresentPost2();
		result = result * PRIME + ($presentPost2 == null ? 43 : $presentPost2.hashCode());
		final Object $unit3 = this.getUnit3();
		result = result * PRIME + ($unit3 == null ? 43 : $unit3.hashCode());
		final Object $presentPost3 = this.getPresentPost3();
		result = result * PRIME + ($presentPost3 == null ? 43 : $presentPost3.hashCode());
		final Object $internalRank = this.getInternalRank();
		result = result * PRIME + ($internalRank == null ? 43 : $internalRank.hashCode());
		final Object $internalRankId = this.getInternalRankId();
		result = result * PRIME + ($internalRankId == null ? 43 : $internalRankId.hashCode());
		final Object $chgCriminal = this.getChgCriminal();
		result = result * PRIME + ($chgCriminal == null ? 43 : $chgCriminal.hashCode());
		final Object $hasFutures = this.getHasFutures();
		result = result * PRIME + ($hasFutures == null ? 43 : $hasFutures.hashCode());
		final Object $hasOthers = this.getHasOthers();
		result = result * PRIME + ($hasOthers == null ? 43 : $hasOthers.hashCode());
		final Object $pdfFile = this.getPdfFile();
		result = result * PRIME + ($pdfFile == null ? 43 : $pdfFile.hashCode());
		final Object $chgOffshoreDeposits = this.getChgOffshoreDeposits();
		result = result * PRIME + ($chgOffshoreDeposits == null ? 43 : $chgOffshoreDeposits.hashCode());
		final Object $chgOverseasInvestment = this.getChgOverseasInvestment();
		result = result * PRIME + ($chgOverseasInvestment == null ? 43 : $chgOverseasInvestment.hashCode());
		final Object $basicinfoCheck = this.getBasicinfoCheck();
		result = result * PRIME + ($basicinfoCheck == null ? 43 : $basicinfoCheck.hashCode());
		final Object $dataType = this.getDataType();
		result = result * PRIME + ($dataType == null ? 43 : $dataType.hashCode());
		final Object $chgAgencyBusiness = this.getChgAgencyBusiness();
		result = result * PRIME + ($chgAgencyBusiness == null ? 43 : $chgAgencyBusiness.hashCode());
		final Object $chgStockBusiness = this.getChgStockBusiness();
		result = result * PRIME + ($chgStockBusiness == null ? 43 : $chgStockBusiness.hashCode());
		final Object $isNewCm = this.getIsNewCm();
		result = result * PRIME + ($isNewCm == null ? 43 : $isNewCm.hashCode());
		final Object $attirtubeCode = this.getAttirtubeCode();
		result = result * PRIME + ($attirtubeCode == null ? 43 : $attirtubeCode.hashCode());
		final Object $attirtubeValue = this.getAttirtubeValue();
		result = result * PRIME + ($attirtubeValue == null ? 43 : $attirtubeValue.hashCode());
		final Object $noAgencyBusiness = this.getNoAgencyBusiness();
		result = result * PRIME + ($noAgencyBusiness == null ? 43 : $noAgencyBusiness.hashCode());
		final Object $noStockBusiness = this.getNoStockBusiness();
		result = result * PRIME + ($noStockBusiness == null ? 43 : $noStockBusiness.hashCode());
		final Object $noForeignPublication = this.getNoForeignPublication();
		result = result * PRIME + ($noForeignPublication == null ? 43 : $noForeignPublication.hashCode());
		final Object $noForeignHonor = this.getNoForeignHonor();
		result = result * PRIME + ($noForeignHonor == null ? 43 : $noForeignHonor.hashCode());
		final Object $chgForeignHonor = this.getChgForeignHonor();
		result = result * PRIME + ($chgForeignHonor == null ? 43 : $chgForeignHonor.hashCode());
		final Object $noBodyStatus = this.getNoBodyStatus();
		result = result * PRIME + ($noBodyStatus == null ? 43 : $noBodyStatus.hashCode());
		final Object $noOverseasHouse = this.getNoOverseasHouse();
		result = result * PRIME + ($noOverseasHouse == null ? 43 : $noOverseasHouse.hashCode());
		final Object $noOverseasStock = this.getNoOverseasStock();
		result = result * PRIME + ($noOverseasStock == null ? 43 : $noOverseasStock.hashCode());
		final Object $noOverseasFund = this.getNoOverseasFund();
		result = result * PRIME + ($noOverseasFund == null ? 43 : $noOverseasFund.hashCode());
		final Object $noOverseasInsurance = this.getNoOverseasInsurance();
		result = result * PRIME + ($noOverseasInsurance == null ? 43 : $noOverseasInsurance.hashCode());
		final Object $isSupply = this.getIsSupply();
		result = result * PRIME + ($isSupply == null ? 43 : $isSupply.hashCode());
		final Object $fromEditor = this.getFromEditor();
		result = result * PRIME + ($fromEditor == null ? 43 : $fromEditor.hashCode());
		final Object $signature = this.getSignature();
		// signature is the last field folded in, matching the end of equals.
		result = result * PRIME + ($signature == null ? 43 : $signature.hashCode());
		// The wrapped int can be negative; that is a valid hash.
		return result;
	}

	/**
	 * Builds one string listing every field as name=value in declaration order, through the
	 * getters. Nulls print as null, Dates use Date.toString rather than the JSONField formats,
	 * unitType appears trimmed, and the a0184 and a0101 values are printed as held in memory.
	 */
	@Override
	public String toString() {
		return "IBasicinfoPojo(securityClass=" + this.getSecurityClass() + ", id=" + this.getId() + ", reportDate=" + this.getReportDate() + ", a0184=" + this.getA0184() + ", a0101=" + this.getA0101() + ", year=" + this.getYear() + ", a0101EN=" + this.getA0101EN() + ", a0104=" + this.getA0104() + ", a0141=" + this.getA0141() + ", a3921=" + this.getA3921() + ", workUnitId=" + this.getWorkUnitId() + ", workUnit=" + this.getWorkUnit() + ", a0192=" + this.getA0192() + ", a0501B=" + this.getA0501B() + ", rank=" + this.getRank() + ", unitType=" + this.getUnitType() + ", unitTypeCode=" + this.getUnitTypeCode() + ", a0111A=" + this.getA0111A() + ", a0117=" + this.getA0117() + ", onJob=" + this.getOnJob() + ", attributionUnit=" + this.getAttributionUnit() + ", createBy=" + this.getCreateBy() + ", createDate=" + this.getCreateDate() + ", updateBy=" + this.getUpdateBy() + ", editor=" + this.getEditor() + ", updateDate=" + this.getUpdateDate() + ", chgMarriage=" + this.getChgMarriage() + ", chgPassport=" + this.getChgPassport() + ", chgPass=" + this.getChgPass() + ", chgAbroad=" + this.getChgAbroad() + ", chgExit=" + this.getChgExit() + ", chgIntermarry=" + this.getChgIntermarry() + ", chgGensmarry=" + this.getChgGensmarry() + ", chgEmigrate=" + this.getChgEmigrate() + ", chgUnemigrate=" + this.getChgUnemigrate() + ", chgEmploy=" + this.getChgEmploy() + ", chgHouse=" + this.getChgHouse() + ", chgBusiness=" + this.getChgBusiness() + ", noPassport=" + this.getNoPassport() + ", noabroad=" + this.getNoabroad() + ", noPass=" + this.getNoPass() + ", noExit=" + this.getNoExit() + ", noIntermarry=" + this.getNoIntermarry() + ", noGensmarry=" + this.getNoGensmarry() + ", noEmigrate=" + this.getNoEmigrate() + ", noUnemigrate=" + this.getNoUnemigrate() + ", noEmploy=" + this.getNoEmploy() + ", noCriminal=" + this.getNoCriminal() + ", noIncome=" + this.getNoIncome() + ", noHouse=" + this.getNoHouse() + ", noStock=" + this.getNoStock() + ", stockRemark=" + this.getStockRemark() + ", noFund=" + this.getNoFund() + ", noInsurance=" + this.getNoInsurance() + ", noBusiness=" + this.getNoBusiness() + ", noOverseasDeposit=" + this.getNoOverseasDeposit() + ", noOverseasInvest=" + this.getNoOverseasInvest() + ", otherMatters=" + this.getOtherMatters() + ", isCheck=" + this.getIsCheck() + ", reportType=" + this.getReportType() + ", copyId=" + this.getCopyId() + ", isCopy=" + this.getIsCopy() + ", isReview=" + this.getIsReview() + ", dataAuth=" + this.getDataAuth() + ", unitId=" + this.getUnitId() + ", dataSources=" + this.getDataSources() + ", isDeform=" + this.getIsDeform() + ", deformConfirm=" + this.getDeformConfirm() + ", deformRemark=" + this.getDeformRemark() + ", isTransfer=" + this.getIsTransfer() + ", reviewer=" + this.getReviewer() + ", isIncomplete=" + this.getIsIncomplete() + ", deformPerson=" + this.getDeformPerson() + ", classLabel=" + this.getClassLabel() + ", unit2=" + this.getUnit2() + ", presentPost2=" + this.getPresentPost2() + ", unit3=" + this.getUnit3() + ", presentPost3=" + this.getPresentPost3() + ", internalRank=" + this.getInternalRank() + ", internalRankId=" + this.getInternalRankId() + ", chgCriminal=" + this.getChgCriminal() + ", hasFutures=" + this.getHasFutures() + ", hasOthers=" + this.getHasOthers() + ", pdfFile=" + this.getPdfFile() + ", chgOffshoreDeposits=" + this.getChgOffshoreDeposits() + ", chgOverseasInvestment=" + this.getChgOverseasInvestment() + ", basicinfoCheck=" + this.getBasicinfoCheck() + ", dataType=" + this.getDataType() + ", chgAgencyBusiness=" + this.getChgAgencyBusiness() + ", chgStockBusiness=" + this.getChgStockBusiness() + ", isNewCm=" + this.getIsNewCm() + ", attirtubeCode=" + this.getAttirtubeCode() + ", attirtubeValue=" + this.getAttirtubeValue() + ", noAgencyBusiness=" + this.getNoAgencyBusiness() + ", noStockBusiness=" + this.getNoStockBusiness() + ", noForeignPublication=" + this.getNoForeignPublication() + ", noForeignHonor=" + this.getNoForeignHonor() + ", chgForeignHonor=" + this.getChgForeignHonor() + ", noBodyStatus=" + this.getNoBodyStatus() + ", noOverseasHouse=" + this.getNoOverseasHouse() + ", noOverseasStock=" + this.getNoOverseasStock() + ", noOverseasFund=" + this.getNoOverseasFund() + ", noOverseasInsurance=" + this.getNoOverseasInsurance() + ", isSupply=" + this.getIsSupply() + ", fromEditor=" + this.getFromEditor() + ", signature=" + this.getSignature() + ")";
	}
}
