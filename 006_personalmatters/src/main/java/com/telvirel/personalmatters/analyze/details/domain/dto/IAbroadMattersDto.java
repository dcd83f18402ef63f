package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 出国（境）事项说明
 */
@Data
public class IAbroadMattersDto {

    /**
     * 出国（境）事项
     */
    private String abroadMatters;
}
