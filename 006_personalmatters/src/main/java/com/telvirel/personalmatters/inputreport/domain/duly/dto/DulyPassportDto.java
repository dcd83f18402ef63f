/*
 * Binds seven String fields to the spreadsheet columns 12 through 18 through EasyExcel, extending
 * DulyBasicinfoDto. It has no EncryptDBBean or EncryptDBColumn marks.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.dto;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
@Data
@EqualsAndHashCode(callSuper = false)
public class DulyPassportDto extends DulyBasicinfoDto {

    @ExcelProperty(index = 12)
    private String cause;
    /**
     * ExcelIgnore keeps causeEntry out of sheet reads and writes, so no column fills it and
     * indexes 12 to 18 stay contiguous without it.
     */
    @ExcelIgnore
    private String causeEntry;
    @ExcelProperty(index = 13)
    private String startDate;
    @ExcelProperty(index = 14)
    private String endDate;
    @ExcelProperty(index = 15)
    private String region;
    @ExcelProperty(index = 16)
    private String approveOrg;
    @ExcelProperty(index = 17)
    private String cardNo;
    @ExcelProperty(index = 18)
    private String detail;
}
