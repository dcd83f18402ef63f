/*
 * Holds one row of the Naked_official table as a Lombok data object, each field tied by @Docking
 * to a column name. Several fields share one column; on the state, post and unit_and_post columns
 * only the code field sets needTranslate.
 */
package com.telvirel.personalmatters.inputreport.domain.reportNakedOfficer.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Table(name="Naked_official")
@Data
@EqualsAndHashCode(callSuper=false)
public class NakedOfficerPojo extends IBasePojo{

	@Docking(value="reporterid")
	private String id;

	@Docking(value="yearno")
	private Integer year;

	@Docking(value="state", needTranslate=true)
	private String stateCode;

	@Docking(value="state")
	private String state;

	@Docking(value="post", needTranslate=true)
	private String postCode;

	@Docking(value="post")
	private String post;

	@Docking(value="reporter")
	private String reporterName;

	@Docking(value="id_no")
	private String reporterIdcardNo;

	@Docking(value="unit_and_post", needTranslate=true)
	private String unitCode;

	/**
	 * unit and unitZw both read unit_and_post without translation, next to the translated
	 * unitCode.
	 */
	@Docking(value="unit_and_post")
	private String unit;

	@Docking(value="unit_and_post")
	private String unitZw;

	@Docking(value="position_level")
	private String zjCode;

	@Docking(value="position_level")
	private String zj;
	
	@Docking(value="unit_class")
	private String unitTypeCode;
	
	@Docking(value="unit_class")
	private String unitType;
	
	@Docking(value="Politics1")
	private String zzmmCode;
	
	@Docking(value="Politics1")
	private String zzmm;
	
	@Docking(value="marriage")
	private String marryStateCode;
	
	@Docking(value="marriage")
	private String marryState;
	
	@Docking(value="adjust_post")
	private String isAdjustPostCode;
	
	@Docking(value="adjust_post")
	private String isAdjustPost;

	@Docking(value="newpost_unadjustreason")
	private String newPostOrUnAdjustReason;
	
	@Docking(value="handmade")
	private String isHandMade;
	
	@Docking(value="upload_datetime")
	private String uploadDate;
	
	@Docking(value="upload_unit_id")
	private String uploadUnitId;
	
	@Docking(value="upload_unitname")
	private String uploadUnitName;
	
	@Docking(value="batch_id")
	private String batchId;
	
	/**
	 * Replaces the Lombok getter so callers get the value without surrounding whitespace, for
	 * example " 01 " becomes "01"; null passes through, and the stored field stays untrimmed.
	 */
	public String getUnitType(){
		return unitType == null? null : unitType.trim();
	}

}
