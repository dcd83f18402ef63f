package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 国（境）外荣誉称号或奖励情况
 */
@Data
public class IForeignHonorDto {

    /**
     * 授予时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date givenDate;

    /**
     * 授予原因
     */
    private String givenReason;

    /**
     * 国家（地区）
     */
    private String region;

    /**
     * 授予机构
     */
    private String organName;

    /**
     * 荣誉奖励类型，逗号分隔的代码
     */
    private String honorType;

    /**
     * 备注
     */
    private String remark;
}
