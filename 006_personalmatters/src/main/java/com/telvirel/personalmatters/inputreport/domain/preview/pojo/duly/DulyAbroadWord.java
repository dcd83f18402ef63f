package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import lombok.Data;

/**
 * 
 * @ClassName: DulyAbroadWord
 * @Description: 当年因私证件使用情况及因私出入境情况和因私证件登记、保管信息
 */

@Data
public class DulyAbroadWord {
	/** 起始时间 */
	private String p42startDate;

	/** 结束时间 */
	private String p42endDate;

	/** 出入国（境）地区 */
	private String p42region;

	/** 事由 */
	private String p42cause;

	/** 由何部门（组织）批准 */
	private String p42approveOrg;

	/** 证件号码 */
	private String p42cardNo;

}
