/*
 * Holds one row of check comparison output as plain strings, with a result, content, remark and
 * compare result for each checked category, plus identifying fields and totals. Lombok generates
 * the accessors.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo;

import lombok.Data;

@Data
public class CheckCompareResultPojo {
    private String tbl;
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
    /**
     * This second invest content string is independent of investContent; setting one leaves the
     * other unchanged.
     */
    private String investContentForTJ;
    private String investContent;
    private String businessResult;
    private String businessContent;
    /**
     * Nothing here derives these totals or autoTotalResult from the per-category fields, so
     * callers must set them.
     */
    private String totalResult;
    private String totalContent;
    private String subMoneyContent;
    private String totalMoneyEight;
    private String passportRemark;
    private String abroadRemark;
    private String exitCardRemark;
    private String exitRemark;
    private String emigrateRemark;
    private String unemigrateRemark;
    private String houseRemark;
    private String investRemark;
    private String businessRemark;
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
    private String recordContent;
    /**
     * The hy fields follow the same Result, Content and Remark pattern, but they are declared
     * last, so they also appear last in the toString output.
     */
    private String hyCompareResult;
    private String hyResult;
    private String hyContent;
    private String hyRemark;
}
