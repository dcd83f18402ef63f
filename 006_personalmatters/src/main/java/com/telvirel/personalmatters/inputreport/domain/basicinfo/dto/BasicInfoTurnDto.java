package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import lombok.Data;

/**
 * 转办界面dto
 */
@EncryptDBBean
@Data
public class BasicInfoTurnDto {
    /**
     * 标识
     */
    private String id;

    /**
     * 年份
     */
    private String year;

    /**
     * 交办时间
     */
    private String reportDate;

    /**
     * 姓名
     */
    @EncryptDBColumn
    private String a0101;

    /**
     * 身份证
     */
    @EncryptDBColumn
    private String a0184;

    /**
     * 报告类型
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;

    /**
     * 是否已转办(0：未转办；1：已转办)
     */
    private String isTransfer;

    /**
     * 交办人
     */
    private String createBy;
}
