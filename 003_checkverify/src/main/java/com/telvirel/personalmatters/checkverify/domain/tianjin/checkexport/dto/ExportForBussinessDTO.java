/*
 * Mutable Lombok @Data bean of eleven strings: a person's identity, year, report date, job
 * details, and a business text with its bussinessFk reference.
 */
package com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto;

import lombok.Data;

@Data
public class ExportForBussinessDTO {

    private String id;
    private String year;
    private String name;
    private String idCard;
    private String reportDate;
    private String jobLevel;
    private String position;
    private String workUnit;
    private String workUnitPre;
    private String bussiness;
    private String bussinessFk;
}
