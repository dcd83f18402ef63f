package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：接受境外邀请情况
 */
@Data
public class DulyInvitationDto {

    /**
     * 时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date changeDate;

    /**
     * 邀请类型
     */
    private String invitationType;

    /**
     * 国家（地区）
     */
    private String region;

    /**
     * 邀请机构
     */
    private String organName;

    /**
     * 邀请情况，逗号分隔的代码
     */
    private String invitationSituation;

    /**
     * 邀请情况为其他时填写的内容
     */
    private String invitationSituationEntry;

    /**
     * 备注
     */
    private String detail;
}
