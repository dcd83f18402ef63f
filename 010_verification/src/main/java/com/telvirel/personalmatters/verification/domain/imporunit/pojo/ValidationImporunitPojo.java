package com.telvirel.personalmatters.verification.domain.imporunit.pojo;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. With chain = true each setter
 * returns this, so calls can be chained. year and serialNum are Integer and may be null.
 */
@Data
@Accessors(chain = true)
public class ValidationImporunitPojo {
	/**
	 * id
	 */
	private String id;
	/**
	 * 年份
	 */
	private Integer year;
	/**
	 * 机构ID
	 */
	private String unitId;
	/**
	 * 计数
	 */
	private String yearCount;
	/**
	 * 版本类型1基层2县汇总3市汇总
	 */
	private String version;
	/**
	 * 编码
	 */
	private String unitCode;
	/**
	 * 子编码
	 */
	private String unitCodeSub;
	/**
	 * 机构名称
	 */
	private String unitName;
	/**
	 * 上级编码
	 */
	private String parentCode;
	/**
	 * 上级编码子
	 */
	private String parentCodeSub;
	/**
	 * 联系人
	 */
	private String contact;
	/**
	 * 固话
	 */
	private String phone;
	/**
	 * 手机号
	 */
	private String mobile;
	/**
	 * 序号
	 */
	private Integer serialNum;
	/**
	 * 是否上报
	 */
	private String isReport;
	/**
	 * 地域级别 1省级 2市级 3县级
	 */
	private String locateArea;
	/**
	 * 所在行政区划
	 */
	private String dXzh;
	/**
	 * 机构类型
	 */
	private String dType2;
	/**
	 * Lombok names this field's accessors getDParentAll and setDParentAll. Property mappings must
	 * use those names.
	 */
	private String dParentAll;
	/**
	 * 所在级别 0省1市2县3镇4村5尾
	 */
	private String isLever;
	/**
	 * 备注
	 */
	private String reamrk;
	/**
	 * 审核标志 （办事处/居）
	 */
	private String examine;
	/**
	 * 是否有下级1是 2不是
	 */
	private String hasChild;
	/**
	 * 准计人数
	 */
	private String zjrs;
	/**
	 * 实计人数
	 */
	private String jsrs;
	/**
	 * 统计版本：资政版 正常 层级虚拟
	 */
	private String staVersion;
}
