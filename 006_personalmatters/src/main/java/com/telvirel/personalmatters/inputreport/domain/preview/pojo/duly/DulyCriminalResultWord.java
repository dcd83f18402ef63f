package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;

import lombok.Data;

/**
 * 
 * @ClassName: DulyCriminalResultWord
 * @Description: 涉嫌违纪违法（有效问题线索）
 */

@Data
public class DulyCriminalResultWord {
	/** 转隶时间 */
	private String p11changeDate;
	/** 纪委案件监督管理部门(复选) */
	@DulyPreviewConfig(defaultText = "☐")
	private String p11investigationOrgan01;
	/** 纪委信访处置部门 */
	@DulyPreviewConfig(defaultText = "☐")
	private String p11investigationOrgan02;
	/** 纪委第四纪检监察室 */
	@DulyPreviewConfig(defaultText = "☐")
	private String p11investigationOrgan03;
	/** 纪委办公室 */
	@DulyPreviewConfig(defaultText = "☐")
	private String p11investigationOrgan04;
	/** 该提问具体详细情况 */
	private String p11detail;

}
