package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates accessors, equals and hashCode over every field. Flags are plain strings (Y/N,
 * and autoCompare also takes M), so nothing limits their values. Only createDate has a fixed
 * fastjson date format.
 */
@Data
public class CheckFbShareholderListDto {

    //主键
    private String id;
    //三要素id
    private String fid;
    //报告编号
    private String serialNum;
    //请求类型
    private String request;
    //搜索关键字
    private String result;
    //股东名称
    private String name;
    //企业名称
    private String businessName;
    //公司证件号
    private String registerCode;
    //企业类型简短
    private String businessType;
    //公司注册资本
    private String registerCapital;
    //注册资本币种
    private String currency;
    //股东认缴出资额
    private String personalCapital;
    //股东认缴出资币种
    private String personalCurrency;
    //股权占比
    private String proportion;
    //企业类型
    private String registerType;
    //数据来源
    private String source;
    //类型
    private String checkType;
    //是否此人,Y ：是 N ：否
    private String isThis;
    //核查关联公司报告编号
    private String relationNum;
    //是否系统判定,Y：是 N： 否
    private String isSystem;
    //是否系统自动匹配,Y：是 N：否,M:人工
    private String autoCompare;
    //创建人
    private String createBy;
    //创建日期
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDate;


}
