/*
 * Carries six count fields, each held as a String rather than a number; Lombok @Data generates
 * their getters, setters, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

@Data
public class CheckResulsumUploadStockStatisticDto {
    private String gupiaoweiNum;
    private String gupiaoshaoNum;
    private String jijinweiNum;
    private String jijinshaoNum;
    private String baoxianweiNum;
    private String baoxiaoshaoNum;
}
