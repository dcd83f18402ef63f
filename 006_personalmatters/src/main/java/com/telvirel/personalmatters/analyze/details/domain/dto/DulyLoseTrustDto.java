package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：家庭成员被列为失信被执行人情况
 */
@Data
public class DulyLoseTrustDto {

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
     * 被列入时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date changeDate;

    /**
     * 解除时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date liftDate;

    /**
     * 备注
     */
    private String detail;
}
