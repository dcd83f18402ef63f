package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：境外社交账号情况
 */
@Data
public class DulySocialAccountDto {

    /**
     * 开始使用时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date useDate;

    /**
     * 平台，逗号分隔的代码
     */
    private String attPlace;

    /**
     * 账号
     */
    private String account;

    /**
     * 备注
     */
    private String detail;
}
