package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：家庭成员变化情况
 */
@Data
public class DulyFamilyChangeDto {

    /**
     * 变化时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date changeDate;

    /**
     * 称谓
     */
    private String relation;

    /**
     * 姓名
     */
    private String name;

    /**
     * 变化情况
     */
    private String changeSituation;

    /**
     * 备注
     */
    private String detail;
}
