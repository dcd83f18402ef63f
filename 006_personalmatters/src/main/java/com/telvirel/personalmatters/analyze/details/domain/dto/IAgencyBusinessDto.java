package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 代理记账等中介机构情况
 */
@Data
public class IAgencyBusinessDto {

    /**
     * 家庭成员id
     */
    private String spouseId;

    /**
     * 称谓
     */
    private String relation;

    /**
     * 经营类型
     */
    private String operationType;

    /**
     * 是否符合规定
     */
    private String standardAffirm;
}
