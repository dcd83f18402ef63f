/*
 * Travel record with the same string dates and toArea as RecordfbDto, extended with inArea, days,
 * num, name, relation and reportDate. days is stored here and is not computed from the dates.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto;

import lombok.Data;

/**
 * 因私出入境证件（重点核查）传输对象
 */
@Data
public class RecordfbForSixDto {

    private Integer days;
    private String entryDate;
    private String exitDate;
    private String inArea;
    private String name;
    private Integer num;
    private String relation;
    private String reportDate;
    private String toArea;
}
