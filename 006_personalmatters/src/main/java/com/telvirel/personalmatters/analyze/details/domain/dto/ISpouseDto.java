package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 家庭成员
 */
@Data
public class ISpouseDto {

    /**
     * 主键id
     */
    private String id;

    /**
     * 身份证号
     */
    private String idCard;

    /**
     * 称谓
     */
    private String relation;

    /**
     * 是否共同生活，01是
     */
    private String liveToge;
}
