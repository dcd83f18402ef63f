package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：家庭成员在国（境）外任职情况
 */
@Data
public class DulyEmployDto {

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
     * 时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date changeDate;

    /**
     * 国家（地区）
     */
    private String region;

    /**
     * 工作单位
     */
    private String workUnit;

    /**
     * 单位性质
     */
    private String unitNature;

    /**
     * 单位性质为其他时填写的内容
     */
    private String unitNatureEntry;

    /**
     * 职务
     */
    private String position;

    /**
     * 备注
     */
    private String detail;
}
