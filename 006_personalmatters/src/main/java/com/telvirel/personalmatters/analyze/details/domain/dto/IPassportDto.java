package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 因私往来港澳台情况
 */
@Data
public class IPassportDto {

    /**
     * 开始日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date startDate;

    /**
     * 结束日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date endDate;

    /**
     * 所到地区，逗号分隔的代码
     */
    private String toArea;

    /**
     * 事由，逗号分隔的代码
     */
    private String cause;

    /**
     * 事由为其他时填写的内容
     */
    private String causeEntry;
}
