package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import lombok.Data;

/**
 * @ClassName：CheckTransferDto
 */
@Data
public class CheckTransferDto {

    /**
     * 姓名
     */
    @ExcelProperty(index = 0) //设置excel的列
    private String name;

    /**
     * 身份证号码
     */
    @ExcelProperty(index = 1) //设置excel的列
    private String idCard;


    /**
     * 核查日期
     */
    @ExcelProperty(index = 2) //设置excel的列
    private String checkDate;


    /**
     * 导入7年核查数据用名 （张三1）
     */
    @ExcelProperty(index = 3) //设置excel的列
    private String inputName;


    /**
     * 2023年文件导入用code（J11358001）
     */
    @ExcelProperty(index = 4) //设置excel的列
    private String wjsbgCode2023;

}
