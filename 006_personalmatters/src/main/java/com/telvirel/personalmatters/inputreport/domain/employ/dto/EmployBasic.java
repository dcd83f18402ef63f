/*
 * Holds one spouse employment record with its report header fields (report date, type and year) as
 * a plain bean. Lombok generates its accessors. Some fields carry the project's EncryptDBColumn
 * marker inside an EncryptDBBean class, and others carry a TranslateAtt typeFlag key naming the
 * code category for that value.
 */
package com.telvirel.personalmatters.inputreport.domain.employ.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
@EncryptDBBean
public class EmployBasic {

    // 主键
    private String id;
    // 基础信息id
    private String basicinfoId;
    // 配偶姓名
    private String eName;
    // 与配偶关系
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    // 姓名
    @EncryptDBColumn
    private String spouseName;
    // 是否共同生活
    @TranslateAtt(typeFlag = "liveToge")
    private String liveToge;
    // 证件类别
    private String cardType;
    // 证件号码
    private String idCardNo;
    // 就职单位
    private String workUnit;
    // 任职岗位
    private String position;
    // 就职单位性质
    @TranslateAtt(typeFlag = "empUnTp")
    private String empUnTp;
    // 是否涉密单位
    @TranslateAtt(typeFlag = "isSenPst")
    private String isSenPst;
    // 是否长期经商或拥有国（境）外资产
    @TranslateAtt(typeFlag = "overseas")
    private String overseas;
    // 补缺
    private String isSupply;
    // 补正
    private String isRevise;
    // 就职单位类型
    private String empUnitTypeEntry;
    // 政治面貌
    @TranslateAtt(typeFlag = "politic")
    private String politics;
    //身份证号
    @EncryptDBColumn
    private String idCard;
    // 填报日期
    @JSONField(format ="yyyy-MM-dd" )
    private String reportDate;
    // 填报类别
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    // 填充年度
    private String year;

}
