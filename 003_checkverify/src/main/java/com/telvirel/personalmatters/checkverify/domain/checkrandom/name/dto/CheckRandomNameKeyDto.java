/*
 * Plain holder for one person's key details on a check list; reportDate is text here, and no field
 * is marked for encryption.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto;

import lombok.Data;

@Data
public class CheckRandomNameKeyDto {

    private String name;
    private String sex;
    private String idCard;
    private String basicinfoId;
    private String reportDate;
    private String regionNow;
    private String regionEver;
    private String domicileAdd;
    private String target;
    private String liveToge;
}
