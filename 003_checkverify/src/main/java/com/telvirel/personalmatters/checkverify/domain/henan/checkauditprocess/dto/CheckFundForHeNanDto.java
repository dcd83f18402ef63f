/*
 * Mutable Lombok @Data bean for one fund holding (name, code, share, market value) and its
 * holder's name and relation; isBold can be null.
 */
package com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto;

import lombok.Data;

@Data
public class CheckFundForHeNanDto {

    private String relationNum;
    private Boolean isBold;
    private String marketValue;
    private String id;
    private String relation;
    private String name;
    private String liveToge;
    private String fundName;
    private String fundCode;
    private String share;
}
