/*
 * Statistics row for a person turned out, holding identity, party, unit, rank and report details
 * for one year, with Lombok generating its accessors and string form.
 */
package com.telvirel.personalmatters.statistic.domain.basicinfo.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;
import lombok.ToString;

import java.util.Date;

@Data
@ToString
public class StaBasicinfoTrunOutDto {
    /**
     * TranslateAtt tags code-valued fields with a typeFlag category; a0141 and a3921 share the
     * "politic" category.
     */
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;//保密等级
    private String id;//数据id
    private Integer year;//年度
    private String a0184;//身份证
    private String a0101;//姓名
    @TranslateAtt(typeFlag = "sex")
    private String a0104;//性别
    @TranslateAtt(typeFlag = "politic")
    private String a0141;//党派
    @TranslateAtt(typeFlag = "politic")
    private String a3921;//民主党派
    private String workUnitId;//单位ID
    private String workUnit;//工作单位
    private String a0192;//职务
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501B;//职级
    private String a0111A;//籍贯
    @TranslateAtt(typeFlag = "ethnic")
    private String a0117;//民族
    private String createBy;//创建人
    /**
     * Fastjson writes this Date with date and time to the second.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;//创建时间
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;// 上报类型
    /**
     * Fastjson writes only the day part, so any time of day is lost in JSON.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date turnoutDate;//出具日期
    @JSONField(format = "yyyy-MM-dd")
    private Date reportDate;//上报日期
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;//标签
}
