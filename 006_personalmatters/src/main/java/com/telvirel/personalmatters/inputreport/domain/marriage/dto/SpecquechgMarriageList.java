/*
 * Holds one row of a paged query result on spouse changes, as a plain data holder whose accessors,
 * equals, hashCode and toString come from Lombok's @Data. The class-level @EncryptDBBean marker
 * goes with the @EncryptDBColumn fields, @TranslateAtt fields keep raw code strings tagged with a
 * type flag, and @InputCompare tags the state, situation and date fields. Every field is a String,
 * including dates, so changeDate's JSON format pattern is its only date handling here.
 */
package com.telvirel.personalmatters.inputreport.domain.marriage.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * @Description 爱人发生变动 分页查询结果list DTO
 **/
@Data
@EncryptDBBean
public class SpecquechgMarriageList {

    /**
     * A code value tagged with the "securityClass" type flag, which matches its own field name.
     */
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    //pdf文件位置
    private String pdfFile;
    //主键id
    private String id;
    //a0000基础人员d的主键id
    private String basicinfoId;
    //姓名
    @EncryptDBColumn
    private String a0101;
    //所在用人单位
    private String workUnit;
    //所在用人单位代码
    private String a0192;
    //职务层次
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;
    //用人单位类型
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;
    //政治面貌
    @TranslateAtt(typeFlag = "politic")
    private String a0141;
    //政治面貌
    @TranslateAtt(typeFlag = "politic")
    private String a3921;
    /**
     * A code value tagged with the "onJob" type flag.
     */
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;
    @EncryptDBColumn
    private String a0184;
    //报告类型
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    //年度
    private String year;
    //当前状态
    @TranslateAtt(typeFlag = "mrgPstSta")
    @InputCompare
    private String presentState;
    //变化情况
    @TranslateAtt(typeFlag = "mrgChgSit")
    @InputCompare
    private String changeSituation;
    //具体日期
    @JSONField(format = "yyyy-MM-dd")
    @InputCompare
    private String changeDate;
    //填写月份
    private String changeDateMonth;
    //具体日期文字描述
    private String changeDateText;
    //申报日期
    private String reportDate;
    //级别
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;
    //内部序号
    private String internalRank;
    //标签
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;
    //所有属性合起来做一个搜索数据域
    private String attirtubeValue;
}
