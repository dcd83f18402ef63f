/*
 * Holds one row of a merged reporting list: a year's total count with its added and removed
 * counts, who reported and received it, and contact details. Counts are kept as Strings, and
 * fastjson formats the two dates as yyyy-MM-dd.
 */
package com.telvirel.personalmatters.inputreport.domain.merge.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class IMergeRecordingListDto {
    //序号
    private String id;
    //年份
    private String year;
    //数量
    private String yearCount;
    //增加数量
    private String addYearCount;
    //减少数量
    private String lessYearCount;
    //上报单位
    private String reportUnit;
    //上报日期
    @JSONField(format="yyyy-MM-dd")
    private Date reportDate;
    //上报人
    private String reportPerson;
    //接收日期
    @JSONField(format="yyyy-MM-dd")
    private Date receiveDate;
    //接收人
    private String receivePerson;
    //是否签收
    private String isReceive;
    //数据来源
    private String sourceType;
    //文件编号
    private String fileCode;
    //目标单位
    private String targetUnit;
    //联系人
    private String contact;
    //电话
    private String phone;
    //手机号
    private String mobile;

    private String unitId;

}
