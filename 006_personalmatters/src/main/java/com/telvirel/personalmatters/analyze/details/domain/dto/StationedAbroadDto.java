package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 长期在国（境）外情况，年度报告与届中述责的合并结果
 */
@Data
public class StationedAbroadDto {

    /**
     * year 或 duly
     */
    private String reportType;

    /**
     * 称谓
     */
    private String relation;

    /**
     * 姓名
     */
    private String name;

    /**
     * 出国（境）时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date emigDate;

    /**
     * 国家（地区）
     */
    private String region;

    /**
     * 城市
     */
    private String city;

    /**
     * 在外类型
     */
    private String overseasType;

    /**
     * 备注
     */
    private String remark;
}
