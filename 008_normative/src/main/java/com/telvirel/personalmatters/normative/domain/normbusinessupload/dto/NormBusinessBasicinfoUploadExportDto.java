/*
 * Carries one row of a basic-info upload for export. Values taken from the uploaded file
 * (unitNameUpload, unitCodeUpload) sit beside their normalized counterparts (normalWorkUnit,
 * normalPosition, normalA0501B, normalRank), and the row holds its situation entries as a list.
 * Only a0101 and a0184 carry @EncryptDBColumn, and only normalA0501B and normalRank carry
 * @TranslateAtt, with type flags "jobLevel" and "ZB09A".
 */
package com.telvirel.personalmatters.normative.domain.normbusinessupload.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import java.util.List;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@EncryptDBBean
@Data
public class NormBusinessBasicinfoUploadExportDto {
	/**
	 * 密级
	 */
	private String securityClass;

	/**
	 * 数据状态
	 */
	private String dataState;

	/**
	 * 姓名
	 */
	@EncryptDBColumn
	private String a0101;

	/**
	 * 身份证号
	 */
	@EncryptDBColumn
	private String a0184;

	/**
	 * 填报单位
	 */
	private String unitType;

	/**
	 * 工作单位
	 */
	private String workUnit;

	/**
	 * 现任职务
	 */
	private String position;

	/**
	 * 任职批准单位级别
	 */
	private String a0501B;

	/**
	 * 选任者任职年限
	 */
	private Integer normalYear;

	/**
	 * 职级
	 */
	private String rank;

	/**
	 * 重点行业领域
	 */
	private String unitName;
	
	/**
	 * 重点行业领域代码
	 */
	private String unitCode;

	/**
	 * 备注
	 */
	private String remarks;

	/**
	 * 处分情况
	 */
	private String situation;

	/**
	 * id
	 */
	private String id;
	
	/**
	 * 重点行业领域_导入文件值
	 */
	private String unitNameUpload;
	
	/**
	 * 重点行业领域代码_导入文件值
	 * 例: D503, ,L05
	 */
	private String unitCodeUpload;
	
	/**
	 * 工作单位(规范化)
	 */
	private String normalWorkUnit;

	/**
	 * 现任职务(规范化)
	 * 例: 总工程师, 对照表 
	 */
	private String normalPosition;
	
	/**
	 * 任职批准单位级别(规范化)
	 * 例: 厅级及以下, 对照表
	 */
	@TranslateAtt(typeFlag = "jobLevel")
	private String normalA0501B;
	
	/**
	 * 职级(规范化)
	 * 例: 领导班子成员, 对照表
	 */
	@TranslateAtt(typeFlag = "ZB09A")
	private String normalRank;
	
	/**
	 * 情况列表
	 */
	List<NormBusinessSituationUploadDto> list;
	
	/**
	 * Trims again on read, and a null value stays null.
	 */
	public String getUnitType() {
		return unitType == null ? null : unitType.trim();
	}

	public void setUnitType(String unitType) {
		// StringUtils.trim returns null for null input and strips surrounding whitespace
		// otherwise. For example, "  A1 " is stored as "A1".
		this.unitType = StringUtils.trim(unitType);
	}
}
