/*
 * Adds honor columns to a DulyBasicinfoDto row for EasyExcel at zero-based indexes 12 to 16,
 * columns M to Q. The class has no @EncryptDBBean marker.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.dto;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ContentRowHeight(25)
@ColumnWidth(17)
@HeadRowHeight(25)
@Data
@EqualsAndHashCode(callSuper = false)
public class DulyHonorDto extends DulyBasicinfoDto {

    @ExcelProperty(index = 12)
    @TranslateAtt(typeFlag = "foreignReward")
    private String honorSituation;
    @ExcelIgnore
    private String honorSituationEntry;
    /**
     * changeDate is a java.util.Date here, unlike the String dates in DulyLoseTrustDto and
     * DulyFirstMatterDto, so EasyExcel handles it through its Date conversion.
     */
    @ExcelProperty(index = 13)
    private Date changeDate;
    @ExcelProperty(index = 14)
    private String region;
    @ExcelProperty(index = 15)
    private String organName;
    @ExcelProperty(index = 16)
    private String detail;
}
