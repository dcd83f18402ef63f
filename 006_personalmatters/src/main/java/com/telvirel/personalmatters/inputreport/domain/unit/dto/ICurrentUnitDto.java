/*
 * Holds four String fields with Lombok-generated getters, setters, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.inputreport.domain.unit.dto;

import lombok.Data;

@Data
public class ICurrentUnitDto {

    private String a0184;
    private String delFlag;
    private String id;
    private String dataType;
}
