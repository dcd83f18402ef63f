package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：被策反拉拢情况
 */
@Data
public class DulyInstigateDto {

    /**
     * 时间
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
     * 情况，逗号分隔的代码
     */
    private String instigateSituation;

    /**
     * 情况为其他时填写的内容
     */
    private String instigateSituationEntry;

    /**
     * 备注
     */
    private String detail;
}
