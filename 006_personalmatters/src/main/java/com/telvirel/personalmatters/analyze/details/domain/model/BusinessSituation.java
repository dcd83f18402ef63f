package com.telvirel.personalmatters.analyze.details.domain.model;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

/**
 * @Description 工商登记信息
 */
@Data
@EncryptDBBean
public class BusinessSituation {
    //报告时间
    private String reportDate;
    //查询人姓名
    @EncryptDBColumn
    private String name;
    //查询人身份证号
    @EncryptDBColumn
    private String idCard;
    //配偶身份证号
    private String spouseId;
    //配偶姓名
    @EncryptDBColumn
    private String spouseName;
    //关系
    private String relation;
    //登记主体身份证
    private String infoId;
    //登记主体统一社会信用代码
    private String creditCode;
    //登记主体名称
    private String businessName;
    //认缴出资额（万元）
    private String registerCapital;
    //个人出资（万元）
    private String personalCapital;
    //出资比例(%)
    private String proportion;
    //实缴出资额（万元）
    private String receivedCapital;
    //股权变动时间
    private String changeDate;
    //职务
    private String position;
    //职务开始时间
    private String positionDate;
    //核查情况
    private String checkSituation;
    //工作单位
    private String workUnit;
    private String a0192;
    private String a0501B;
    //认定单位
    private String identifyUnit;
    //认定意见
    private String identifyOpinion;
    //认定日期
    private String identifyDate;
    //脱钩类型
    private String quitType;
    //同级脱钩不在岗情况
    private String quitOnjob;
    //同级脱钩进入情况
    private String quitEntry;
    //脱钩日期
    private String quitDate;
    //备注
    private String remarks;
    //数据来源
    private String dataSource;
    //股东/股权变动
    private String shareholderState;
    //成员任职变动
    private String positionState;
    //规范认定
    private String standardAffirm;
    //数据类型
    private String dataType;
    //营业执照状态
    private String businessState;

}
