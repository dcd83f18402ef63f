/*
 * Carries the string values shown in a Word preview; Lombok's @Data generates getters, setters,
 * equals, hashCode and toString, so callers fill and read every field through those generated
 * methods.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;

import lombok.Data;

/**
 * Word 預覽用 Pojo
 *
 * 標註 DulyPreviewConfig 的欄位為勾選框,預設顯示未勾選的 ☐
 */
@Data
public class DulyStockBusinessWord {
	/**
	 * Fields without DulyPreviewConfig get no checkbox default, so they stay null until set.
	 */
	private String p73name;
	private String p73stockName;
	private String p73stockCode;
	private String p73stockCapital;
	private String p73personalCapital;
	private String p73stockTo;
	private String p73signDate;
	private String p73dueDate;
	
	// 管理人
	/** 管理人姓名  **/
	private String p73managerName;
	/** 管理人編號  **/
	private String p73managerCode;
	/**
	 * The State1 and State0 boxes are separate strings, so each is set on its own; nothing here
	 * keeps the pair consistent.
	 */
	@DulyPreviewConfig(defaultText="☐")
	private String p73positionState1;
	@DulyPreviewConfig(defaultText="☐")
	private String p73positionState0;
	private String p73position;
	private String p73positionDate;

	@DulyPreviewConfig(defaultText="☐")
	private String p73controllerState1;
	@DulyPreviewConfig(defaultText="☐")
	private String p73controllerState0;
	
	@DulyPreviewConfig(defaultText="☐")
	private String p73shareholderState1;
	@DulyPreviewConfig(defaultText="☐")
	private String p73shareholderState0;

	private String p73paidCapital;
	private String p73proportion;
	private String p73paidDate;
	
	private String p73managerScope;
	private String p73detail;
	private String p73receivedCapital;

	/**
	 * Each status group has three boxes numbered 0 to 2, and, as with the pairs above, the class
	 * does not limit how many are filled.
	 */
	@DulyPreviewConfig(defaultText="☐")
	private String p73stockNormStatus0;
	@DulyPreviewConfig(defaultText="☐")
	private String p73stockNormStatus1;
	@DulyPreviewConfig(defaultText="☐")
	private String p73stockNormStatus2;
	
	@DulyPreviewConfig(defaultText="☐")
	private String p73managerNormStatus0;
	@DulyPreviewConfig(defaultText="☐")
	private String p73managerNormStatus1;
	@DulyPreviewConfig(defaultText="☐")
	private String p73managerNormStatus2;
}
