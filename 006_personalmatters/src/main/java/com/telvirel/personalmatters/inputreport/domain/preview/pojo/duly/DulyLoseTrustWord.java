/*
 * Holds four text values under a p12 prefix; Lombok @Data generates getters, setters, equals,
 * hashCode and toString for them.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import lombok.Data;

@Data
public class DulyLoseTrustWord {
    private String p12name;
    private String p12changeDate;
    private String p12liftDate;
    private String p12detail;
}
