/*
 * Carries one check-entrust record as a flat set of fields, which fastjson serializes and parses.
 * Three Date fields carry fastjson format patterns, and checkType and entrustState carry
 * TranslateAtt type flags. The fields whose comments say Tag are plain strings, so fastjson
 * applies no date format to them.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. With no final
 * fields, the generated constructor takes no arguments, so instances are filled through setters or
 * by fastjson.
 */
@Data
public class CheckEntrustDto {
    //id(主键)
    private String id;
    //序号
    private Integer serialNum;
    //导入日期
    @JSONField(format = "yyyy-MM-dd")
    private Date importDate;
    //核查类型
    @TranslateAtt(typeFlag = "checkType")
    private String checkType;
    //重大类型
    private String keyCheckType;
    //核查类型JSON
    private String checkTypeJson;
    //类别
    private String type;
    //批次
    private String batch;
    //职能号
    private String functionNum;
    //协查号
    private String assistNum;
    //跟踪协查号
    private String postAssistNum;
    //委办号
    private String entrustNum;
    //跟踪委办号
    private String postEntrustNum;
    //委办单位Id
    private String entrustUnitId;
    //委办单位
    private String entrustUnit;
    //联系人
    private String contact;
    //联系方式
    private String contactPhone;
    //委办职能
    private String entrustFunction;
    //委办内容
    private String entrustAssist;
    //反馈日期
    @JSONField(format = "yyyy-MM-dd")
    private Date feedbackDate;
    //反馈情况
    private String feedback;
    //创建人
    private String createBy;
    /**
     * Unlike importDate and feedbackDate, which keep only yyyy-MM-dd, createDate keeps the time of
     * day, so an afternoon creation is written with its HH:mm:ss part.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;
    //护照Tag
    private String passportDate;
    //备案Tag
    private String recordDate;
    //问题线索Tag
    private String problemDate;
    //房产情况Tag
    private String houseDate;
    //证券情况Tag
    private String stockDate;
    //期货情况Tag
    private String futuresDate;
    //股权情况Tag
    private String shareholderDate;
    //经营情况Tag
    private String manageDate;
    //其他法人Tag
    private String legalPersonDate;
    //执业医师再认证Tag
    private String recertificationDate;
    //签约医师Tag
    private String signDate;
    //医疗保险Tag
    private String insuranceDate;
    //跟踪函号
    private String postLetterNum;
    //核查状态
    @TranslateAtt(typeFlag = "entrustState")
    private String entrustState;
    //创建人Id
    private String createUserId;
    //版本号
    private String version;

}
