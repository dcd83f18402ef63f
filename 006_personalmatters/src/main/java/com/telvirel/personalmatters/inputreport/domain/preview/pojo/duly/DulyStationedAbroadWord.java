/*
 * Flat row of text fields for the mid-term report preview. Every field uses the p52 prefix, and
 * none carries an encryption or translation annotation.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import lombok.Data;

/**
 * 届中述责预览：家庭成员长期在国（境）外情况
 */
@Data
public class DulyStationedAbroadWord {

    private String p52name;// 姓名

    private String p52region;// 国家（地区）

    private String p52city;// 城市

    private String p52emigDate;// 起始日期

    private String p52endDate;// 结束日期
}
