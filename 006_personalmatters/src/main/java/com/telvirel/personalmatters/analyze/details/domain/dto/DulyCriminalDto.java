package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：家庭成员被追究刑事责任情况
 */
@Data
public class DulyCriminalDto {

    /**
     * 家庭成员id
     */
    private String spouseId;

    /**
     * 称谓
     */
    private String relation;

    /**
     * 姓名
     */
    private String name;

    /**
     * 被立案调查时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date investigateDate;

    /**
     * 原因
     */
    private String reason;

    /**
     * 处理阶段
     */
    private String processStage;

    /**
     * 处理阶段为其他时填写的内容
     */
    private String processStageEntry;

    /**
     * 备注
     */
    private String detail;
}
