package com.telvirel.personalmatters.statistic.domain.sum.pojo;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString. Every field, including year, is held
 * as text.
 */
@Data
public class StatisticQueryDTO {
	/** 统计年份 */
	private String year;

	/**包含下级单位 */
	private String inclSubFlg;

	/**版本 */
    private String versions;

	/** 单位id */
	private String unitIds;
	/** 统计标题 */
	private String title;
	/** 审批分管领导 */
	private String town;
	/** 核准打印人 */
	private String parking;
	/** 使用对象名单 */
	private String usePersonList;
}
