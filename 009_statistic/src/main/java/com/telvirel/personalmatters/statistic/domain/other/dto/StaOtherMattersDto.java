/*
 * Holds a free-text otherMatters entry for a person, with its id and creation date.
 */
package com.telvirel.personalmatters.statistic.domain.other.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaOtherMattersDto {

    private String otherMatters;

    private String id;

    private String basicinfoId;

    private Date createDate;
}
