package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 事项说明
 */
@Data
public class IMatterRemarkDto {

    /**
     * 事项标识，如 Salary
     */
    private String matterFlag;

    /**
     * 说明
     */
    private String remark;
}
