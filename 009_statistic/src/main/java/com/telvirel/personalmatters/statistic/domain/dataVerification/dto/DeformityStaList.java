/*
 * Lombok @Data row tying a basicinfoId to one matter, its code and content.
 */
package com.telvirel.personalmatters.statistic.domain.dataVerification.dto;

import lombok.Data;

@Data
public class DeformityStaList {
    private String basicinfoId;

    /**事项名称*/
    private String matter;
    /**内容*/
    private String content;
    /**事项代码*/
    private String matterCode;
}
