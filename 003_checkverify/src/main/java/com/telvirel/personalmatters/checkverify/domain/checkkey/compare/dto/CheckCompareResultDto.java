/*
 * Mutable holder of string values, mostly grouped by category into a result, a content and a
 * separate compare result, plus overall totals and a record text; Lombok generates accessors,
 * equality and toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality and hash code cover every field, so changing any field after storing an instance in a
 * hash-based collection breaks its lookup.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class CheckCompareResultDto {
    private String id;
    private String checkNameId;
    private String passportResult;
    private String passportContent;
    private String abroadResult;
    private String abroadContent;
    private String exitCardResult;
    private String exitCardContent;
    private String exitResult;
    private String exitContent;
    private String emigrateResult;
    private String emigrateContent;
    private String unemigrateResult;
    private String unemigrateContent;
    private String houseResult;
    private String houseContent;
    private String investResult;
    private String investContent;
    private String investContentForTJ;
    private String businessResult;
    private String businessContent;
    private String totalResult;
    private String totalContent;
    private String recordContent;
    /**
     * Each compare result is kept apart from the matching result field above, so both can be set
     * independently.
     */
    private String passportCompareResult;
    private String abroadCompareResult;
    private String exitCardCompareResult;
    private String exitCompareResult;
    private String emigrateCompareResult;
    private String unemigrateCompareResult;
    private String houseCompareResult;
    private String investCompareResult;
    private String businessCompareResult;
    private String autoTotalResult;
    /**
     * The hy group also carries a remark, unlike the other categories.
     */
    private String hyCompareResult;
    private String hyResult;
    private String hyContent;
    private String hyRemark;
}
