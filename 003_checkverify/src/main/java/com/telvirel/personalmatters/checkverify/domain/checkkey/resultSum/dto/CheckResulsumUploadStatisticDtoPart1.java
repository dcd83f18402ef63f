/*
 * Carries one row of upload statistics as plain strings: totals per category plus seven numbered
 * hand-reason counts, with no arithmetic or checks of its own.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok adds getters, setters, equals, hashCode and toString over every field, and the
 * no-argument constructor lets callers fill fields one at a time; unset fields stay null.
 */
@Data
@NoArgsConstructor
public class CheckResulsumUploadStatisticDtoPart1 {
    /**
     * 撤销认定次数之和
     */
    private String cxrdSum;
    /**
     * 如实填报次数之和
     */
    private String rushitbSum;
    /**
     * 基本一致次数之和
     */
    private String jibenyzSum;
    private String lbjqSum;
    private String lbjzSum;
    /**
     * 隐瞒不报次数之和
     */
    private String ymbbSum;
    /**
     * 其他违规违纪次数之和
     */
    private String qtwgwjSum;
    /**
     * Seven counters, numbered 1 to 7 in their names, kept as String like the sums, so turning
     * them into numbers is left to the reader.
     */
    private String handReason1Num;
    private String handReason2Num;
    private String handReason3Num;
    private String handReason4Num;
    private String handReason5Num;
    private String handReason6Num;
    private String handReason7Num;
    private String ppjySum;
    private String zlzcjcSum;
    /**
     * 限期整改次数之和
     */
    private String xqzgSum;
    private String tbppSum;
    private String jmSum;
    private String qxkcdxzgSum;
    private String qxyxgbzgSum;
    private String tlgwSum;
    private String grzjSum;
    private String mzSum;
    private String jzSum;
    private String qxrySum;
    private String djcfSum;
    private String zwcfSum;
    private String cxyclcfSum;
    private String zlczSum;
    private String zhsySum;

}
