package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：婚姻变化情况
 */
@Data
public class DulyMarriageDto {

    /**
     * 基本信息表主键id
     */
    private String basicinfoId;

    /**
     * 变化情况
     */
    private String changeSituation;

    /**
     * 变化日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date changeDate;

    /**
     * 配偶姓名
     */
    private String name;

    /**
     * 配偶身份证号
     */
    private String idCard;

    /**
     * 配偶工作单位
     */
    private String workUnit;

    /**
     * 配偶职务
     */
    private String position;

    /**
     * 配偶是否涉外
     */
    private String foreignState;

    /**
     * 配偶涉外情况
     */
    private String foreignSituation;

    /**
     * 配偶涉外国家（地区）
     */
    private String region;
}
