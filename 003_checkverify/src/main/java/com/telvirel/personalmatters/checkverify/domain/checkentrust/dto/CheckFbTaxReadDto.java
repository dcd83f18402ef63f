/*
 * Binds the first five spreadsheet columns to string fields by position when EasyExcel reads a
 * sheet, so header text plays no part in binding.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import lombok.Data;

@Data
public class CheckFbTaxReadDto {
    /**
     * Indexes are zero-based: index 0 is column A.
     */
    @ExcelProperty(index=0)
    private String columnA;
    @ExcelProperty(index=1)
    private String columnB;
    @ExcelProperty(index=2)
    private String columnC;
    @ExcelProperty(index=3)
    private String columnD;
    @ExcelProperty(index=4)
    private String columnE;
}
