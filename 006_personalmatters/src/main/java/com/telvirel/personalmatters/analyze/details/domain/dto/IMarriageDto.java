/*
 * Carries one marriage-status record linked to a basic-info record, with its current state, change
 * details and the date and month of the change.
 */
package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

@Data
public class IMarriageDto {
    /**
     * 主键id
     */
    private String id;

    /**
     * 基本信息表主键id
     */
    private String basicinfoId;

    /**
     * 现婚姻状况
     */
    private String presentState;

    /**
     * 变化情况
     */
    private String changeSituation;

    /**
     * 出处
     */
    private String chgMarriage;

    /**
     * 中间字段，用于保存变化情况变化前的值
     */
    private String chgMarriageValue;

    /**
     * 变化日期，yyyy-MM-dd
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date changeDate;

    /**
     * 变化月份
     */
    private String changeDateMonth;
}
