package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：接受境外媒体采访情况
 */
@Data
public class DulyMediaInterviewDto {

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
     * 媒体名称
     */
    private String mediaName;

    /**
     * 备注
     */
    private String detail;
}
