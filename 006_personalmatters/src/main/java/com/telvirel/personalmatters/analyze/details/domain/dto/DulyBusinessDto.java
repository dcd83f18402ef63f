package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 届中述责：经商办企业情况
 */
@Data
public class DulyBusinessDto {

    /**
     * 家庭成员id
     */
    private String spouseId;

    /**
     * 称谓
     */
    private String relation;

    /**
     * 注册类型
     */
    private String registerType;

    /**
     * 是否符合规定
     */
    private String standardAffirm;
}
