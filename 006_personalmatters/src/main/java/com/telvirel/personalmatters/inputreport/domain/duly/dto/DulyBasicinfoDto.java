/*
 * Row model for a basic-info report, mapped to sheet columns 0 to 11 through EasyExcel index
 * annotations and marked for the project's field encryption and code translation handling.
 * ExcelIgnore fields hold ids, raw codes and auxiliary data kept out of the sheet. The
 * hand-written getters take the place of Lombok's, so unit type and politics status are derived
 * each time they are read.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.dto;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import lombok.Data;
import org.apache.commons.lang.StringUtils;

@Data
@ContentRowHeight(value = 25)
@ColumnWidth(value = 17)
@HeadRowHeight(value = 25)
//有些Dto或表映射字段需要加密
@EncryptDBBean
public class DulyBasicinfoDto {
 	@ExcelProperty(index = 0)
 	@TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    @ExcelIgnore
    private String id;
    /**
     * a0101 and a0184 are the only fields here marked EncryptDBColumn.
     */
    @ExcelProperty(index = 1)
    @EncryptDBColumn
    private String a0101;
    @ExcelProperty(index = 2)
	@EncryptDBColumn
    private String a0184;
    @ExcelProperty(index = 3)
    private String reportDate;
    @ExcelProperty(index = 4)
    private String bWorkUnit;
    @ExcelProperty(index = 5)
    private String a0192;
    @ExcelProperty(index = 6)
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;
    @ExcelProperty(index = 7)
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501B;
    @ExcelProperty(index = 8)
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;
    @ExcelProperty(index = 9)
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;
    // 政治面貌
	@ExcelIgnore
	@TranslateAtt(typeFlag = "politic")
	private String a0141;
	@ExcelIgnore
	@TranslateAtt(typeFlag = "politic")
	private String a3921;
	/**
	 * The getter ignores this field's stored value and builds the column from a0141 and a3921.
	 */
	@ExcelProperty(index = 10)
	private String politicsStatus;

	@ExcelProperty(index = 11)
	@TranslateAtt(typeFlag = "onJob")
	private String onJob;

    @ExcelIgnore
    private String selectItems;
    @ExcelIgnore
    private String pdfFile;
    @ExcelIgnore
    private String dataType;
    
    /**
     * Trims surrounding whitespace from the value, while a null value stays null instead of
     * throwing.
     */
    public String getUnitType() {
		return this.unitType == null ? null : this.unitType.trim();
	}
	
	/**
	 * Appends a3921 after a full-width comma only when it is not blank. For example, "A" and "B"
	 * give "A，B", null and "B" give "B", and a blank a3921 returns a0141 as is, even null.
	 */
	public String getPoliticsStatus() {
		String politicsStatus = this.a0141;
		if (StringUtils.isNotBlank(this.a3921)) {
			politicsStatus = politicsStatus == null ? this.a3921 : politicsStatus + "，" + this.a3921;
		}
		return politicsStatus;
	}
}
