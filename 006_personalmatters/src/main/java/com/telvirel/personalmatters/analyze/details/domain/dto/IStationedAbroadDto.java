package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 家庭成员长期在国（境）外情况
 */
@Data
public class IStationedAbroadDto {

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
