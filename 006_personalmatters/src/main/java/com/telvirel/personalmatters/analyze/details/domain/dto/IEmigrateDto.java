package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 家庭成员移居国（境）外情况
 */
@Data
public class IEmigrateDto {

    /**
     * 家庭成员id
     */
    private String spouseId;

    /**
     * 称谓
     */
    private String a3604a;

    /**
     * 姓名
     */
    private String a3601;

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
     * 备注代码
     */
    private String remark;

    /**
     * 备注为其他时填写的内容
     */
    private String remarkEntry;
}
