package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 移居国（境）外情况，年度报告与届中述责的合并结果
 */
@Data
public class EmigrateDto {

    /**
     * 数据来源表前缀，t_i 或 t_i_duly
     */
    private String dataSource;

    /**
     * 称谓
     */
    private String relation;

    /**
     * 姓名
     */
    private String name;

    /**
     * 是否与外国人通婚，1是
     */
    private String intermarryFlag;

    /**
     * 移居国家（地区）
     */
    private String region;

    /**
     * 移居时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date emigDate;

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
    private String remark;
}
