/*
 * Holds the widest Duly row: family-change columns at zero-based indexes 12 to 44, spreadsheet
 * columns M to AS. One flat row covers marriage, emigration, business, practice, stock, manager,
 * illness and investigation details. Unset fields stay null, and EasyExcel writes a null as an
 * empty cell.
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
import lombok.EqualsAndHashCode;

@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
@EncryptDBBean
@Data
@EqualsAndHashCode(callSuper = false)
public class DulyFamilyChangeDto extends DulyBasicinfoDto {

    @ExcelProperty(index = 12)
    @EncryptDBColumn
    private String name;
    /**
     * relation uses the relationDuly typeFlag, as DulyInstigateDto does, while the emigrate,
     * first-matter, intermarry and lose-trust rows use relation.
     */
    @ExcelProperty(index = 13)
    @TranslateAtt(typeFlag = "relationDuly")
    private String relation;
    @ExcelProperty(index = 14)
    @TranslateAtt(typeFlag = "familyStatus")
    private String changeSituation;
    @ExcelIgnore
    private String changeSituationEntry;
    /**
     * All dates in this row are Strings, so EasyExcel writes them exactly as the text they hold.
     */
    @ExcelProperty(index = 15)
    private String changeDate;
    @ExcelProperty(index = 16)
    private String spouseName;
    @ExcelProperty(index = 17)
    private String workUnit;
    @ExcelProperty(index = 18)
    private String position;
    @ExcelProperty(index = 19)
    private String registerDate;
    @ExcelProperty(index = 20)
    private String city;
    @ExcelProperty(index = 21)
    private String cardNo;
    @ExcelProperty(index = 22)
    private String emigDate;
    @ExcelProperty(index = 23)
    private String endDate;
    @ExcelProperty(index = 24)
    private String creditCode;
    @ExcelProperty(index = 25)
    private String businessName;
    @ExcelProperty(index = 26)
    private String establishDate;
    @ExcelProperty(index = 27)
    private String operateScope;
    @ExcelProperty(index = 28)
    private String region;
    @ExcelProperty(index = 29)
    private String operatePlace;
    @ExcelProperty(index = 30)
    private String practiceName;
    @ExcelProperty(index = 31)
    private String practiceCode;
    @ExcelProperty(index = 32)
    private String stockName;
    @ExcelProperty(index = 33)
    private String stockCode;
    @ExcelProperty(index = 34)
    private String stockTo;
    @ExcelProperty(index = 35)
    private String managerName;
    @ExcelProperty(index = 36)
    private String managerCode;
    @ExcelProperty(index = 37)
    private String managerScope;
    @ExcelProperty(index = 38)
    private String illnessDate;
    @ExcelProperty(index = 39)
    private String reason;
    @ExcelProperty(index = 40)
    private String investigateDate;
    @ExcelProperty(index = 41)
    private String liftDate;
    @ExcelProperty(index = 42)
    private String useDate;
    @ExcelProperty(index = 43)
    private String organName;
    /**
     * detail at index 44 is column AS: single letters cover 0 to 25 and AA is 26, so 44 is AA plus
     * 18, which gives AS.
     */
    @ExcelProperty(index = 44)
    private String detail;
}
