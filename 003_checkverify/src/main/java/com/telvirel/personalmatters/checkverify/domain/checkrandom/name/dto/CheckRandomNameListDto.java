/*
 * Holds one row of the check name list: identity, regions and relation, followed by a series of
 * is-prefixed flags, all held as String.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto;

import lombok.Data;

@Data
public class CheckRandomNameListDto {

    private String name;
    private String sex;
    private String idCard;
    private String personFid;
    private String reportDate;
    private String regionNow;
    private String regionEver;
    private String domicileAdd;
    private String target;
    private String relation;
    private String liveToge;
    /**
     * Each is-prefixed flag is a String, so a missing value stays null rather than defaulting to
     * false.
     */
    private String isInvest;
    private String cardType;
    private String isBusiness;
    private String isPassport;
    private String isPass;
    private String isAbroad;
    private String isExit;
    private String isEmigrate;
    private String isUnemigrate;
    private String isHouse;
}
