/*
 * EasyExcel maps this bean to an eight-column sheet, placing each annotated field by its index
 * from 0 to 7; @ExcelIgnoreUnannotated keeps every other field out of both reading and writing.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

/**
 * A marked person; also a row of a class's persons sheet (分类…人员列表), its columns as in the key check's own
 * export of that sheet.
 */
@Data
@ExcelIgnoreUnannotated
public class CheckMarkListDto {

    /**
     * Not annotated, so rowNum never reaches the sheet, and neither do the mark dates, type, year
     * or ids below.
     */
    private Integer rowNum;
    @ExcelProperty(value = "身份证号", index = 2)
    private String idCard;
    private Date signCheckDate;
    private String signCheckType;
    private Integer signCheckYear;
    private String signCheck;
    @ExcelProperty(value = "抽查状态", index = 6)
    private String checkState;
    private String signType;
    private String id;
    private String checkId;
    @ExcelProperty(value = "密级", index = 7)
    private String securityClass;
    /**
     * This is column 0 although it is declared later, because the index, not the declaration
     * order, fixes the position; a new column needs an unused index, and 8 is the next free one.
     */
    @ExcelProperty(value = "姓名", index = 0)
    private String name;
    @ExcelProperty(value = "工作单位", index = 3)
    private String workUnit;
    @ExcelProperty(value = "现任职务", index = 4)
    private String position;
    @ExcelProperty(value = "性别", index = 1)
    @TranslateAtt(typeFlag = "sex")
    private String sex;
    @ExcelProperty(value = "身份证校验情况", index = 5)
    private String checkResult;
}
