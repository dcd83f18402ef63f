package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 届中述责：家庭成员
 */
@Data
public class DulySpouseDto {

    /**
     * 基本信息表主键id
     */
    private String basicinfoId;

    /**
     * 身份证号
     */
    private String idCard;

    /**
     * 称谓
     */
    private String relation;
}
