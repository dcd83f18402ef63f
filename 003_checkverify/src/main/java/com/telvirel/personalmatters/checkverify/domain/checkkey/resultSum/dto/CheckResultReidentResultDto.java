/*
 * Holds seven summary values as strings; Lombok's @Data generates their getters, setters, equals,
 * hashCode and toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

@Data
public class CheckResultReidentResultDto {
    private String cxrdSum;
    private String rushitbSum;
    private String jibenyzSum;
    private String lbjqSum;
    private String lbjzSum;
    private String ymbbSum;
    private String qtwgwjSum;

}
