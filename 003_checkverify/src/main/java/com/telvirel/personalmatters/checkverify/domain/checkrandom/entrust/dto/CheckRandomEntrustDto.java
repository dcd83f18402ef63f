package com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

import java.util.Date;

/**
 * 机关企事业单位委托描述对象实体
 */
@Data
public class CheckRandomEntrustDto
{

    /**
     * id
     */
    private String id;

    /**
     * 序号
     */
    private Integer serialNum;

    /**
     * 导入时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date importDate;

    /**
     * 检查类型
     */
    @TranslateAtt(typeFlag = "checkType")
    private String checkType;

    /**
     * 重点检查类型
     */
    private String keyCheckType;

    /**
     * json数组
     */
    private String checkTypeJson;

    /**
     * 随机抽查类型
     */
    private String type;

    /**
     * 抽查批次码
     */
    private String batch;

    /**
     * 职责号
     */
    private String functionNum;

    /**
     * 协办号
     */
    private String assistNum;

    /**
     * 协办批次号
     */
    private String postAssistNum;

    /**
     * 委托号
     */
    private String entrustNum;

    /**
     * 委托批次号
     */
    private String postEntrustNum;

    /**
     * 委托单位id
     */
    private String entrustUnitId;

    /**
     * 委托单位名字
     */
    private String entrustUnit;

    /**
     * 联系人
     */
    private String contact;

    /**
     * 联系电话
     */
    private String contactPhone;

    /**
     * 委托职责
     */
    private String entrustFunction;

    /**
     * 委托协办
     */
    private String entrustAssist;

    /**
     * 反馈时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date feedbackDate;

    /**
     * 反馈单位
     */
    private String feedback;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 创建日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;

    /**
     * 护照搜索时间范围
     */
    private String passportDate;

    /**
     * 出入境记录搜索时间范围
     */
    private String recordDate;

    /**
     * 问题件搜索时间范围
     */
    private String problemDate;

    /**
     * 房产登记抽查时间
     */
    private String houseDate;

    /**
     * 股权登记抽查时间
     */
    private String stockDate;

    /**
     * 期货账户抽查时间
     */
    private String futuresDate;

    /**
     * 股东名册抽查时间
     */
    private String shareholderDate;

    /**
     * 经营异常名录抽查时间
     */
    private String manageDate;

    /**
     * 法定代表人抽查时间
     */
    private String legalPersonDate;

    /**
     * 历史任职抽查时间
     */
    private String recertificationDate;

    /**
     * 股东出资落实抽查时间
     */
    private String signDate;

    /**
     * 养老保险抽查时间
     */
    private String insuranceDate;

    /**
     * 本批次通函发送到单位的企业数量
     */
    private String postLetterNum;
}
