/*
 * Carries one card entry for a person (cardNo, passType and safekeep strings) plus its creation
 * data.
 */
package com.telvirel.personalmatters.statistic.domain.passporno.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaPasspornoDto {

    private String id;

    private String basicinfoId;

    private String cardNo;

    private String passType;

    private String safekeep;

    private Date createDate;

    private String createBy;
}
