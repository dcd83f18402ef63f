/*
 * Binds four String fields to the spreadsheet columns 12 through 15 through EasyExcel, extending
 * DulyBasicinfoDto, with row heights of 25 and a column width of 17.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
@EncryptDBBean
@Data
@EqualsAndHashCode(callSuper = false)
public class DulyNoMatterDto extends DulyBasicinfoDto {

    @ExcelProperty(index = 12)
    @EncryptDBColumn
    private String name;
    /**
     * relation is the only field here that carries TranslateAtt, under the typeFlag relation.
     */
    @ExcelProperty(index = 13)
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    /**
     * This is kept as a String, while DulyNoMatter stores changeDate as a Date, so any copy
     * between the two classes needs a conversion.
     */
    @ExcelProperty(index = 14)
    private String changeDate;
    @ExcelProperty(index = 15)
    private String detail;
}
