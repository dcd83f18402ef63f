package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 届中述责：本人被调查情况
 */
@Data
public class DulyCriminalResultDto {

    /**
     * 时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date changeDate;

    /**
     * 调查机关，逗号分隔的代码
     */
    private String investigationOrgan;

    /**
     * 调查机关为其他时填写的内容
     */
    private String investigationOrganEntry;

    /**
     * 备注
     */
    private String detail;
}
