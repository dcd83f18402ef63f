/*
 * Minimal person summary with id, ID card number, name, work unit and position, with
 * Lombok-generated accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.personData.dto;

import lombok.Data;

@Data
public class IPersonDataDto {

    private String id;
    private String idCard;
    private String name;
    private String workUnit;
    private String position;
}
