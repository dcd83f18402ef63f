package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：国（境）外荣誉称号或奖励情况
 */
@Data
public class DulyHonorDto {

    /**
     * 时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date changeDate;

    /**
     * 国家（地区）
     */
    private String region;

    /**
     * 授予机构
     */
    private String organName;

    /**
     * 荣誉奖励情况，逗号分隔的代码
     */
    private String honorSituation;

    /**
     * 备注
     */
    private String detail;
}
