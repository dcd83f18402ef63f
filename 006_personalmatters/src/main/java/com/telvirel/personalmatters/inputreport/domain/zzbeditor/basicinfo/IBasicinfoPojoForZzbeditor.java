/*
 * Holds one person's report record for a reporting task: identity and post details, creation and
 * update tracking, workflow flags such as check, review, copy and transfer, and a long run of
 * per-section change and no-change markers. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString, so the class has no logic of its own apart from the trimming unitType
 * getter. Every field except fromEditor and signature carries FieldConfig with encrypt set to true
 * and an xmlFieldName numbered d101 to d201 in declaration order, so each tag follows from the
 * field's position. Whatever reads FieldConfig sees only those annotated fields. fromEditor and
 * signature carry no such tag and stay plain properties.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor.basicinfo;

import com.telvirel.personalmatters.common.annotation.FieldConfig;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.util.Date;

/**
 *	填报基础信息（存放任务基本信息及本人的填报状态信息）
 */
@Data
public class IBasicinfoPojoForZzbeditor extends IBasePojoForZzbeditor {

	/**
	 * The record id is a String tagged d101, the first tag in the sequence. Inserting a field
	 * above it, or between any two annotated fields, breaks the one-tag-per-position order unless
	 * every following tag is renumbered by hand. The annotation does not number fields itself.
	 */
	@FieldConfig(xmlFieldName = "d101", encrypt = true)
	private String id;

	// 年度
	@FieldConfig(xmlFieldName = "d102", encrypt = true)
	private Date reportDate;

	// 选人用户id
	@FieldConfig(xmlFieldName = "d103", encrypt = true)
	private String a0184;

	// 姓名
	@FieldConfig(xmlFieldName = "d104", encrypt = true)
	private String a0101;

	// 年份
	@FieldConfig(xmlFieldName = "d105", encrypt = true)
	private Integer year;

	// 拼音
	@FieldConfig(xmlFieldName = "d106", encrypt = true)
	private String a0101EN;

	// 性别
	@FieldConfig(xmlFieldName = "d107", encrypt = true)
	private String a0104;

	// 民族
	@FieldConfig(xmlFieldName = "d108", encrypt = true)
	private String a0141;

	// 身份证
	@FieldConfig(xmlFieldName = "d109", encrypt = true)
	private String a3921;

	// 所在单位id
	@FieldConfig(xmlFieldName = "d110", encrypt = true)
	private String workUnitId;

	// 单位名称
	@FieldConfig(xmlFieldName = "d111", encrypt = true)
	private String workUnit;

	// 职务
	@FieldConfig(xmlFieldName = "d112", encrypt = true)
	private String a0192;

	//行政级别（职务层次）
	@FieldConfig(xmlFieldName = "d113", encrypt = true)
	private String a0501B;

	//职级（非领导职务层次）
	@FieldConfig(xmlFieldName = "d114", encrypt = true)
	private String rank;
	
	/**
	 * 单位类型(企事业，公务员) 枚举数据字典 unitType
	 */
	@FieldConfig(xmlFieldName = "d115", encrypt = true)
	private String unitType;

	/**
	 * 单位类型编号
	 */
	@FieldConfig(xmlFieldName = "d116", encrypt = true)
	private String unitTypeCode;

	//占编类型
	@FieldConfig(xmlFieldName = "d117", encrypt = true)
	private String a0111A;

	// 管理类别
	@FieldConfig(xmlFieldName = "d118", encrypt = true)
	private String a0117;

	// 管理岗位
	@FieldConfig(xmlFieldName = "d119", encrypt = true)
	private String onJob;

	// 所属单位
	@FieldConfig(xmlFieldName = "d120", encrypt = true)
	private String attributionUnit;

	// 创建人
	@FieldConfig(xmlFieldName = "d121", encrypt = true)
	private String createBy;

	// 创建时间
	@FieldConfig(xmlFieldName = "d122", encrypt = true)
	private Date createDate;

	// 修改人
	@FieldConfig(xmlFieldName = "d123", encrypt = true)
	private String updateBy;

	// 实际创建人（编辑员id）
	@FieldConfig(xmlFieldName = "d124", encrypt = true)
	private String editor;

	// 修改时间
	@FieldConfig(xmlFieldName = "d125", encrypt = true)
	private Date updateDate;

	// 婚姻变化情况
	@FieldConfig(xmlFieldName = "d126", encrypt = true)
	private String chgMarriage;

	// 证照变化情况
	@FieldConfig(xmlFieldName = "d127", encrypt = true)
	private String chgPassport;

	// 通讯工具变化（逗号分隔）
	@FieldConfig(xmlFieldName = "d128", encrypt = true)
	private String chgPass;

	// 因私出国（境）证件
	@FieldConfig(xmlFieldName = "d129", encrypt = true)
	private String chgAbroad;

	// 外国人永久居留身份证
	@FieldConfig(xmlFieldName = "d130", encrypt = true)
	private String chgExit;

	// 涉港澳台
	@FieldConfig(xmlFieldName = "d131", encrypt = true)
	private String chgIntermarry;

	// 国（境）外常驻
	@FieldConfig(xmlFieldName = "d132", encrypt = true)
	private String chgGensmarry;

	// 移民
	@FieldConfig(xmlFieldName = "d133", encrypt = true)
	private String chgEmigrate;

	// 取得外国国籍或在外国长期居留
	@FieldConfig(xmlFieldName = "d134", encrypt = true)
	private String chgUnemigrate;

	// 任职变化情况
	@FieldConfig(xmlFieldName = "d135", encrypt = true)
	private String chgEmploy;

	//房产情况变化
	@FieldConfig(xmlFieldName = "d136", encrypt = true)
	private String chgHouse;

	// t团体、企业经营
	@FieldConfig(xmlFieldName = "d137", encrypt = true)
	private String chgBusiness;

	/**
	 * d138 through d146 are nine uncommented String markers and each starts with "no". The class
	 * places no constraint on their values. A Lombok setter stores any string, including null or
	 * blank, unchanged. Any meaning for a particular value is therefore set by the code that fills
	 * and reads them, not here.
	 */
	@FieldConfig(xmlFieldName = "d138", encrypt = true)
	private String noPassport;

	/**
	 * The lower-case "a" in noabroad differs from its neighbours. Lombok derives the accessors
	 * from the name as it stands, so they are getNoabroad and setNoabroad. Any reflective or
	 * name-based lookup must use that exact spelling.
	 */
	@FieldConfig(xmlFieldName = "d139", encrypt = true)
	private String noabroad;

	/**
	 * Tagged d140. It keeps the same String type and encrypt flag as the rest of this run.
	 */
	@FieldConfig(xmlFieldName = "d140", encrypt = true)
	private String noPass;

	/**
	 * Tagged d141.
	 */
	@FieldConfig(xmlFieldName = "d141", encrypt = true)
	private String noExit;

	/**
	 * Tagged d142.
	 */
	@FieldConfig(xmlFieldName = "d142", encrypt = true)
	private String noIntermarry;

	/**
	 * Tagged d143.
	 */
	@FieldConfig(xmlFieldName = "d143", encrypt = true)
	private String noGensmarry;

	/**
	 * Tagged d144.
	 */
	@FieldConfig(xmlFieldName = "d144", encrypt = true)
	private String noEmigrate;

	/**
	 * Tagged d145.
	 */
	@FieldConfig(xmlFieldName = "d145", encrypt = true)
	private String noUnemigrate;

	/**
	 * Tagged d146, which closes the uncommented run. The commented noCriminal field continues at
	 * d147 with no gap in the numbering.
	 */
	@FieldConfig(xmlFieldName = "d146", encrypt = true)
	private String noEmploy;

	// 违法犯罪情况
	@FieldConfig(xmlFieldName = "d147", encrypt = true)
	private String noCriminal;

	// 收入变化情况
	@FieldConfig(xmlFieldName = "d148", encrypt = true)
	private String noIncome;

	//房产情况
	@FieldConfig(xmlFieldName = "d149", encrypt = true)
	private String noHouse;

	//股票
	@FieldConfig(xmlFieldName = "d150", encrypt = true)
	private String noStock;

	//股票备注
	@FieldConfig(xmlFieldName = "d151", encrypt = true)
	private String stockRemark;

	// 基金
	@FieldConfig(xmlFieldName = "d152", encrypt = true)
	private String noFund;

	// 理财产品
	@FieldConfig(xmlFieldName = "d153", encrypt = true)
	private String noInsurance;

	// 经营
	@FieldConfig(xmlFieldName = "d154", encrypt = true)
	private String noBusiness;

	// 境外存款
	@FieldConfig(xmlFieldName = "d155", encrypt = true)
	private String noOverseasDeposit;

	// 境外投资
	@FieldConfig(xmlFieldName = "d156", encrypt = true)
	private String noOverseasInvest;

	// 其他事项申报
	@FieldConfig(xmlFieldName = "d157", encrypt = true)
	private String otherMatters;

	// 是否核实
	@FieldConfig(xmlFieldName = "d158", encrypt = true)
	private String isCheck;

	// 填报状态
	@FieldConfig(xmlFieldName = "d159", encrypt = true)
	private String reportType;

	// 被拷贝人id
	@FieldConfig(xmlFieldName = "d160", encrypt = true)
	private String copyId;

	// 是否拷贝
	@FieldConfig(xmlFieldName = "d161", encrypt = true)
	private String isCopy;

	// 是否审核
	@FieldConfig(xmlFieldName = "d162", encrypt = true)
	private String isReview;

	// 录入数据类型
	@FieldConfig(xmlFieldName = "d163", encrypt = true)
	private String dataAuth;

	// 所属统计部门id
	@FieldConfig(xmlFieldName = "d164", encrypt = true)
	private String unitId;

	// 数据来源id
	@FieldConfig(xmlFieldName = "d165", encrypt = true)
	private String dataSources;

	// 是否变形
	@FieldConfig(xmlFieldName = "d166", encrypt = true)
	private String isDeform;

	// 变形核实
	@FieldConfig(xmlFieldName = "d167", encrypt = true)
	private String deformConfirm;

	// 变形备注
	@FieldConfig(xmlFieldName = "d168", encrypt = true)
	private String deformRemark;

	// 已迁出
	@FieldConfig(xmlFieldName = "d169", encrypt = true)
	private Integer isTransfer;

	// 审核人
	@FieldConfig(xmlFieldName = "d170", encrypt = true)
	private String reviewer;

	// 是否残缺
	@FieldConfig(xmlFieldName = "d171", encrypt = true)
	private String isIncomplete;

	// 变形批次
	@FieldConfig(xmlFieldName = "d172", encrypt = true)
	private String deformPerson;

	// 分类标签
	@FieldConfig(xmlFieldName = "d173", encrypt = true)
	private String classLabel;

	/**
	 * unit2, presentPost2, unit3 and presentPost3 take the consecutive tags d174 to d177 and have
	 * no comments. Because the tags are hand-written strings, renaming these fields does not
	 * change their tags. Changing a tag does not rename the field either.
	 */
	@FieldConfig(xmlFieldName = "d174", encrypt = true)
	private String unit2;
	
	/**
	 * Tagged d175. It directly follows unit2 and pairs with it by its numeric suffix.
	 */
	@FieldConfig(xmlFieldName = "d175", encrypt = true)
	private String presentPost2;

	/**
	 * Tagged d176. It starts the second numbered pair.
	 */
	@FieldConfig(xmlFieldName = "d176", encrypt = true)
	private String unit3;
	
	/**
	 * Tagged d177, the last of the four suffixed fields. The documented internalRank field resumes
	 * at d178.
	 */
	@FieldConfig(xmlFieldName = "d177", encrypt = true)
	private String presentPost3;
	
	/**
	 * 干部内部编号
	 */
	@FieldConfig(xmlFieldName = "d178", encrypt = true)
	private String internalRank;
	
	/**
	 * 干部内部编号id
	 */
	@FieldConfig(xmlFieldName = "d179", encrypt = true)
	private String internalRankId;

	// 表头 违法犯罪情况 是否填写
	@FieldConfig(xmlFieldName = "d180", encrypt = true)
	private String chgCriminal;

	// 表头 公职外任职 是否有填写
	@FieldConfig(xmlFieldName = "d181", encrypt = true)
	private String hasFutures;

	// 表头 谈恋爱/入股/注册公司是否填写
	@FieldConfig(xmlFieldName = "d182", encrypt = true)
	private String hasOthers;

	//PDF文件
	@FieldConfig(xmlFieldName = "d183", encrypt = true)
	private String pdfFile;

	/**
	 * 境外存款情况
	 */
	@FieldConfig(xmlFieldName = "d184", encrypt = true)
	private String chgOffshoreDeposits;
	/**
	 * 境外投资情况
	 */
	@FieldConfig(xmlFieldName = "d185", encrypt = true)
	private String chgOverseasInvestment;

	/**
	 * 结束审批（是否核实）
	 */
	@FieldConfig(xmlFieldName = "d186", encrypt = true)
	private String basicinfoCheck;

	/**
	 * 代理记账
	 */
	@FieldConfig(xmlFieldName = "d187", encrypt = true)
	private String chgAgencyBusiness;
	/**
	 * 代理买卖股票
	 */
	@FieldConfig(xmlFieldName = "d188", encrypt = true)
	private String chgStockBusiness;


	/**
	 *首次填报标识,0没有，1是
	 */
	@FieldConfig(xmlFieldName = "d189", encrypt = true)
	private String isNewCm;


	/**
	 *属性代码
	 */
	@FieldConfig(xmlFieldName = "d190", encrypt = true)
	private String attirtubeCode;
	/**
	 *属性值
	 */
	@FieldConfig(xmlFieldName = "d191", encrypt = true)
	private String attirtubeValue;

	/**
	 * 代理记账
	 */
	@FieldConfig(xmlFieldName = "d192", encrypt = true)
	private String noAgencyBusiness;
	/**
	 * 代理买卖股票
	 */
	@FieldConfig(xmlFieldName = "d193", encrypt = true)
	private String noStockBusiness;

	//国（境）外出版物情况无变化
	@FieldConfig(xmlFieldName = "d194", encrypt = true)
	private String noForeignPublication;
	//国（境）外荣誉称号或奖励无变化
	@FieldConfig(xmlFieldName = "d195", encrypt = true)
	private String noForeignHonor;
	//国（境）外荣誉称号或奖励变化情况
	@FieldConfig(xmlFieldName = "d196", encrypt = true)
	private String chgForeignHonor;
	/**
	 * noBodyStatus sits at d197, between the foreign-honour field at d196 and the overseas-house
	 * field at d198. Its tag comes from its position, not from being grouped with related fields.
	 * Moving it within the file would need both its tag and its neighbours' tags changed to keep
	 * the sequence.
	 */
	@FieldConfig(xmlFieldName = "d197", encrypt = true)
	private String noBodyStatus;
	//境外房产无变化
	@FieldConfig(xmlFieldName = "d198", encrypt = true)
	private String noOverseasHouse;
	//境外股票及有价证券无变化
	@FieldConfig(xmlFieldName = "d199", encrypt = true)
	private String noOverseasStock;
	//境外基金无变化
	@FieldConfig(xmlFieldName = "d200", encrypt = true)
	private String noOverseasFund;
	//境外保险产品无变化
	@FieldConfig(xmlFieldName = "d201", encrypt = true)
	private String noOverseasInsurance;
	
	//发起方
	private String fromEditor;
	
	//电子签名
	private String signature;
	
	// 返回去除首尾空白的单位类型
	public String getUnitType() {
		// An explicit getter stops Lombok generating its own for unitType. Lombok's generated
		// equals, hashCode and toString read through getters when they exist, so they see the
		// trimmed value. The setter still stores the raw string, so the field and the getter can
		// differ. For example, " 企业 " is stored as given but returned as "企业". A whitespace-only
		// value becomes "" rather than null, and null is returned as null without a
		// NullPointerException.
		return unitType == null ? null : unitType.trim();
	}

}
