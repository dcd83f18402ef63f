/*
 * Holds a single statistics row per unit and year: identifying strings plus many Integer counters
 * grouped by dept, zhiwu, zhiji, gf-prefixed, reporting and quit fields. Lombok's @Data generates
 * the getters, toString, equals and hashCode, and setters for the fields that lack a hand-written
 * one. Every Integer counter starts at zero and has a hand-written setter that passes its argument
 * through convert, so a null value from the caller is stored as zero instead. The identifying
 * fields and normYear keep the Lombok setters, which store null as given.
 */
package com.telvirel.personalmatters.normative.domain.normbusinessupload.dto;

import lombok.Data;

/**
 * <p>
 * 查询NormBusinessStatisticsUploadDto对象实体类
 *
 */
@Data
public class NormBusinessStatisticsUploadDto {

    /**
     * normYear has no initializer and no explicit setter, so unlike the counters below it stays
     * null until set and accepts null from its Lombok setter.
     */
    private Integer normYear;
    private String unitCode;
    private String unitName;
    private String unitCodeUpload;
    private String unitNameUpload;
    private String version;

    /**
     * The dept1 to dept8 counters start at zero, and each one's setter maps null to zero, so a
     * fresh object and one filled with nulls read back the same values.
     */
    private Integer dept1 = 0;
    private Integer dept2 = 0;
    private Integer dept3 = 0;
    private Integer dept4 = 0;
    private Integer dept5 = 0;
    private Integer dept6 = 0;
    private Integer dept7 = 0;
    private Integer dept8 = 0;

    /**
     * Counters in this group are set independently, with no total derived from them inside this
     * class. zhiwuOther is handled the same way as the numbered ones: default zero, null becomes
     * zero.
     */
    private Integer zhiwu6211 = 0;
    private Integer zhiwu6212 = 0;
    private Integer zhiwu6221 = 0;
    private Integer zhiwu6222 = 0;
    private Integer zhiji0101 = 0; //基准序列
    private Integer zhiji0102 = 0;
    private Integer zhiwu6401 = 0;
    private Integer zhiwu6402 = 0;
    private Integer zhiwu6411 = 0;
    private Integer zhiwu6421 = 0;
    private Integer zhiwu6422 = 0;
    private Integer zhiwu6431 = 0;
    private Integer zhiwu6432 = 0;
    private Integer zhiwu6501 = 0;
    private Integer zhiwu6502 = 0;
    private Integer zhiwu6521 = 0;
    private Integer zhiwu6522 = 0;
    private Integer zhiwuOther = 0;

    /**
     * The gf-prefixed group mirrors the zhiwu group but is not identical: it also has 6412, 6511
     * and 6512, which have no zhiwu counterpart here. Code that pairs the two groups field by
     * field must allow for this.
     */
    private Integer gfzhiwu6211 = 0;
    private Integer gfzhiwu6212 = 0;
    private Integer gfzhiwu6221 = 0;
    private Integer gfzhiwu6222 = 0;
    private Integer gfzhiji0101 = 0; //基准序列
    private Integer gfzhiji0102 = 0;
    private Integer gfzhiwu6401 = 0;
    private Integer gfzhiwu6402 = 0;
    /**
     * gfzhiwu6412 is declared before gfzhiwu6411. Lombok's toString lists fields in declaration
     * order, so the printed order follows this listing and not numeric order.
     */
    private Integer gfzhiwu6412 = 0;
    private Integer gfzhiwu6411 = 0;
    private Integer gfzhiwu6421 = 0;
    private Integer gfzhiwu6422 = 0;
    private Integer gfzhiwu6431 = 0;
    private Integer gfzhiwu6432 = 0;
    private Integer gfzhiwu6501 = 0;
    private Integer gfzhiwu6502 = 0;
    private Integer gfzhiwu6511 = 0;
    private Integer gfzhiwu6512 = 0;
    private Integer gfzhiwu6521 = 0;
    private Integer gfzhiwu6522 = 0;
    private Integer gfzhiwuOther = 0;

    //申报
    private Integer reporterCount = 0;
    /**
     * These reporting counters follow the same rule as the groups above. For example,
     * setBusinessCount(null) followed by getBusinessCount() returns 0, not null, so adding getter
     * values together never unboxes a null.
     */
    private Integer normalTimes = 0;
    private Integer businessCount = 0;
    private Integer businessMineCount = 0;
    private Integer businessSpouseCount = 0;
    private Integer businessChildCount = 0;
    private Integer businessSpouseAndChildCount = 0;
    private Integer businessOtherCount = 0;
    private Integer normalBusinessTimes = 0;
    private Integer normalBusinessCount = 0;
    //退出
    private Integer quitBusinessTimes0 = 0;
    /**
     * The quit counters come in Times and Count pairs with suffixes 0 to 3, plus the OnJob and
     * NotRequire pairs. Each field of a pair is set separately, and nothing here keeps the two in
     * step.
     */
    private Integer quitBusinessCount0 = 0;
    private Integer quitBusinessTimes1 = 0;
    private Integer quitBusinessCount1 = 0;
    private Integer quitBusinessTimes2 = 0;
    private Integer quitBusinessCount2 = 0;
    private Integer quitBusinessTimes3 = 0;
    private Integer quitBusinessCount3 = 0;
    private Integer quitOnJobTimes = 0;
    private Integer quitOnJobCount = 0;
    private Integer notRequireTimes = 0;
    private Integer notRequireCount = 0;

    private String includeSubFlag;
    private String unitId;
    private String title;
    private String versionId;

    /**
     * These two counters are declared after the other fields but follow the same rule: default
     * zero, and their setters at the end of the class also pass through convert.
     */
    private Integer gfzhiji0110 = 0;
    private Integer gfzhiwu6231 = 0;


    /**
     * Because this setter is written by hand, Lombok generates none for dept1, and every framework
     * or caller that sets the field by name goes through convert. Example: setDept1(7) stores 7,
     * and setDept1(null) stores 0.
     */
    public void setDept1(Integer dept1) {
        this.dept1 = convert(dept1);
    }

    public void setDept2(Integer dept2) {
        this.dept2 = convert(dept2);
    }

    public void setDept3(Integer dept3) {
        this.dept3 = convert(dept3);
    }

    public void setDept4(Integer dept4) {
        this.dept4 = convert(dept4);
    }

    public void setDept5(Integer dept5) {
        this.dept5 = convert(dept5);
    }

    public void setDept6(Integer dept6) {
        this.dept6 = convert(dept6);
    }

    public void setDept7(Integer dept7) {
        this.dept7 = convert(dept7);
    }

    public void setDept8(Integer dept8) {
        this.dept8 = convert(dept8);
    }

    /**
     * Same null-to-zero rule as the dept setters. Any new zhiwu field needs a setter like this
     * one, otherwise Lombok's plain setter would let null through.
     */
    public void setZhiwu6211(Integer zhiwu6211) {
        this.zhiwu6211 = convert(zhiwu6211);
    }

    public void setZhiwu6212(Integer zhiwu6212) {
        this.zhiwu6212 = convert(zhiwu6212);
    }

    public void setZhiwu6221(Integer zhiwu6221) {
        this.zhiwu6221 = convert(zhiwu6221);
    }

    public void setZhiwu6222(Integer zhiwu6222) {
        this.zhiwu6222 = convert(zhiwu6222);
    }

    public void setZhiji0101(Integer zhiji0101) {
        this.zhiji0101 = convert(zhiji0101);
    }

    public void setZhiji0102(Integer zhiji0102) {
        this.zhiji0102 = convert(zhiji0102);
    }

    public void setZhiwu6401(Integer zhiwu6401) {
        this.zhiwu6401 = convert(zhiwu6401);
    }

    public void setZhiwu6402(Integer zhiwu6402) {
        this.zhiwu6402 = convert(zhiwu6402);
    }

    public void setZhiwu6411(Integer zhiwu6411) {
        this.zhiwu6411 = convert(zhiwu6411);
    }

    public void setZhiwu6421(Integer zhiwu6421) {
        this.zhiwu6421 = convert(zhiwu6421);
    }

    public void setZhiwu6422(Integer zhiwu6422) {
        this.zhiwu6422 = convert(zhiwu6422);
    }

    public void setZhiwu6431(Integer zhiwu6431) {
        this.zhiwu6431 = convert(zhiwu6431);
    }

    public void setZhiwu6432(Integer zhiwu6432) {
        this.zhiwu6432 = convert(zhiwu6432);
    }

    public void setZhiwu6501(Integer zhiwu6501) {
        this.zhiwu6501 = convert(zhiwu6501);
    }

    public void setZhiwu6502(Integer zhiwu6502) {
        this.zhiwu6502 = convert(zhiwu6502);
    }

    public void setZhiwu6521(Integer zhiwu6521) {
        this.zhiwu6521 = convert(zhiwu6521);
    }

    public void setZhiwu6522(Integer zhiwu6522) {
        this.zhiwu6522 = convert(zhiwu6522);
    }

    public void setZhiwuOther(Integer zhiwuOther) {
        this.zhiwuOther = convert(zhiwuOther);
    }

    /**
     * The gf-prefixed setters repeat the pattern one for one, including those for 6412, 6511 and
     * 6512, which exist only in this group.
     */
    public void setGfzhiwu6211(Integer gfzhiwu6211) {
        this.gfzhiwu6211 = convert(gfzhiwu6211);
    }

    public void setGfzhiwu6212(Integer gfzhiwu6212) {
        this.gfzhiwu6212 = convert(gfzhiwu6212);
    }

    public void setGfzhiwu6221(Integer gfzhiwu6221) {
        this.gfzhiwu6221 = convert(gfzhiwu6221);
    }

    public void setGfzhiwu6222(Integer gfzhiwu6222) {
        this.gfzhiwu6222 = convert(gfzhiwu6222);
    }

    public void setGfzhiji0101(Integer gfzhiji0101) {
        this.gfzhiji0101 = convert(gfzhiji0101);
    }

    public void setGfzhiji0102(Integer gfzhiji0102) {
        this.gfzhiji0102 = convert(gfzhiji0102);
    }

    public void setGfzhiwu6401(Integer gfzhiwu6401) {
        this.gfzhiwu6401 = convert(gfzhiwu6401);
    }

    public void setGfzhiwu6402(Integer gfzhiwu6402) {
        this.gfzhiwu6402 = convert(gfzhiwu6402);
    }

    public void setGfzhiwu6412(Integer gfzhiwu6412) {
        this.gfzhiwu6412 = convert(gfzhiwu6412);
    }

    public void setGfzhiwu6411(Integer gfzhiwu6411) {
        this.gfzhiwu6411 = convert(gfzhiwu6411);
    }

    public void setGfzhiwu6421(Integer gfzhiwu6421) {
        this.gfzhiwu6421 = convert(gfzhiwu6421);
    }

    public void setGfzhiwu6422(Integer gfzhiwu6422) {
        this.gfzhiwu6422 = convert(gfzhiwu6422);
    }

    public void setGfzhiwu6431(Integer gfzhiwu6431) {
        this.gfzhiwu6431 = convert(gfzhiwu6431);
    }

    public void setGfzhiwu6432(Integer gfzhiwu6432) {
        this.gfzhiwu6432 = convert(gfzhiwu6432);
    }

    public void setGfzhiwu6501(Integer gfzhiwu6501) {
        this.gfzhiwu6501 = convert(gfzhiwu6501);
    }

    public void setGfzhiwu6502(Integer gfzhiwu6502) {
        this.gfzhiwu6502 = convert(gfzhiwu6502);
    }

    public void setGfzhiwu6511(Integer gfzhiwu6511) {
        this.gfzhiwu6511 = convert(gfzhiwu6511);
    }

    public void setGfzhiwu6512(Integer gfzhiwu6512) {
        this.gfzhiwu6512 = convert(gfzhiwu6512);
    }

    public void setGfzhiwu6521(Integer gfzhiwu6521) {
        this.gfzhiwu6521 = convert(gfzhiwu6521);
    }

    public void setGfzhiwu6522(Integer gfzhiwu6522) {
        this.gfzhiwu6522 = convert(gfzhiwu6522);
    }

    public void setGfzhiwuOther(Integer gfzhiwuOther) {
        this.gfzhiwuOther = convert(gfzhiwuOther);
    }

    /**
     * The reporting and quit setters below also normalise null to zero, so every counter follows
     * the same rule however it is populated.
     */
    public void setReporterCount(Integer reporterCount) {
        this.reporterCount = convert(reporterCount);
    }

    public void setNormalTimes(Integer normalTimes) {
        this.normalTimes = convert(normalTimes);
    }

    public void setBusinessCount(Integer businessCount) {
        this.businessCount = convert(businessCount);
    }

    public void setBusinessMineCount(Integer businessMineCount) {
        this.businessMineCount = convert(businessMineCount);
    }

    public void setBusinessSpouseCount(Integer businessSpouseCount) {
        this.businessSpouseCount = convert(businessSpouseCount);
    }

    public void setBusinessChildCount(Integer businessChildCount) {
        this.businessChildCount = convert(businessChildCount);
    }

    public void setBusinessSpouseAndChildCount(Integer businessSpouseAndChildCount) {
        this.businessSpouseAndChildCount = convert(businessSpouseAndChildCount);
    }

    public void setBusinessOtherCount(Integer businessOtherCount) {
        this.businessOtherCount = convert(businessOtherCount);
    }

    public void setNormalBusinessTimes(Integer normalBusinessTimes) {
        this.normalBusinessTimes = convert(normalBusinessTimes);
    }

    public void setNormalBusinessCount(Integer normalBusinessCount) {
        this.normalBusinessCount = convert(normalBusinessCount);
    }

    /**
     * Each quit setter handles one field only. Setting quitBusinessTimes0 does not change
     * quitBusinessCount0.
     */
    public void setQuitBusinessTimes0(Integer quitBusinessTimes0) {
        this.quitBusinessTimes0 = convert(quitBusinessTimes0);
    }

    public void setQuitBusinessCount0(Integer quitBusinessCount0) {
        this.quitBusinessCount0 = convert(quitBusinessCount0);
    }

    public void setQuitBusinessTimes1(Integer quitBusinessTimes1) {
        this.quitBusinessTimes1 = convert(quitBusinessTimes1);
    }

    public void setQuitBusinessCount1(Integer quitBusinessCount1) {
        this.quitBusinessCount1 = convert(quitBusinessCount1);
    }

    public void setQuitBusinessTimes2(Integer quitBusinessTimes2) {
        this.quitBusinessTimes2 = convert(quitBusinessTimes2);
    }

    public void setQuitBusinessCount2(Integer quitBusinessCount2) {
        this.quitBusinessCount2 = convert(quitBusinessCount2);
    }

    public void setQuitBusinessTimes3(Integer quitBusinessTimes3) {
        this.quitBusinessTimes3 = convert(quitBusinessTimes3);
    }

    public void setQuitBusinessCount3(Integer quitBusinessCount3) {
        this.quitBusinessCount3 = convert(quitBusinessCount3);
    }

    public void setQuitOnJobTimes(Integer quitOnJobTimes) {
        this.quitOnJobTimes = convert(quitOnJobTimes);
    }

    public void setQuitOnJobCount(Integer quitOnJobCount) {
        this.quitOnJobCount = convert(quitOnJobCount);
    }

    public void setNotRequireTimes(Integer notRequireTimes) {
        this.notRequireTimes = convert(notRequireTimes);
    }

    public void setNotRequireCount(Integer notRequireCount) {
        this.notRequireCount = convert(notRequireCount);
    }

    /**
     * Returns the argument unchanged when it is not null, and zero otherwise. It is the single
     * place that defines how null counters are treated, so changing it changes every counter
     * setter at once.
     */
    private Integer convert(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * This setter sits after convert in the file, but order in the class does not matter in Java.
     * It keeps gfzhiji0110 under the same null-to-zero rule as the other counters.
     */
    public void setGfzhiji0110(Integer gfzhiji0110) {
        this.gfzhiji0110 = convert(gfzhiji0110);
    }

    /**
     * This is the last counter setter. With it, every Integer counter declared above has a
     * convert-based setter, while normYear alone among the Integer fields keeps the plain Lombok
     * setter.
     */
    public void setGfzhiwu6231(Integer gfzhiwu6231) {
        this.gfzhiwu6231 = convert(gfzhiwu6231);
    }
}
