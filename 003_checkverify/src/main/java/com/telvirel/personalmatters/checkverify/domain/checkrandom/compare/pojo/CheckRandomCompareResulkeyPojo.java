/*
 * Holds, as plain strings, one checked person's random-check comparison record: for each check
 * category it keeps a result, a compared content, a remark and a compare result, plus overall
 * totals. No logic lives here; Lombok generates getters, setters, equals, hashCode and toString
 * over every field.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.compare.pojo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality and hash code cover all fields, so changing any field after an instance is stored in a
 * HashSet or used as a HashMap key changes its hash and can make it unreachable there.
 */
@Data
@ToString
@EqualsAndHashCode
public class CheckRandomCompareResulkeyPojo {
    /**
     * id
     */
    private String id;
    /**
     * 核查人员ID
     */
    private String checkNameId;
    /**
     * 因私护照
     */
    private String passportResult;
    /**
     * 因私护照内容比对
     */
    private String passportContent;
    /**
     * 境外驻留
     */
    private String abroadResult;
    /**
     * 境外驻留内容比对
     */
    private String abroadContent;
    /**
     * 出入境通行证
     */
    private String exitCardResult;
    /**
     * 出入境通行证内容比对
     */
    private String exitCardContent;
    /**
     * 出入境记录
     */
    private String exitResult;
    /**
     * 出入记录内容比对
     */
    private String exitContent;
    /**
     * 移民核查
     */
    private String emigrateResult;
    /**
     * 移民核查内容比对
     */
    private String emigrateContent;
    /**
     * 非移民核查
     */
    private String unemigrateResult;
    /**
     * 非移民核查内容比对
     */
    private String unemigrateContent;
    /**
     * 房产核查
     */
    private String houseResult;
    /**
     * 房产核查内容比对
     */
    private String houseContent;
    /**
     * 企事业投资核查
     */
    private String investResult;
    /**
     * 企事业投资核查内容比对
     */
    private String investContent;
    /**
     * 企事业投资核查内容比对 天津专用
     */
    private String investContentForTJ;
    /**
     * 涉企重大事项核查
     */
    private String businessResult;
    /**
     * 涉企重大事项核查内容比对
     */
    private String businessContent;
    /**
     * 综合结果无原因
     */
    private String totalResult;
    /**
     * 综合结果 原因
     */
    private String totalContent;
    /**
     * 备注
     */
    private String passportRemark;
    /**
     * The remaining remark fields follow passportRemark, one per category in the same order as the
     * Result fields above, and stay null until set.
     */
    private String abroadRemark;
    private String exitCardRemark;
    private String exitRemark;
    private String emigrateRemark;
    private String unemigrateRemark;
    private String houseRemark;
    private String investRemark;
    /**
     * Like every field here, a remark is an unchecked String; null and empty values are both
     * accepted and each takes part in equals and toString.
     */
    private String businessRemark;
    /**
     * 因私护照比对结果
     */
    private String passportCompareResult;
    /**
     * 境外驻留比对结果
     */
    private String abroadCompareResult;
    /**
     * 出入境通行证比对结果
     */
    private String exitCardCompareResult;
    /**
     * 出入境记录比对结果
     */
    private String exitCompareResult;
    /**
     * 移民核查比对结果
     */
    private String emigrateCompareResult;
    /**
     * 非移民核查比对结果
     */
    private String unemigrateCompareResult;
    /**
     * 房产核查比对结果
     */
    private String houseCompareResult;
    /**
     * 企事业投资核查比对结果
     */
    private String investCompareResult;
    /**
     * 涉企重大事项核查比对结果
     */
    private String businessCompareResult;
    /**
     * 综合无原因
     */
    private String autoTotalResult;


}
