package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;
import lombok.Data;

/**
 * Description: 任现职以来回避信息填报
 */
@Data
public class DulyWorkAvoidWord {
    /** 姓名 */
    private String p8name;
    /** 本人岗位或其利害关系人在所任现职岗位曾经的行政、司法隶属关系 */
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p8avoidedStatus01;
    /** 本人配偶、子女及其配偶在所任现职岗位曾经的隶属关系 */
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p8avoidedStatus02;
    /** 本人的回避亲属在所任现职岗位曾经具有管理与被管理关系、行政执法监管与被监管关系、行政许可与被许可关系、案件办理中的诉讼管辖关系 */
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p8avoidedStatus03;
    /** 任现职以来，本人曾经在本人的回避亲属任现职岗位有上述隶属关系 */
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p8avoidedStatus04;
    /** 原现职工作单位 */
    private String p8workUnit;
    /** 原现职岗位 */
    private String p8position;
    /** 原现职变动日期 */
    private String p8changeDate;
    /** 具体情况 */
    private String p8detail;
}
