package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：家庭成员移居国（境）外情况
 */
@Data
public class DulyEmigrateDto {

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
     * 移居时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date emigDate;

    /**
     * 移居国家（地区）
     */
    private String region;

    /**
     * 移居类别
     */
    private String emigCtg;

    /**
     * 现居住城市
     */
    private String city;

    /**
     * 移居证件号码
     */
    private String cardNo;

    /**
     * 备注
     */
    private String detail;
}
