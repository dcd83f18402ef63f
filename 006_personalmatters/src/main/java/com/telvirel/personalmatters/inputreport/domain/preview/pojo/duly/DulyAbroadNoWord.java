package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;

import lombok.Data;

/**
 * 
 * @ClassName: DulyAbroadNoWord
 * @Description: 当年因私证件使用情况及因私出入境情况和因私证件登记、保管信息
 */

@Data
public class DulyAbroadNoWord {
	/** 证件号码 */
	private String p41cardNo;

	/** 签发时间 */
	private String p41issueDate;

	/** 有效期至 */
	private String p41validityDate;

	/** 单位/内设机构 */
	@DulyPreviewConfig(defaultText = "☐")
	private String p41safekeep01;

	/** 其他 */
	@DulyPreviewConfig(defaultText = "☐")
	private String p41safekeep02;

	/** 保管人姓名 */
	private String p41custodian;

}
