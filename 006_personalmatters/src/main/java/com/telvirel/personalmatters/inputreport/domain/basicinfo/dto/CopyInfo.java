/*
 * Eight String fields, with a0101 and a0184 marked EncryptDBColumn under the class-level
 * EncryptDBBean; Lombok @Data generates accessors, toString, and equals and hashCode over all
 * eight.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * 套录列表的一行: 可供套录的一份报告的基本信息
 */
@EncryptDBBean
@Data
public class CopyInfo {

    private String id;

    //姓名
    @EncryptDBColumn
    private String a0101;

    //身份证号
    @EncryptDBColumn
    private String a0184;

    //工作单位
    private String workUnit;

    //职务
    private String a0192;

    //年度
    private String year;

    //报告类型
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;

    //报告时间
    private String reportDate;
}
