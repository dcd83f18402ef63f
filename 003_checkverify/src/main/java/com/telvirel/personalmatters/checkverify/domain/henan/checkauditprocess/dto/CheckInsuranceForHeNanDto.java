/*
 * Mutable Lombok @Data bean for one insurance policy (name, code, premium) and its holder's name
 * and relation; isBold can be null.
 */
package com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto;

import lombok.Data;

@Data
public class CheckInsuranceForHeNanDto {

    private String relationNum;
    private Boolean isBold;
    private String premium;
    private String id;
    private String relation;
    private String name;
    private String liveToge;
    private String insuranceName;
    private String insuranceCode;
}
