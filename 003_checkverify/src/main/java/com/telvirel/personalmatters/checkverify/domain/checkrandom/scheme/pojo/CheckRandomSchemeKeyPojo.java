/*
 * A Lombok data holder for one spot-check record: identifiers, letter numbers, dates, per-category
 * detail strings, personnel attributes and review results. Lombok's @Data generates its accessors,
 * equals, hashCode and toString. The fastjson @JSONField formats control how the dates are written
 * to and read from JSON. The @Docking annotations tag selected fields with a key and a translate
 * flag, and getUnitType is the one hand-written accessor.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.docking.Docking;

import java.util.Date;

import javax.persistence.Transient;

import lombok.Data;

/**
 * Because getUnitType is written by hand below, Lombok generates only setUnitType for that field
 * and keeps the explicit getter.
 */
@Data
public class CheckRandomSchemeKeyPojo {

	//主键
	private String id;
	//唯一id
	private Integer serialNum;
	//抽查类别
	private String keyCheckType;
	//抽查编号
	private String number;
	//发函编号
	private String letterNumber;
	//回函编号
	private String postLetterNumber;
	//抽查日期
	@JSONField(format="yyyy-MM-dd")
	private Date keyCheckDate;
	//创建时间
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date createDate;
	//修改时间
	@JSONField(format="yyyy-MM-dd")
	private Date updateDate;
	//核查类型
	private String signCheckType;
	//处理反馈
	private String feedback;
	//护照情况的详细信息
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private String passportDate;
	//（非本市户籍人口）居住证件情况及面签、备案、变机构等的详细信息（非本市户籍人口）
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private String recordDate;
	//一)技侦设备和特殊技侦手段 黑名单 出入境的详细信息
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private String problemDate;
	//房地产登记情况的详细信息
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private String houseDate;
	//股票（证券）投资情况的详细信息
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private String stockDate;
	//期货投资情况的详细信息
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private String futuresDate;
	//股权（资）投资任职情况的详细信息
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private String shareholderDate;
	//个体工商户的详细信息
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private String manageDate;
	//法人登记、分支机构开办/参股/任职情况的详细信息
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private String legalPersonDate;
	//学历、从业资格认证情况的详细信息
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private String recertificationDate;
	//涉外签证的详细信息
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private String signDate;
	//社保保险情况的详细信息
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private String insuranceDate;

	@Transient
	private Integer count;

	@Transient
	private String oldCodeText;

	@Transient
	private String isOld;

	@Transient
	private String oldDataBatch;
	/**
	 * Year is a boxed Integer and may be null, whereas the primitive int fields objecttype and
	 * light default to 0 when unset.
	 */
	private Integer year;
	private String replyState;
	//是否删除
	private String isDelete;
	//时间排序
	private String date;
	//更新人
	private String updateBy;
	//抽查数量
	private String amount;

	/** 民族 */
	@Docking(value = "nation", needTranslate = true)
	private String ethnic;

	/** 政治面貌 */
	@Docking(value = "politics_feature", needTranslate = true)
	private String politic;

	/** 是否在职 */
	@Docking(value = "post_state", needTranslate = true)
	private String onJob;

	/** 单位类型 */
	@Docking(value = "unit_class", needTranslate = true)
	private String unitType;

	/** 工作单位 */
	@Docking("unit")
	private String workUnit;

	/** 岗位职务 */
	@Docking(value = "post", needTranslate = true)
	private String position;

	/** 人民警察警衔 */
	@Docking(value = "post_level", needTranslate = true)
	private String jobLevel;

	/** 对象id */
	@Docking("check_id")
	private String checkId;
	private String minzu;
	private String mianmao;
	private String danwei_type;
	private String hujid;
	private String xianzhi;
	private String ccxx;
	private String ygsx_icode;
	//0公务员1执法
	private int objecttype;

	/** 重点关注 */
	@Docking("is_light")
	private int light;
	/** 拟任职务 */
	private String nrzw;
	/** 拟任简介 */
	private String nrzj;
	/** 核实情况说明 */
	private String checksm;
	/** 核检结论 */
	private String checkresult;
	//是否否决（1是）
	private String sfry;
	//公报私仇行为（1是）
	private String gbchsqk;
	/** 处理意见 */
	private String dealwith_opinion;
	private String createBy;

	/**
	 * Trims surrounding whitespace on read, so " A1 " is returned as "A1", and null stays null.
	 * The setter still stores the raw value. Lombok's generated equals, hashCode and toString call
	 * this getter, so they see the trimmed value.
	 */
	public String getUnitType(){
		return this.unitType == null ? null : this.unitType.trim();
	}
}
