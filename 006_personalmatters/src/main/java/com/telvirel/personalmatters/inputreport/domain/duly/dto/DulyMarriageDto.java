/*
 * Binds eleven String fields to the zero-based spreadsheet columns 12 through 22 through
 * EasyExcel, on top of the fields it inherits from DulyBasicinfoDto. Header and content rows are
 * 25 high and every column is 17 wide.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = false, the generated equals and hashCode compare only the eleven fields
 * declared here. Two rows with the same name through detail are therefore equal even when their
 * inherited fields differ.
 */
@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
@EncryptDBBean
@Data
@EqualsAndHashCode(callSuper = false)
public class DulyMarriageDto extends DulyBasicinfoDto {

    @ExcelProperty(index = 12)
    @EncryptDBColumn
    private String name;
    @ExcelProperty(index = 13)
    private String changeSituation;
    @ExcelProperty(index = 14)
    private String changeDate;
    @ExcelProperty(index = 15)
    @EncryptDBColumn
    private String idCard;
    @ExcelProperty(index = 16)
    private String workUnit;
    @ExcelProperty(index = 17)
    private String position;
    @ExcelProperty(index = 18)
    private String foreignState;
    @ExcelProperty(index = 19)
    private String foreignSituation;
    @ExcelProperty(index = 20)
    private String region;
    @ExcelProperty(index = 21)
    private String cardType;
    @ExcelProperty(index = 22)
    private String detail;
}
