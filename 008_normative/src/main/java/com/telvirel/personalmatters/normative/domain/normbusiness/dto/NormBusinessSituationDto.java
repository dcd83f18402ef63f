/*
 * Holds one business-situation record for a referenced person or a spouse: enterprise identity and
 * capital figures, positions held, identification and retirement details, and display rows for the
 * front end. Lombok's @Data generates the accessors, equals, hashCode and toString, while
 * @EncryptDBBean on the class and @EncryptDBColumn on the identity card, spouse name and name
 * fields mark them for the project's database encryption handling. The date fields changeDate and
 * positionDate have hand-written accessors, which Lombok keeps instead of generating its own, so
 * every read and write through them passes the value to DateUtils.handleDM.
 */
package com.telvirel.personalmatters.normative.domain.normbusiness.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.util.DateUtils;
import lombok.Data;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 经营情况Dto 进行脱敏字段
 *
 */
@EncryptDBBean
@Data
public class NormBusinessSituationDto {

    /**
     * 被引用人身份证号
     */
    @EncryptDBColumn
    private String basicIdCard;

    /**
     * 主键ID
     */
    private String id;

    /**
     * 基本信息表ID
     */
    private String basicinfoId;

    /**
     * 配偶Id
     */
    private String spouseId;

    /**
     * 配偶姓名
     */
    @EncryptDBColumn
    private String spouseName;
    /**
     * 关系代码
     */
    private String relationCode;
    /**
     * 关系
     */
    private String relation;

    /**
     * 信息id
     */
    private String infoId;

    /**
     * 企业名称
     */
    private String businessName;

    /**
     * 社会信用代码
     */
    private String creditCode;

    /**
     * 注册资本
     */
    private Double registerCapital;

    /**
     * 个人出资
     */
    private Double personalCapital;

    /**
     * 占比（%）
     */
    private Double proportion;

    /**
     * 实缴出资
     */
    private Double receivedCapital;

    /**
     * 变动时间
     */
    private String changeDate;

    /**
     * 职务
     */
    private String position;

    /**
     * 任职时间
     */
    private String positionDate;

    /**
     * 是否本人兼职或挂名
     */
    private String checkSituation;

    /**
     * 报告********公司前工作单位
     */
    private String workUnit;

    /**
     * 单位性质
     */
    private String a0192;

    /**
     * 行政职务
     */
    private String a0501B;

    /**
     * 认定单位
     */
    private String identifyUnit;

    /**
     * 认定意见
     */
    private String identifyOpinion;

    /**
     * 认定时间
     */
    private String identifyDate;

    /**
     * 退休方式
     */
    private String quitType;

    /**
     * 退休单位
     */
    private String quitOnjob;

    /**
     * 退休入项
     */
    private String quitEntry;

    /**
     * 退休时间
     */
    private String quitDate;


    /**
     * 备注
     */
    private String remarks;

    /**
     * 数据来源
     */
    private String dataSource;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 经营范围
     */
    private String operateScope;

    /**
     * 地址
     */
    private String registerPlace;

    /**
     * 城市
     */
    private String city;

    /**
     * 注册类型
     */
    private String registerType;

    /**
     * 注册日期
     */
    private String registerEntry;

    /**
     * 股东状态
     */
    private String shareholderState;

    /**
     * 职务状态
     */
    private String positionState;

    private String busType;

    /**
     * 事业单位性质
     */
    private String agencyType;

    /*
     * 展示数据,作为前台展示使用
     */
    private List<Map<String, String>> showMsg;

    /**
     * 被引用人姓名
     */
    @EncryptDBColumn
    private String name;

    /**
     * 行政职务分类
     */
    private String rank;

    /**
     * 现任职务变动原因（降职）
     */
    private String identifyReason;

    /**
     * 现任职务变动原因（欠职龄）
     */
    private String identifyReasonEntry;

    /**
     * Applies handleDM again on read, so a value stored through the setter has been passed through
     * handleDM twice before a caller sees it; any change to that helper must leave its own output
     * unchanged when fed back in.
     */
    public String getChangeDate() {
        return DateUtils.handleDM(changeDate);
    }

    /**
     * Converts on write so the field itself holds the handleDM form rather than the raw input.
     */
    public void setChangeDate(String changeDate) {
        this.changeDate = DateUtils.handleDM(changeDate);
    }

    /**
     * Follows the same read-side pattern as getChangeDate, giving positionDate a second pass
     * through handleDM.
     */
    public String getPositionDate() {
        return DateUtils.handleDM(positionDate);
    }

    /**
     * Converts on write, as setChangeDate does, so the stored position date is already in handleDM
     * form.
     */
    public void setPositionDate(String positionDate) {
        this.positionDate = DateUtils.handleDM(positionDate);
    }
}
