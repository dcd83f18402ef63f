/*
 * Describes one spouse or relative record tied to a person by basicinfoId: identity fields, check
 * results, report and supply dates, and create and update stamps. It holds both idCard and
 * spouseIdCard, and both name and spouseName, and nothing here keeps each pair aligned.
 */
package com.telvirel.personalmatters.statistic.domain.spouse.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaSpouseDto {

    private String isLegal;

    private String checkResult;

    private String id;

    private String basicinfoId;

    private String relation;

    private String name;

    private String spouseName;

    private String cardType;

    private String idCard;

    private String checkInfo;

    private Date createDate;

    private Date updateDate;

    private String mateId;

    private String createBy;

    private String sex;

    private Date reportDate;

    private String liveToge;

    private String updateBy;

    /**
     * A String flag paired with supplyDate, and the two are set independently.
     */
    private String isSupply;

    private Date supplyDate;

    private String spouseIdCard;
}
