package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;

import lombok.Data;

/**
 * 
 * @ClassName: DulyCriminalWord
 * @Description: 涉嫌违纪违法（有效问题线索）
 */

@Data
public class DulyCriminalWord {
	/** 被核查人姓名 */
	private String p10name;

	/** 核查时间 */
	private String p10investigateDate;

	/** 核查原因 */
	private String p10reason;

	/** 处分处理级别-轻处分 */
	@DulyPreviewConfig(defaultText = "☐")
	private String p10processStg07;

	/** 处分处理级别-警告 */
	@DulyPreviewConfig(defaultText = "☐")
	private String p10processStg01;

	/** 处分处理级别-记过 */
	@DulyPreviewConfig(defaultText = "☐")
	private String p10processStg02;

	/** 处分处理级别-记大过 */
	@DulyPreviewConfig(defaultText = "☐")
	private String p10processStg03;

	/** 处分处理级别-降级 */
	@DulyPreviewConfig(defaultText = "☐")
	private String p10processStg04;

	/** 处分处理级别-撤职 */
	@DulyPreviewConfig(defaultText = "☐")
	private String p10processStg05;

	/** 处分处理级别-开除 */
	@DulyPreviewConfig(defaultText = "☐")
	private String p10processStg06;

	/** 核查结果（处分处理） */
	private String p10detail;

}
