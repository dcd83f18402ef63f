/*
 * Describes one employment entry for a person (basicinfoId) or spouse (spouseId), with workplace,
 * position and identity-card fields.
 */
package com.telvirel.personalmatters.statistic.domain.employ.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaEmployDto {

    private String id;

    private String basicinfoId;

    private String a3604a;

    private String a3601;

    private String workUnit;

    private String position;

    private String cardType;

    private String idCard;

    private String spouseName;

    private Date createDate;

    /**
     * A String flag, not a boolean, so this class does not fix which values it may take.
     */
    private String isOverseas;

    private String spouseId;
}
