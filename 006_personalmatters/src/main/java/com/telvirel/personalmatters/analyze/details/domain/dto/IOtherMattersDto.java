package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 其他需要报告的事项
 */
@Data
public class IOtherMattersDto {

    /**
     * 其他事项
     */
    private String otherMatters;
}
