package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：家庭成员与外国人通婚情况
 */
@Data
public class DulyIntermarryFsDto {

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
     * 配偶姓名
     */
    private String spouseName;

    /**
     * 通婚情况
     */
    private String intermarrySituation;

    /**
     * 配偶国籍
     */
    private String region;

    /**
     * 登记时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date registerDate;

    /**
     * 配偶工作单位
     */
    private String workUnit;

    /**
     * 配偶职务
     */
    private String position;

    /**
     * 备注
     */
    private String detail;
}
