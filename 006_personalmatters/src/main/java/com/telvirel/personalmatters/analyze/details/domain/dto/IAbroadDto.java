package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 因私出国（境）情况
 */
@Data
public class IAbroadDto {

    /**
     * 出国（境）开始日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date startDate;

    /**
     * 出国（境）结束日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date endDate;

    /**
     * 所到国家（地区）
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
