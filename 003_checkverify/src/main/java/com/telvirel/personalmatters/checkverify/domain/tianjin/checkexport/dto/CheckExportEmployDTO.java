/*
 * Mutable Lombok @Data bean of five strings describing a person's work unit and relation.
 */
package com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto;

import lombok.Data;

@Data
public class CheckExportEmployDTO {

    private String workUnit;
    private String empUnitType;
    private String name;
    private String relation;
    private String liveToge;
}
