package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：家庭成员长期在国（境）外情况
 */
@Data
public class DulyStationedAbroadDto {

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
     * 备注
     */
    private String detail;
}
