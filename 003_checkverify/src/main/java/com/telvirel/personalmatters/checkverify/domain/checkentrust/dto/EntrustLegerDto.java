package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import lombok.Data;

@Data
public class EntrustLegerDto {
    //导入时间
    private String importDate;
    //批次
    private String batch;
    //主办件号
    private String functionNum;
    //协办件号
    private String assistNum;
    //委托件号
    private String entrustNum;
    //委托部门
    private String entrustUnit;
    //委托人
    private String contact;
    //联系电话
    private String contactPhone;
    //发文时间
    private String feedbackDate;
    //随机查询量
    private int randomCount;
    //重点查询量
    private int keyCount;
    //随机查询人数
    private int randomSearchCount;
    //重点查询人数
    private int keySearchCount;
    //查询总量
    private int totalCount;
    //查询总人数
    private int totalSearchCount;
    //护照查询
    private String passportDate;
    //入境查询
    private String signDate;
    //不动产查询
    private String houseDate;
    //股东信息查询
    private String shareholderDate;
    //证券交易信息查询
    private String stockDate;
    //保险信息查询
    private String insuranceDate;
    //升职
    private int promoteCount;
    //后备干部
    private int reserveCount;
    //任用
    private int useCount;
    //轮岗
    private int usePromotion;
    //述职报告
    private int reportCount;
    //巡视
    private int patrolCount;
    //纪律检查
    private int disciplineCount;
    //经济审计
    private int inspectCount;
    //建议替换
    private int replacementCount;
    //其他
    private int otherCount;
    //情方反馈时间
    private String qsDate;
    //情方反馈人姓名
    private String qsName;
    //谈话数量
    private int checkCount;
    //主键
    private String id;
    //反馈情况JSON
    private String fkJson;
    //开具无经商办企业查询结果情况反馈
    private String kjDate;
    //开具在职人员有关事项查询结果情况反馈
    private String zcpgDate;
    //反馈给审计相关信息
    private String sfDate;
    //反馈给税务相关信息
    private String swDate;
    //对外经济活动等查询结果反馈
    private String jjyxhDate;
    //反馈给民政相关信息
    private String mzDate;
}
