/*
 * Holds one row of integer counters and 0/1 flags for a unit and a year, together with the unit's
 * identifying strings, and binds that row to the table t_norm_business_statistics_upload. Three
 * group setters, setDept, setZhiwu and setGfzhiwu, each take one code string and rewrite a whole
 * group of flag fields, so that at most one flag in the group is 1. The other counters are plain
 * boxed Integers that callers set directly. Field initializers and the constructor together give
 * almost every Integer a starting value of 0. equals, hashCode and toString all read every field
 * through its getter, in the same fixed order.
 */
package com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo;

import javax.persistence.Table;

/**
 * The annotation only supplies the table name; this class carries no column or id annotations, so
 * each field maps to a column by whatever naming rule the persistence layer applies.
 */
@Table(name = "t_norm_business_statistics_upload")
public class NormBusinessStatisticsUploadPojo {
    /**
     * Kept as a String and compared in equals like any other field. Two rows that agree on every
     * counter but differ in id are therefore not equal.
     */
    private String id;
    /**
     * Starts at 0 rather than null, so a fresh instance prints and hashes with normYear 0 until
     * setNormYear is called.
     */
    private Integer normYear=0;
    /**
     * The two unit code and name pairs are free-form strings with no default. They start null,
     * take no validation, and a null here still compares equal to another null in equals.
     */
    private String unitCode;
    private String unitName;
    private String unitCodeUpload;
    private String unitNameUpload;
    /**
     * Plain string with no default and no parsing; it only takes part in equality, hashing and
     * printing.
     */
    private String version;
    /**
     * The eight dept flags form one group that setDept rewrites in full. Each flag holds 1 when
     * the code given to setDept matched its digit and 0 otherwise.
     */
    private Integer dept1=0;
    private Integer dept2=0;
    private Integer dept3=0;
    private Integer dept4=0;
    private Integer dept5=0;
    private Integer dept6=0;
    private Integer dept7=0;
    private Integer dept8=0;
    /**
     * This group of eighteen flags, including the two zhiji flags and zhiwuOther, is rewritten in
     * full by setZhiwu. Each flag is 1 only for the code string that matches its suffix.
     */
    private Integer zhiwu6211=0;
    private Integer zhiwu6212=0;
    private Integer zhiwu6221=0;
    private Integer zhiwu6222=0;
    private Integer zhiji0101=0;
    private Integer zhiji0102=0;
    private Integer zhiwu6401=0;
    private Integer zhiwu6402=0;
    private Integer zhiwu6411=0;
    private Integer zhiwu6421=0;
    private Integer zhiwu6422=0;
    private Integer zhiwu6431=0;
    private Integer zhiwu6432=0;
    private Integer zhiwu6501=0;
    private Integer zhiwu6502=0;
    private Integer zhiwu6521=0;
    private Integer zhiwu6522=0;
    private Integer zhiwuOther=0;
    /**
     * This group of twenty-three flags is rewritten in full by setGfzhiwu. It holds codes that
     * setZhiwu has no field for, such as 6412, 6511, 6512, 0110 and 6231.
     */
    private Integer gfzhiwu6211=0;
    private Integer gfzhiwu6212=0;
    private Integer gfzhiwu6221=0;
    private Integer gfzhiwu6222=0;
    private Integer gfzhiji0101=0;
    private Integer gfzhiji0102=0;
    private Integer gfzhiwu6401=0;
    private Integer gfzhiwu6402=0;
    private Integer gfzhiwu6412=0;
    private Integer gfzhiwu6411=0;
    private Integer gfzhiwu6421=0;
    private Integer gfzhiwu6422=0;
    private Integer gfzhiwu6431=0;
    private Integer gfzhiwu6432=0;
    private Integer gfzhiwu6501=0;
    private Integer gfzhiwu6502=0;
    private Integer gfzhiwu6511=0;
    private Integer gfzhiwu6512=0;
    private Integer gfzhiwu6521=0;
    private Integer gfzhiwu6522=0;
    private Integer gfzhiji0110=0;
    /**
     * Unlike its neighbours, this field and gfzhiwuOther have no initializer, so they only become
     * 0 because the constructor assigns them.
     */
    private Integer gfzhiwu6231;
    private Integer gfzhiwuOther;
    /**
     * Neither an initializer nor the constructor sets this field, so it is null on every new
     * instance until setNormalTimes is called. Unboxing it without a check throws
     * NullPointerException.
     */
    private Integer normalTimes;
    /**
     * These five counters start at 0 and are stored as given. No code here keeps businessCount
     * equal to the sum of the mine, spouse, child and other counts; that is up to the callers.
     */
    private Integer businessCount=0;
    private Integer businessMineCount=0;
    private Integer businessSpouseCount=0;
    private Integer businessChildCount=0;
    private Integer businessOtherCount=0;
    /**
     * This pair, like the other Times/Count pairs below, is two independent counters that callers
     * fill in. The class never increments them or relates one to the other.
     */
    private Integer normalBusinessTimes=0;
    private Integer normalBusinessCount=0;
    /**
     * The numeric suffixes 0 to 3 only tell four parallel Times/Count pairs apart. Nothing in this
     * class maps an outside value to a suffix, so callers pick the pair.
     */
    private Integer quitBusinessTimes0=0;
    private Integer quitBusinessCount0=0;
    private Integer quitBusinessTimes1=0;
    private Integer quitBusinessCount1=0;
    private Integer quitBusinessTimes2=0;
    private Integer quitBusinessCount2=0;
    private Integer quitBusinessTimes3=0;
    private Integer quitBusinessCount3=0;
    /**
     * The two quitOnJob counters start at 0 and are changed only through their setters.
     */
    private Integer quitOnJobTimes=0;
    private Integer quitOnJobCount=0;
    /**
     * The two notRequire counters start at 0, are the last fields compared, hashed and printed,
     * and have no other logic.
     */
    private Integer notRequireTimes=0;
    private Integer notRequireCount=0;

    /**
     * Sets exactly one of dept1 to dept8 to 1 when br is "1" through "8", and all eight to 0 for
     * any other value. For example, setDept("3") leaves dept3 at 1 and the other seven at 0, while
     * setDept("9"), setDept("") or setDept(null) zero all eight. Every flag is written on each
     * call, so a second call fully replaces the first instead of adding to it.
     */
    public void setDept(String br){
        // The literal is the receiver of equals, so a null br gives false instead of throwing. The
        // match is exact and case-sensitive, and " 1" with a space does not match.
        this.setDept1("1".equals(br)?1:0);
        this.setDept2("2".equals(br)?1:0);
	    this.setDept3("3".equals(br)?1:0);
	    this.setDept4("4".equals(br)?1:0);
	    this.setDept5("5".equals(br)?1:0);
        this.setDept6("6".equals(br)?1:0);
        this.setDept7("7".equals(br)?1:0);
        this.setDept8("8".equals(br)?1:0);
    }

    /**
     * Rewrites all eighteen flags of the zhiwu group from one code, leaving at most one of them at
     * 1. For example, setZhiwu("6421") sets zhiwu6421 to 1 and every other flag in the group to 0.
     * A code with no field in this group, such as "6412", "6231" or null, leaves all eighteen at
     * 0, and zhiwuOther becomes 1 only for the exact string "other".
     */
    public void setZhiwu(String br){
        this.setZhiwu6211("6211".equals(br)?1:0);
        this.setZhiwu6212("6212".equals(br)?1:0);
        this.setZhiwu6221("6221".equals(br)?1:0);
        this.setZhiwu6222("6222".equals(br)?1:0);
        // The codes are compared as strings, so the leading zero in "0101" matters. The input
        // "101" matches nothing and zeroes the whole group.
        this.setZhiji0101("0101".equals(br)?1:0);
        this.setZhiji0102("0102".equals(br)?1:0);
        this.setZhiwu6401("6401".equals(br)?1:0);
        this.setZhiwu6402("6402".equals(br)?1:0);
        this.setZhiwu6411("6411".equals(br)?1:0);
        this.setZhiwu6421("6421".equals(br)?1:0);
        this.setZhiwu6422("6422".equals(br)?1:0);
        this.setZhiwu6431("6431".equals(br)?1:0);
        this.setZhiwu6432("6432".equals(br)?1:0);
        this.setZhiwu6501("6501".equals(br)?1:0);
        this.setZhiwu6502("6502".equals(br)?1:0);
        this.setZhiwu6521("6521".equals(br)?1:0);
        this.setZhiwu6522("6522".equals(br)?1:0);
        // Only the lowercase literal "other" sets this flag. "Other" or any unknown code leaves it
        // at 0, so the flag does not mean "none of the above".
        this.setZhiwuOther("other".equals(br)?1:0);
    }

    /**
     * Works like setZhiwu but on the separate gf group of twenty-three flags. The two groups never
     * touch each other, so the same code passed to both methods sets one flag in each. For
     * example, setGfzhiwu("6412") sets gfzhiwu6412 to 1 and the other twenty-two to 0. An
     * unmatched code, including null, zeroes the whole group.
     */
    public void setGfzhiwu(String br){
        this.setGfzhiwu6211("6211".equals(br)?1:0);
        this.setGfzhiwu6212("6212".equals(br)?1:0);
        this.setGfzhiwu6221("6221".equals(br)?1:0);
        this.setGfzhiwu6222("6222".equals(br)?1:0);
        this.setGfzhiji0101("0101".equals(br)?1:0);
        this.setGfzhiji0102("0102".equals(br)?1:0);
        this.setGfzhiwu6401("6401".equals(br)?1:0);
        this.setGfzhiwu6402("6402".equals(br)?1:0);
        this.setGfzhiwu6411("6411".equals(br)?1:0);
        // 6412 has a flag only in this group. The call order here differs from the field order,
        // which has no effect because each call writes its own field.
        this.setGfzhiwu6412("6412".equals(br)?1:0);
        this.setGfzhiwu6421("6421".equals(br)?1:0);
        this.setGfzhiwu6422("6422".equals(br)?1:0);
        this.setGfzhiwu6431("6431".equals(br)?1:0);
        this.setGfzhiwu6432("6432".equals(br)?1:0);
        this.setGfzhiwu6501("6501".equals(br)?1:0);
        this.setGfzhiwu6502("6502".equals(br)?1:0);
        this.setGfzhiwu6511("6511".equals(br)?1:0);
        this.setGfzhiwu6512("6512".equals(br)?1:0);
        this.setGfzhiwu6521("6521".equals(br)?1:0);
        this.setGfzhiwu6522("6522".equals(br)?1:0);

        // These three calls come after the blank line but still run on every call, so a code such
        // as "6231" from an earlier call is cleared when a different code is given.
        this.setGfzhiwuOther("other".equals(br)?1:0);
        this.setGfzhiji0110("0110".equals(br)?1:0);
        this.setGfzhiwu6231("6231".equals(br)?1:0);
    }

    /**
     * Field initializers run before this body, so most of these assignments write 0 over a 0
     * already present. The ones that change state are gfzhiwu6231 and gfzhiwuOther, which have no
     * initializer. The fields not listed here, such as dept, zhiwu and gfzhiwu6211 to gfzhiji0102,
     * depend only on their initializers, and normalTimes is left null.
     */
    public NormBusinessStatisticsUploadPojo() {
        // If an initializer is ever removed from a gf field, this block keeps the field at 0 only
        // for the fields it names. gfzhiwu6211 to gfzhiji0102 and gfzhiji0110 are not named here.
        this.gfzhiwu6401 = 0;
        this.gfzhiwu6402 = 0;
        this.gfzhiwu6411 = 0;
        this.gfzhiwu6412 = 0;
        this.gfzhiwu6421 = 0;
        this.gfzhiwu6422 = 0;
        this.gfzhiwu6431 = 0;
        this.gfzhiwu6432 = 0;
        this.gfzhiwu6501 = 0;
        this.gfzhiwu6502 = 0;
        this.gfzhiwu6511 = 0;
        this.gfzhiwu6512 = 0;
        this.gfzhiwu6521 = 0;
        this.gfzhiwu6522 = 0;
        // This line and the next are what keep gfzhiwu6231 and gfzhiwuOther from being null on a
        // new instance. Without them, equals would see null for both, hashCode would fold in 43,
        // and toString would print null.
        this.gfzhiwu6231 = 0;
        this.gfzhiwuOther = 0;

        // These resets repeat the initializers of the business counters; the result is the same if
        // either one is removed.
        this.businessCount = 0;
        this.businessMineCount = 0;
        this.businessSpouseCount = 0;
        this.businessChildCount = 0;
        this.businessOtherCount = 0;
        this.normalBusinessTimes = 0;
        this.normalBusinessCount = 0;

        // The quit, quitOnJob and notRequire counters are reset here in the same order as their
        // declarations, again repeating their initializers.
        this.quitBusinessTimes0 = 0;
        this.quitBusinessCount0 = 0;
        this.quitBusinessTimes1 = 0;
        this.quitBusinessCount1 = 0;
        this.quitBusinessTimes2 = 0;
        this.quitBusinessCount2 = 0;
        this.quitBusinessTimes3 = 0;
        this.quitBusinessCount3 = 0;
        this.quitOnJobTimes = 0;
        this.quitOnJobCount = 0;
        this.notRequireTimes = 0;
        this.notRequireCount = 0;
    }

    /**
     * Every getter returns the stored boxed value as is. Any Integer that was set to null through
     * its setter comes back null, and unboxing it into an int throws NullPointerException.
     */
    public String getId() {
        return this.id;
    }

    /**
     * Returns 0 unless setNormYear was called. equals and hashCode read the year through this
     * getter, not the field.
     */
    public Integer getNormYear() {
        return this.normYear;
    }

    public String getUnitCode() {
        return this.unitCode;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public String getUnitCodeUpload() {
        return this.unitCodeUpload;
    }

    public String getUnitNameUpload() {
        return this.unitNameUpload;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * The dept getters report what setDept or the individual setters last stored. They only return
     * a one-hot view if setDept was the last writer of the group.
     */
    public Integer getDept1() {
        return this.dept1;
    }

    public Integer getDept2() {
        return this.dept2;
    }

    public Integer getDept3() {
        return this.dept3;
    }

    public Integer getDept4() {
        return this.dept4;
    }

    public Integer getDept5() {
        return this.dept5;
    }

    public Integer getDept6() {
        return this.dept6;
    }

    public Integer getDept7() {
        return this.dept7;
    }

    public Integer getDept8() {
        return this.dept8;
    }

    /**
     * A value of 1 here means the last setZhiwu call used "6211", unless setZhiwu6211 was called
     * directly afterwards.
     */
    public Integer getZhiwu6211() {
        return this.zhiwu6211;
    }

    public Integer getZhiwu6212() {
        return this.zhiwu6212;
    }

    public Integer getZhiwu6221() {
        return this.zhiwu6221;
    }

    public Integer getZhiwu6222() {
        return this.zhiwu6222;
    }

    public Integer getZhiji0101() {
        return this.zhiji0101;
    }

    public Integer getZhiji0102() {
        return this.zhiji0102;
    }

    public Integer getZhiwu6401() {
        return this.zhiwu6401;
    }

    public Integer getZhiwu6402() {
        return this.zhiwu6402;
    }

    public Integer getZhiwu6411() {
        return this.zhiwu6411;
    }

    public Integer getZhiwu6421() {
        return this.zhiwu6421;
    }

    public Integer getZhiwu6422() {
        return this.zhiwu6422;
    }

    public Integer getZhiwu6431() {
        return this.zhiwu6431;
    }

    public Integer getZhiwu6432() {
        return this.zhiwu6432;
    }

    public Integer getZhiwu6501() {
        return this.zhiwu6501;
    }

    public Integer getZhiwu6502() {
        return this.zhiwu6502;
    }

    public Integer getZhiwu6521() {
        return this.zhiwu6521;
    }

    public Integer getZhiwu6522() {
        return this.zhiwu6522;
    }

    public Integer getZhiwuOther() {
        return this.zhiwuOther;
    }

    /**
     * The gf getters read a group separate from the zhiwu one, so getGfzhiwu6211 and getZhiwu6211
     * can differ.
     */
    public Integer getGfzhiwu6211() {
        return this.gfzhiwu6211;
    }

    public Integer getGfzhiwu6212() {
        return this.gfzhiwu6212;
    }

    public Integer getGfzhiwu6221() {
        return this.gfzhiwu6221;
    }

    public Integer getGfzhiwu6222() {
        return this.gfzhiwu6222;
    }

    public Integer getGfzhiji0101() {
        return this.gfzhiji0101;
    }

    public Integer getGfzhiji0102() {
        return this.gfzhiji0102;
    }

    public Integer getGfzhiwu6401() {
        return this.gfzhiwu6401;
    }

    public Integer getGfzhiwu6402() {
        return this.gfzhiwu6402;
    }

    /**
     * The getter for 6412 comes before the one for 6411, matching the order in which equals,
     * hashCode and toString visit these fields.
     */
    public Integer getGfzhiwu6412() {
        return this.gfzhiwu6412;
    }

    public Integer getGfzhiwu6411() {
        return this.gfzhiwu6411;
    }

    public Integer getGfzhiwu6421() {
        return this.gfzhiwu6421;
    }

    public Integer getGfzhiwu6422() {
        return this.gfzhiwu6422;
    }

    public Integer getGfzhiwu6431() {
        return this.gfzhiwu6431;
    }

    public Integer getGfzhiwu6432() {
        return this.gfzhiwu6432;
    }

    public Integer getGfzhiwu6501() {
        return this.gfzhiwu6501;
    }

    public Integer getGfzhiwu6502() {
        return this.gfzhiwu6502;
    }

    public Integer getGfzhiwu6511() {
        return this.gfzhiwu6511;
    }

    public Integer getGfzhiwu6512() {
        return this.gfzhiwu6512;
    }

    public Integer getGfzhiwu6521() {
        return this.gfzhiwu6521;
    }

    public Integer getGfzhiwu6522() {
        return this.gfzhiwu6522;
    }

    public Integer getGfzhiji0110() {
        return this.gfzhiji0110;
    }

    public Integer getGfzhiwu6231() {
        return this.gfzhiwu6231;
    }

    public Integer getGfzhiwuOther() {
        return this.gfzhiwuOther;
    }

    /**
     * The only Integer getter that returns null on a freshly built instance, because nothing
     * assigns normalTimes a default.
     */
    public Integer getNormalTimes() {
        return this.normalTimes;
    }

    /**
     * Returns the stored total as is; nothing computes it from the four per-relation counters that
     * follow.
     */
    public Integer getBusinessCount() {
        return this.businessCount;
    }

    public Integer getBusinessMineCount() {
        return this.businessMineCount;
    }

    public Integer getBusinessSpouseCount() {
        return this.businessSpouseCount;
    }

    public Integer getBusinessChildCount() {
        return this.businessChildCount;
    }

    public Integer getBusinessOtherCount() {
        return this.businessOtherCount;
    }

    public Integer getNormalBusinessTimes() {
        return this.normalBusinessTimes;
    }

    public Integer getNormalBusinessCount() {
        return this.normalBusinessCount;
    }

    /**
     * The suffixed quit getters read four independent pairs. None is derived from another.
     */
    public Integer getQuitBusinessTimes0() {
        return this.quitBusinessTimes0;
    }

    public Integer getQuitBusinessCount0() {
        return this.quitBusinessCount0;
    }

    public Integer getQuitBusinessTimes1() {
        return this.quitBusinessTimes1;
    }

    public Integer getQuitBusinessCount1() {
        return this.quitBusinessCount1;
    }

    public Integer getQuitBusinessTimes2() {
        return this.quitBusinessTimes2;
    }

    public Integer getQuitBusinessCount2() {
        return this.quitBusinessCount2;
    }

    public Integer getQuitBusinessTimes3() {
        return this.quitBusinessTimes3;
    }

    public Integer getQuitBusinessCount3() {
        return this.quitBusinessCount3;
    }

    public Integer getQuitOnJobTimes() {
        return this.quitOnJobTimes;
    }

    public Integer getQuitOnJobCount() {
        return this.quitOnJobCount;
    }

    public Integer getNotRequireTimes() {
        return this.notRequireTimes;
    }

    public Integer getNotRequireCount() {
        return this.notRequireCount;
    }

    /**
     * Every setter stores its argument unchecked. Null, negative and large values are all kept as
     * given, and a null then prints as "null" and hashes as 43.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Passing null here replaces the 0 default, and the year then compares equal only to another
     * null year.
     */
    public void setNormYear(Integer normYear) {
        this.normYear = normYear;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitCodeUpload(String unitCodeUpload) {
        this.unitCodeUpload = unitCodeUpload;
    }

    public void setUnitNameUpload(String unitNameUpload) {
        this.unitNameUpload = unitNameUpload;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The single-flag setters bypass the group logic. Calling setDept("2") and then setDept1(1)
     * leaves both dept1 and dept2 at 1, and a later setDept call zeroes both again.
     */
    public void setDept1(Integer dept1) {
        this.dept1 = dept1;
    }

    public void setDept2(Integer dept2) {
        this.dept2 = dept2;
    }

    public void setDept3(Integer dept3) {
        this.dept3 = dept3;
    }

    public void setDept4(Integer dept4) {
        this.dept4 = dept4;
    }

    public void setDept5(Integer dept5) {
        this.dept5 = dept5;
    }

    public void setDept6(Integer dept6) {
        this.dept6 = dept6;
    }

    public void setDept7(Integer dept7) {
        this.dept7 = dept7;
    }

    public void setDept8(Integer dept8) {
        this.dept8 = dept8;
    }

    /**
     * Also what setZhiwu calls for its first code. A direct call can store any Integer, not just 0
     * or 1.
     */
    public void setZhiwu6211(Integer zhiwu6211) {
        this.zhiwu6211 = zhiwu6211;
    }

    public void setZhiwu6212(Integer zhiwu6212) {
        this.zhiwu6212 = zhiwu6212;
    }

    public void setZhiwu6221(Integer zhiwu6221) {
        this.zhiwu6221 = zhiwu6221;
    }

    public void setZhiwu6222(Integer zhiwu6222) {
        this.zhiwu6222 = zhiwu6222;
    }

    /**
     * The zhiji setters sit in the zhiwu group, so setZhiwu overwrites whatever a direct call
     * stored here.
     */
    public void setZhiji0101(Integer zhiji0101) {
        this.zhiji0101 = zhiji0101;
    }

    public void setZhiji0102(Integer zhiji0102) {
        this.zhiji0102 = zhiji0102;
    }

    public void setZhiwu6401(Integer zhiwu6401) {
        this.zhiwu6401 = zhiwu6401;
    }

    public void setZhiwu6402(Integer zhiwu6402) {
        this.zhiwu6402 = zhiwu6402;
    }

    public void setZhiwu6411(Integer zhiwu6411) {
        this.zhiwu6411 = zhiwu6411;
    }

    public void setZhiwu6421(Integer zhiwu6421) {
        this.zhiwu6421 = zhiwu6421;
    }

    public void setZhiwu6422(Integer zhiwu6422) {
        this.zhiwu6422 = zhiwu6422;
    }

    public void setZhiwu6431(Integer zhiwu6431) {
        this.zhiwu6431 = zhiwu6431;
    }

    public void setZhiwu6432(Integer zhiwu6432) {
        this.zhiwu6432 = zhiwu6432;
    }

    public void setZhiwu6501(Integer zhiwu6501) {
        this.zhiwu6501 = zhiwu6501;
    }

    public void setZhiwu6502(Integer zhiwu6502) {
        this.zhiwu6502 = zhiwu6502;
    }

    public void setZhiwu6521(Integer zhiwu6521) {
        this.zhiwu6521 = zhiwu6521;
    }

    public void setZhiwu6522(Integer zhiwu6522) {
        this.zhiwu6522 = zhiwu6522;
    }

    /**
     * The last flag of the zhiwu group that setZhiwu writes; it is set only for the literal
     * "other".
     */
    public void setZhiwuOther(Integer zhiwuOther) {
        this.zhiwuOther = zhiwuOther;
    }

    /**
     * Writes only the gf copy; the zhiwu flag with the same suffix is unaffected.
     */
    public void setGfzhiwu6211(Integer gfzhiwu6211) {
        this.gfzhiwu6211 = gfzhiwu6211;
    }

    public void setGfzhiwu6212(Integer gfzhiwu6212) {
        this.gfzhiwu6212 = gfzhiwu6212;
    }

    public void setGfzhiwu6221(Integer gfzhiwu6221) {
        this.gfzhiwu6221 = gfzhiwu6221;
    }

    public void setGfzhiwu6222(Integer gfzhiwu6222) {
        this.gfzhiwu6222 = gfzhiwu6222;
    }

    public void setGfzhiji0101(Integer gfzhiji0101) {
        this.gfzhiji0101 = gfzhiji0101;
    }

    public void setGfzhiji0102(Integer gfzhiji0102) {
        this.gfzhiji0102 = gfzhiji0102;
    }

    public void setGfzhiwu6401(Integer gfzhiwu6401) {
        this.gfzhiwu6401 = gfzhiwu6401;
    }

    public void setGfzhiwu6402(Integer gfzhiwu6402) {
        this.gfzhiwu6402 = gfzhiwu6402;
    }

    /**
     * setGfzhiwu calls this with 1 only for "6412". zhiwu has no matching field.
     */
    public void setGfzhiwu6412(Integer gfzhiwu6412) {
        this.gfzhiwu6412 = gfzhiwu6412;
    }

    public void setGfzhiwu6411(Integer gfzhiwu6411) {
        this.gfzhiwu6411 = gfzhiwu6411;
    }

    public void setGfzhiwu6421(Integer gfzhiwu6421) {
        this.gfzhiwu6421 = gfzhiwu6421;
    }

    public void setGfzhiwu6422(Integer gfzhiwu6422) {
        this.gfzhiwu6422 = gfzhiwu6422;
    }

    public void setGfzhiwu6431(Integer gfzhiwu6431) {
        this.gfzhiwu6431 = gfzhiwu6431;
    }

    public void setGfzhiwu6432(Integer gfzhiwu6432) {
        this.gfzhiwu6432 = gfzhiwu6432;
    }

    public void setGfzhiwu6501(Integer gfzhiwu6501) {
        this.gfzhiwu6501 = gfzhiwu6501;
    }

    public void setGfzhiwu6502(Integer gfzhiwu6502) {
        this.gfzhiwu6502 = gfzhiwu6502;
    }

    public void setGfzhiwu6511(Integer gfzhiwu6511) {
        this.gfzhiwu6511 = gfzhiwu6511;
    }

    public void setGfzhiwu6512(Integer gfzhiwu6512) {
        this.gfzhiwu6512 = gfzhiwu6512;
    }

    public void setGfzhiwu6521(Integer gfzhiwu6521) {
        this.gfzhiwu6521 = gfzhiwu6521;
    }

    public void setGfzhiwu6522(Integer gfzhiwu6522) {
        this.gfzhiwu6522 = gfzhiwu6522;
    }

    /**
     * Besides direct calls, setGfzhiwu is the only writer of this flag, and it sets 1 for the code
     * "0110".
     */
    public void setGfzhiji0110(Integer gfzhiji0110) {
        this.gfzhiji0110 = gfzhiji0110;
    }

    /**
     * Together with the constructor, this is the only way gfzhiwu6231 changes. setGfzhiwu sets 1
     * for "6231".
     */
    public void setGfzhiwu6231(Integer gfzhiwu6231) {
        this.gfzhiwu6231 = gfzhiwu6231;
    }

    /**
     * setGfzhiwu writes this flag on every call, so a value set here survives only until the next
     * setGfzhiwu.
     */
    public void setGfzhiwuOther(Integer gfzhiwuOther) {
        this.gfzhiwuOther = gfzhiwuOther;
    }

    /**
     * The only way to give normalTimes a non-null value, since it has no default.
     */
    public void setNormalTimes(Integer normalTimes) {
        this.normalTimes = normalTimes;
    }

    /**
     * Stores the total without checking it against the mine, spouse, child and other counts.
     */
    public void setBusinessCount(Integer businessCount) {
        this.businessCount = businessCount;
    }

    /**
     * The per-relation counters are independent setters; updating one does not adjust
     * businessCount.
     */
    public void setBusinessMineCount(Integer businessMineCount) {
        this.businessMineCount = businessMineCount;
    }

    public void setBusinessSpouseCount(Integer businessSpouseCount) {
        this.businessSpouseCount = businessSpouseCount;
    }

    public void setBusinessChildCount(Integer businessChildCount) {
        this.businessChildCount = businessChildCount;
    }

    public void setBusinessOtherCount(Integer businessOtherCount) {
        this.businessOtherCount = businessOtherCount;
    }

    /**
     * Sets one half of the normalBusiness pair; the Count half must be set on its own.
     */
    public void setNormalBusinessTimes(Integer normalBusinessTimes) {
        this.normalBusinessTimes = normalBusinessTimes;
    }

    public void setNormalBusinessCount(Integer normalBusinessCount) {
        this.normalBusinessCount = normalBusinessCount;
    }

    /**
     * Each quit pair has separate Times and Count setters, so updating a pair takes two calls.
     */
    public void setQuitBusinessTimes0(Integer quitBusinessTimes0) {
        this.quitBusinessTimes0 = quitBusinessTimes0;
    }

    public void setQuitBusinessCount0(Integer quitBusinessCount0) {
        this.quitBusinessCount0 = quitBusinessCount0;
    }

    public void setQuitBusinessTimes1(Integer quitBusinessTimes1) {
        this.quitBusinessTimes1 = quitBusinessTimes1;
    }

    public void setQuitBusinessCount1(Integer quitBusinessCount1) {
        this.quitBusinessCount1 = quitBusinessCount1;
    }

    public void setQuitBusinessTimes2(Integer quitBusinessTimes2) {
        this.quitBusinessTimes2 = quitBusinessTimes2;
    }

    public void setQuitBusinessCount2(Integer quitBusinessCount2) {
        this.quitBusinessCount2 = quitBusinessCount2;
    }

    public void setQuitBusinessTimes3(Integer quitBusinessTimes3) {
        this.quitBusinessTimes3 = quitBusinessTimes3;
    }

    public void setQuitBusinessCount3(Integer quitBusinessCount3) {
        this.quitBusinessCount3 = quitBusinessCount3;
    }

    /**
     * Stores the quitOnJob Times counter unchecked; the Count counter has its own setter below.
     */
    public void setQuitOnJobTimes(Integer quitOnJobTimes) {
        this.quitOnJobTimes = quitOnJobTimes;
    }

    public void setQuitOnJobCount(Integer quitOnJobCount) {
        this.quitOnJobCount = quitOnJobCount;
    }

    /**
     * Like the other counter setters, this one accepts null, which then makes equals and hashCode
     * treat the field as absent.
     */
    public void setNotRequireTimes(Integer notRequireTimes) {
        this.notRequireTimes = notRequireTimes;
    }

    public void setNotRequireCount(Integer notRequireCount) {
        this.notRequireCount = notRequireCount;
    }

    /**
     * Compares every field pairwise through its getter and returns false at the first difference.
     * A null field equals only another null field, and non-null values use Integer.equals or
     * String.equals. Because equals and hashCode visit the same fields, equal objects always
     * produce the same hash.
     */
    public boolean equals(final Object o) {
        // The identity check returns early, so comparing an instance with itself skips all the
        // field checks.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without reaching any getter.
        if (!(o instanceof NormBusinessStatisticsUploadPojo)) return false;
        final NormBusinessStatisticsUploadPojo other = (NormBusinessStatisticsUploadPojo) o;
        // Asks the other object whether it accepts this type. A subclass that overrides canEqual
        // can refuse, which keeps equality symmetric even when the subclass adds fields.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // The ternary is the null-safe pattern used for every field. If this side is null, the
        // values differ only when the other side is non-null; otherwise equals is called on this
        // side, which cannot be null there.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$normYear = this.getNormYear();
        final Object other$normYear = other.getNormYear();
        // Integer values are compared with equals, not ==. Two separate boxes holding 2000 are
        // equal here even though == would be false outside the small-value cache.
        if (this$normYear == null ? other$normYear != null : !this$normYear.equals(other$normYear)) return false;
        final Object this$unitCode = this.getUnitCode();
        final Object other$unitCode = other.getUnitCode();
        if (this$unitCode == null ? other$unitCode != null : !this$unitCode.equals(other$unitCode)) return false;
        final Object this$unitName = this.getUnitName();
        final Object other$unitName = other.getUnitName();
        if (this$unitName == null ? other$unitName != null : !this$unitName.equals(other$unitName)) return false;
        final Object this$unitCodeUpload = this.getUnitCodeUpload();
        final Object other$unitCodeUpload = other.getUnitCodeUpload();
        if (this$unitCodeUpload == null ? other$unitCodeUpload != null : !this$unitCodeUpload.equals(other$unitCodeUpload))
            return false;
        final Object this$unitNameUpload = this.getUnitNameUpload();
        final Object other$unitNameUpload = other.getUnitNameUpload();
        if (this$unitNameUpload == null ? other$unitNameUpload != null : !this$unitNameUpload.equals(other$unitNameUpload))
            return false;
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) return false;
        final Object this$dept1 = this.getDept1();
        final Object other$dept1 = other.getDept1();
        if (this$dept1 == null ? other$dept1 != null : !this$dept1.equals(other$dept1)) return false;
        final Object this$dept2 = this.getDept2();
        final Object other$dept2 = other.getDept2();
        if (this$dept2 == null ? other$dept2 != null : !this$dept2.equals(other$dept2)) return false;
        final Object this$dept3 = this.getDept3();
        final Object other$dept3 = other.getDept3();
        if (this$dept3 == null ? other$dept3 != null : !this$dept3.equals(other$dept3)) return false;
        final Object this$dept4 = this.getDept4();
        final Object other$dept4 = other.getDept4();
        if (this$dept4 == null ? other$dept4 != null : !this$dept4.equals(other$dept4)) return false;
        final Object this$dept5 = this.getDept5();
        final Object other$dept5 = other.getDept5();
        if (this$dept5 == null ? other$dept5 != null : !this$dept5.equals(other$dept5)) return false;
        final Object this$dept6 = this.getDept6();
        final Object other$dept6 = other.getDept6();
        if (this$dept6 == null ? other$dept6 != null : !this$dept6.equals(other$dept6)) return false;
        final Object this$dept7 = this.getDept7();
        final Object other$dept7 = other.getDept7();
        if (this$dept7 == null ? other$dept7 != null : !this$dept7.equals(other$dept7)) return false;
        final Object this$dept8 = this.getDept8();
        final Object other$dept8 = other.getDept8();
        if (this$dept8 == null ? other$dept8 != null : !this$dept8.equals(other$dept8)) return false;
        final Object this$zhiwu6211 = this.getZhiwu6211();
        final Object other$zhiwu6211 = other.getZhiwu6211();
        if (this$zhiwu6211 == null ? other$zhiwu6211 != null : !this$zhiwu6211.equals(other$zhiwu6211)) return false;
        final Object this$zhiwu6212 = this.getZhiwu6212();
        final Object other$zhiwu6212 = other.getZhiwu6212();
        if (this$zhiwu6212 == null ? other$zhiwu6212 != null : !this$zhiwu6212.equals(other$zhiwu6212)) return false;
        final Object this$zhiwu6221 = this.getZhiwu6221();
        final Object other$zhiwu6221 = other.getZhiwu6221();
        if (this$zhiwu6221 == null ? other$zhiwu6221 != null : !this$zhiwu6221.equals(other$zhiwu6221)) return false;
        final Object this$zhiwu6222 = this.getZhiwu6222();
        final Object other$zhiwu6222 = other.getZhiwu6222();
        if (this$zhiwu6222 == null ? other$zhiwu6222 != null : !this$zhiwu6222.equals(other$zhiwu6222)) return false;
        final Object this$zhiji0101 = this.getZhiji0101();
        final Object other$zhiji0101 = other.getZhiji0101();
        if (this$zhiji0101 == null ? other$zhiji0101 != null : !this$zhiji0101.equals(other$zhiji0101)) return false;
        final Object this$zhiji0102 = this.getZhiji0102();
        final Object other$zhiji0102 = other.getZhiji0102();
        if (this$zhiji0102 == null ? other$zhiji0102 != null : !this$zhiji0102.equals(other$zhiji0102)) return false;
        final Object this$zhiwu6401 = this.getZhiwu6401();
        final Object other$zhiwu6401 = other.getZhiwu6401();
        if (this$zhiwu6401 == null ? other$zhiwu6401 != null : !this$zhiwu6401.equals(other$zhiwu6401)) return false;
        final Object this$zhiwu6402 = this.getZhiwu6402();
        final Object other$zhiwu6402 = other.getZhiwu6402();
        if (this$zhiwu6402 == null ? other$zhiwu6402 != null : !this$zhiwu6402.equals(other$zhiwu6402)) return false;
        final Object this$zhiwu6411 = this.getZhiwu6411();
        final Object other$zhiwu6411 = other.getZhiwu6411();
        if (this$zhiwu6411 == null ? other$zhiwu6411 != null : !this$zhiwu6411.equals(other$zhiwu6411)) return false;
        final Object this$zhiwu6421 = this.getZhiwu6421();
        final Object other$zhiwu6421 = other.getZhiwu6421();
        if (this$zhiwu6421 == null ? other$zhiwu6421 != null : !this$zhiwu6421.equals(other$zhiwu6421)) return false;
        final Object this$zhiwu6422 = this.getZhiwu6422();
        final Object other$zhiwu6422 = other.getZhiwu6422();
        if (this$zhiwu6422 == null ? other$zhiwu6422 != null : !this$zhiwu6422.equals(other$zhiwu6422)) return false;
        final Object this$zhiwu6431 = this.getZhiwu6431();
        final Object other$zhiwu6431 = other.getZhiwu6431();
        if (this$zhiwu6431 == null ? other$zhiwu6431 != null : !this$zhiwu6431.equals(other$zhiwu6431)) return false;
        final Object this$zhiwu6432 = this.getZhiwu6432();
        final Object other$zhiwu6432 = other.getZhiwu6432();
        if (this$zhiwu6432 == null ? other$zhiwu6432 != null : !this$zhiwu6432.equals(other$zhiwu6432)) return false;
        final Object this$zhiwu6501 = this.getZhiwu6501();
        final Object other$zhiwu6501 = other.getZhiwu6501();
        if (this$zhiwu6501 == null ? other$zhiwu6501 != null : !this$zhiwu6501.equals(other$zhiwu6501)) return false;
        final Object this$zhiwu6502 = this.getZhiwu6502();
        final Object other$zhiwu6502 = other.getZhiwu6502();
        if (this$zhiwu6502 == null ? other$zhiwu6502 != null : !this$zhiwu6502.equals(other$zhiwu6502)) return false;
        final Object this$zhiwu6521 = this.getZhiwu6521();
        final Object other$zhiwu6521 = other.getZhiwu6521();
        if (this$zhiwu6521 == null ? other$zhiwu6521 != null : !this$zhiwu6521.equals(other$zhiwu6521)) return false;
        final Object this$zhiwu6522 = this.getZhiwu6522();
        final Object other$zhiwu6522 = other.getZhiwu6522();
        if (this$zhiwu6522 == null ? other$zhiwu6522 != null : !this$zhiwu6522.equals(other$zhiwu6522)) return false;
        final Object this$zhiwuOther = this.getZhiwuOther();
        final Object other$zhiwuOther = other.getZhiwuOther();
        if (this$zhiwuOther == null ? other$zhiwuOther != null : !this$zhiwuOther.equals(other$zhiwuOther))
            return false;
        final Object this$gfzhiwu6211 = this.getGfzhiwu6211();
        final Object other$gfzhiwu6211 = other.getGfzhiwu6211();
        if (this$gfzhiwu6211 == null ? other$gfzhiwu6211 != null : !this$gfzhiwu6211.equals(other$gfzhiwu6211))
            return false;
        final Object this$gfzhiwu6212 = this.getGfzhiwu6212();
        final Object other$gfzhiwu6212 = other.getGfzhiwu6212();
        if (this$gfzhiwu6212 == null ? other$gfzhiwu6212 != null : !this$gfzhiwu6212.equals(other$gfzhiwu6212))
            return false;
        final Object this$gfzhiwu6221 = this.getGfzhiwu6221();
        final Object other$gfzhiwu6221 = other.getGfzhiwu6221();
        if (this$gfzhiwu6221 == null ? other$gfzhiwu6221 != null : !this$gfzhiwu6221.equals(other$gfzhiwu6221))
            return false;
        final Object this$gfzhiwu6222 = this.getGfzhiwu6222();
        final Object other$gfzhiwu6222 = other.getGfzhiwu6222();
        if (this$gfzhiwu6222 == null ? other$gfzhiwu6222 != null : !this$gfzhiwu6222.equals(other$gfzhiwu6222))
            return false;
        final Object this$gfzhiji0101 = this.getGfzhiji0101();
        final Object other$gfzhiji0101 = other.getGfzhiji0101();
        if (this$gfzhiji0101 == null ? other$gfzhiji0101 != null : !this$gfzhiji0101.equals(other$gfzhiji0101))
            return false;
        final Object this$gfzhiji0102 = this.getGfzhiji0102();
        final Object other$gfzhiji0102 = other.getGfzhiji0102();
        if (this$gfzhiji0102 == null ? other$gfzhiji0102 != null : !this$gfzhiji0102.equals(other$gfzhiji0102))
            return false;
        final Object this$gfzhiwu6401 = this.getGfzhiwu6401();
        final Object other$gfzhiwu6401 = other.getGfzhiwu6401();
        if (this$gfzhiwu6401 == null ? other$gfzhiwu6401 != null : !this$gfzhiwu6401.equals(other$gfzhiwu6401))
            return false;
        final Object this$gfzhiwu6402 = this.getGfzhiwu6402();
        final Object other$gfzhiwu6402 = other.getGfzhiwu6402();
        if (this$gfzhiwu6402 == null ? other$gfzhiwu6402 != null : !this$gfzhiwu6402.equals(other$gfzhiwu6402))
            return false;
        // 6412 is checked before 6411. The order affects only which field ends the comparison
        // first, not the result.
        final Object this$gfzhiwu6412 = this.getGfzhiwu6412();
        final Object other$gfzhiwu6412 = other.getGfzhiwu6412();
        if (this$gfzhiwu6412 == null ? other$gfzhiwu6412 != null : !this$gfzhiwu6412.equals(other$gfzhiwu6412))
            return false;
        final Object this$gfzhiwu6411 = this.getGfzhiwu6411();
        final Object other$gfzhiwu6411 = other.getGfzhiwu6411();
        if (this$gfzhiwu6411 == null ? other$gfzhiwu6411 != null : !this$gfzhiwu6411.equals(other$gfzhiwu6411))
            return false;
        final Object this$gfzhiwu6421 = this.getGfzhiwu6421();
        final Object other$gfzhiwu6421 = other.getGfzhiwu6421();
        if (this$gfzhiwu6421 == null ? other$gfzhiwu6421 != null : !this$gfzhiwu6421.equals(other$gfzhiwu6421))
            return false;
        final Object this$gfzhiwu6422 = this.getGfzhiwu6422();
        final Object other$gfzhiwu6422 = other.getGfzhiwu6422();
        if (this$gfzhiwu6422 == null ? other$gfzhiwu6422 != null : !this$gfzhiwu6422.equals(other$gfzhiwu6422))
            return false;
        final Object this$gfzhiwu6431 = this.getGfzhiwu6431();
        final Object other$gfzhiwu6431 = other.getGfzhiwu6431();
        if (this$gfzhiwu6431 == null ? other$gfzhiwu6431 != null : !this$gfzhiwu6431.equals(other$gfzhiwu6431))
            return false;
        final Object this$gfzhiwu6432 = this.getGfzhiwu6432();
        final Object other$gfzhiwu6432 = other.getGfzhiwu6432();
        if (this$gfzhiwu6432 == null ? other$gfzhiwu6432 != null : !this$gfzhiwu6432.equals(other$gfzhiwu6432))
            return false;
        final Object this$gfzhiwu6501 = this.getGfzhiwu6501();
        final Object other$gfzhiwu6501 = other.getGfzhiwu6501();
        if (this$gfzhiwu6501 == null ? other$gfzhiwu6501 != null : !this$gfzhiwu6501.equals(other$gfzhiwu6501))
            return false;
        final Object this$gfzhiwu6502 = this.getGfzhiwu6502();
        final Object other$gfzhiwu6502 = other.getGfzhiwu6502();
        if (this$gfzhiwu6502 == null ? other$gfzhiwu6502 != null : !this$gfzhiwu6502.equals(other$gfzhiwu6502))
            return false;
        final Object this$gfzhiwu6511 = this.getGfzhiwu6511();
        final Object other$gfzhiwu6511 = other.getGfzhiwu6511();
        if (this$gfzhiwu6511 == null ? other$gfzhiwu6511 != null : !this$gfzhiwu6511.equals(other$gfzhiwu6511))
            return false;
        final Object this$gfzhiwu6512 = this.getGfzhiwu6512();
        final Object other$gfzhiwu6512 = other.getGfzhiwu6512();
        if (this$gfzhiwu6512 == null ? other$gfzhiwu6512 != null : !this$gfzhiwu6512.equals(other$gfzhiwu6512))
            return false;
        final Object this$gfzhiwu6521 = this.getGfzhiwu6521();
        final Object other$gfzhiwu6521 = other.getGfzhiwu6521();
        if (this$gfzhiwu6521 == null ? other$gfzhiwu6521 != null : !this$gfzhiwu6521.equals(other$gfzhiwu6521))
            return false;
        final Object this$gfzhiwu6522 = this.getGfzhiwu6522();
        final Object other$gfzhiwu6522 = other.getGfzhiwu6522();
        if (this$gfzhiwu6522 == null ? other$gfzhiwu6522 != null : !this$gfzhiwu6522.equals(other$gfzhiwu6522))
            return false;
        final Object this$gfzhiji0110 = this.getGfzhiji0110();
        final Object other$gfzhiji0110 = other.getGfzhiji0110();
        if (this$gfzhiji0110 == null ? other$gfzhiji0110 != null : !this$gfzhiji0110.equals(other$gfzhiji0110))
            return false;
        final Object this$gfzhiwu6231 = this.getGfzhiwu6231();
        final Object other$gfzhiwu6231 = other.getGfzhiwu6231();
        if (this$gfzhiwu6231 == null ? other$gfzhiwu6231 != null : !this$gfzhiwu6231.equals(other$gfzhiwu6231))
            return false;
        final Object this$gfzhiwuOther = this.getGfzhiwuOther();
        final Object other$gfzhiwuOther = other.getGfzhiwuOther();
        if (this$gfzhiwuOther == null ? other$gfzhiwuOther != null : !this$gfzhiwuOther.equals(other$gfzhiwuOther))
            return false;
        // On two fresh instances normalTimes is null on both sides, so this check passes; it fails
        // only when one side was given a value.
        final Object this$normalTimes = this.getNormalTimes();
        final Object other$normalTimes = other.getNormalTimes();
        if (this$normalTimes == null ? other$normalTimes != null : !this$normalTimes.equals(other$normalTimes))
            return false;
        final Object this$businessCount = this.getBusinessCount();
        final Object other$businessCount = other.getBusinessCount();
        if (this$businessCount == null ? other$businessCount != null : !this$businessCount.equals(other$businessCount))
            return false;
        final Object this$businessMineCount = this.getBusinessMineCount();
        final Object other$businessMineCount = other.getBusinessMineCount();
        if (this$businessMineCount == null ? other$businessMineCount != null : !this$businessMineCount.equals(other$businessMineCount))
            return false;
        final Object this$businessSpouseCount = this.getBusinessSpouseCount();
        final Object other$businessSpouseCount = other.getBusinessSpouseCount();
        if (this$businessSpouseCount == null ? other$businessSpouseCount != null : !this$businessSpouseCount.equals(other$businessSpouseCount))
            return false;
        final Object this$businessChildCount = this.getBusinessChildCount();
        final Object other$businessChildCount = other.getBusinessChildCount();
        if (this$businessChildCount == null ? other$businessChildCount != null : !this$businessChildCount.equals(other$businessChildCount))
            return false;
        final Object this$businessOtherCount = this.getBusinessOtherCount();
        final Object other$businessOtherCount = other.getBusinessOtherCount();
        if (this$businessOtherCount == null ? other$businessOtherCount != null : !this$businessOtherCount.equals(other$businessOtherCount))
            return false;
        final Object this$normalBusinessTimes = this.getNormalBusinessTimes();
        final Object other$normalBusinessTimes = other.getNormalBusinessTimes();
        if (this$normalBusinessTimes == null ? other$normalBusinessTimes != null : !this$normalBusinessTimes.equals(other$normalBusinessTimes))
            return false;
        final Object this$normalBusinessCount = this.getNormalBusinessCount();
        final Object other$normalBusinessCount = other.getNormalBusinessCount();
        if (this$normalBusinessCount == null ? other$normalBusinessCount != null : !this$normalBusinessCount.equals(other$normalBusinessCount))
            return false;
        final Object this$quitBusinessTimes0 = this.getQuitBusinessTimes0();
        final Object other$quitBusinessTimes0 = other.getQuitBusinessTimes0();
        if (this$quitBusinessTimes0 == null ? other$quitBusinessTimes0 != null : !this$quitBusinessTimes0.equals(other$quitBusinessTimes0))
            return false;
        final Object this$quitBusinessCount0 = this.getQuitBusinessCount0();
        final Object other$quitBusinessCount0 = other.getQuitBusinessCount0();
        if (this$quitBusinessCount0 == null ? other$quitBusinessCount0 != null : !this$quitBusinessCount0.equals(other$quitBusinessCount0))
            return false;
        final Object this$quitBusinessTimes1 = this.getQuitBusinessTimes1();
        final Object other$quitBusinessTimes1 = other.getQuitBusinessTimes1();
        if (this$quitBusinessTimes1 == null ? other$quitBusinessTimes1 != null : !this$quitBusinessTimes1.equals(other$quitBusinessTimes1))
            return false;
        final Object this$quitBusinessCount1 = this.getQuitBusinessCount1();
        final Object other$quitBusinessCount1 = other.getQuitBusinessCount1();
        if (this$quitBusinessCount1 == null ? other$quitBusinessCount1 != null : !this$quitBusinessCount1.equals(other$quitBusinessCount1))
            return false;
        final Object this$quitBusinessTimes2 = this.getQuitBusinessTimes2();
        final Object other$quitBusinessTimes2 = other.getQuitBusinessTimes2();
        if (this$quitBusinessTimes2 == null ? other$quitBusinessTimes2 != null : !this$quitBusinessTimes2.equals(other$quitBusinessTimes2))
            return false;
        final Object this$quitBusinessCount2 = this.getQuitBusinessCount2();
        final Object other$quitBusinessCount2 = other.getQuitBusinessCount2();
        if (this$quitBusinessCount2 == null ? other$quitBusinessCount2 != null : !this$quitBusinessCount2.equals(other$quitBusinessCount2))
            return false;
        final Object this$quitBusinessTimes3 = this.getQuitBusinessTimes3();
        final Object other$quitBusinessTimes3 = other.getQuitBusinessTimes3();
        if (this$quitBusinessTimes3 == null ? other$quitBusinessTimes3 != null : !this$quitBusinessTimes3.equals(other$quitBusinessTimes3))
            return false;
        final Object this$quitBusinessCount3 = this.getQuitBusinessCount3();
        final Object other$quitBusinessCount3 = other.getQuitBusinessCount3();
        if (this$quitBusinessCount3 == null ? other$quitBusinessCount3 != null : !this$quitBusinessCount3.equals(other$quitBusinessCount3))
            return false;
        final Object this$quitOnJobTimes = this.getQuitOnJobTimes();
        final Object other$quitOnJobTimes = other.getQuitOnJobTimes();
        if (this$quitOnJobTimes == null ? other$quitOnJobTimes != null : !this$quitOnJobTimes.equals(other$quitOnJobTimes))
            return false;
        final Object this$quitOnJobCount = this.getQuitOnJobCount();
        final Object other$quitOnJobCount = other.getQuitOnJobCount();
        if (this$quitOnJobCount == null ? other$quitOnJobCount != null : !this$quitOnJobCount.equals(other$quitOnJobCount))
            return false;
        final Object this$notRequireTimes = this.getNotRequireTimes();
        final Object other$notRequireTimes = other.getNotRequireTimes();
        if (this$notRequireTimes == null ? other$notRequireTimes != null : !this$notRequireTimes.equals(other$notRequireTimes))
            return false;
        final Object this$notRequireCount = this.getNotRequireCount();
        final Object other$notRequireCount = other.getNotRequireCount();
        if (this$notRequireCount == null ? other$notRequireCount != null : !this$notRequireCount.equals(other$notRequireCount))
            return false;
        // Reached only after every field pair matched, including fields that are null on both
        // sides.
        return true;
    }

    /**
     * Accepts any instance of this class or a subclass. A subclass that adds fields and overrides
     * this method can keep its instances from equalling plain ones.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof NormBusinessStatisticsUploadPojo;
    }

    /**
     * Folds each field into the result as result*59 plus the field's hash, or 43 for null, in the
     * same field order as equals. Since Integer.hashCode is the int value itself, a flag of 1 adds
     * 1 at its position, and fields that are equal give equal hashes.
     */
    public int hashCode() {
        // The multiplier 59 is fixed. Changing it changes every stored or logged hash value but
        // not which objects are equal.
        final int PRIME = 59;
        // Starting at 1 instead of 0 means a leading null field still moves the result: 1 × 59 +
        // 43 = 102.
        int result = 1;
        final Object $id = this.getId();
        // Worked start for a fresh instance: id is null, so the result becomes 1 × 59 + 43 = 102.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $normYear = this.getNormYear();
        // With normYear at its default 0, the result becomes 102 × 59 + 0 = 6018, and each later
        // field multiplies by 59 again.
        result = result * PRIME + ($normYear == null ? 43 : $normYear.hashCode());
        final Object $unitCode = this.getUnitCode();
        result = result * PRIME + ($unitCode == null ? 43 : $unitCode.hashCode());
        final Object $unitName = this.getUnitName();
        result = result * PRIME + ($unitName == null ? 43 : $unitName.hashCode());
        final Object $unitCodeUpload = this.getUnitCodeUpload();
        result = result * PRIME + ($unitCodeUpload == null ? 43 : $unitCodeUpload.hashCode());
        final Object $unitNameUpload = this.getUnitNameUpload();
        result = result * PRIME + ($unitNameUpload == null ? 43 : $unitNameUpload.hashCode());
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $dept1 = this.getDept1();
        result = result * PRIME + ($dept1 == null ? 43 : $dept1.hashCode());
        final Object $dept2 = this.getDept2();
        result = result * PRIME + ($dept2 == null ? 43 : $dept2.hashCode());
        final Object $dept3 = this.getDept3();
        result = result * PRIME + ($dept3 == null ? 43 : $dept3.hashCode());
        final Object $dept4 = this.getDept4();
        result = result * PRIME + ($dept4 == null ? 43 : $dept4.hashCode());
        final Object $dept5 = this.getDept5();
        result = result * PRIME + ($dept5 == null ? 43 : $dept5.hashCode());
        final Object $dept6 = this.getDept6();
        result = result * PRIME + ($dept6 == null ? 43 : $dept6.hashCode());
        final Object $dept7 = this.getDept7();
        result = result * PRIME + ($dept7 == null ? 43 : $dept7.hashCode());
        final Object $dept8 = this.getDept8();
        result = result * PRIME + ($dept8 == null ? 43 : $dept8.hashCode());
        final Object $zhiwu6211 = this.getZhiwu6211();
        result = result * PRIME + ($zhiwu6211 == null ? 43 : $zhiwu6211.hashCode());
        final Object $zhiwu6212 = this.getZhiwu6212();
        result = result * PRIME + ($zhiwu6212 == null ? 43 : $zhiwu6212.hashCode());
        final Object $zhiwu6221 = this.getZhiwu6221();
        result = result * PRIME + ($zhiwu6221 == null ? 43 : $zhiwu6221.hashCode());
        final Object $zhiwu6222 = this.getZhiwu6222();
        result = result * PRIME + ($zhiwu6222 == null ? 43 : $zhiwu6222.hashCode());
        final Object $zhiji0101 = this.getZhiji0101();
        result = result * PRIME + ($zhiji0101 == null ? 43 : $zhiji0101.hashCode());
        final Object $zhiji0102 = this.getZhiji0102();
        result = result * PRIME + ($zhiji0102 == null ? 43 : $zhiji0102.hashCode());
        final Object $zhiwu6401 = this.getZhiwu6401();
        result = result * PRIME + ($zhiwu6401 == null ? 43 : $zhiwu6401.hashCode());
        final Object $zhiwu6402 = this.getZhiwu6402();
        result = result * PRIME + ($zhiwu6402 == null ? 43 : $zhiwu6402.hashCode());
        final Object $zhiwu6411 = this.getZhiwu6411();
        result = result * PRIME + ($zhiwu6411 == null ? 43 : $zhiwu6411.hashCode());
        final Object $zhiwu6421 = this.getZhiwu6421();
        result = result * PRIME + ($zhiwu6421 == null ? 43 : $zhiwu6421.hashCode());
        final Object $zhiwu6422 = this.getZhiwu6422();
        result = result * PRIME + ($zhiwu6422 == null ? 43 : $zhiwu6422.hashCode());
        final Object $zhiwu6431 = this.getZhiwu6431();
        result = result * PRIME + ($zhiwu6431 == null ? 43 : $zhiwu6431.hashCode());
        final Object $zhiwu6432 = this.getZhiwu6432();
        result = result * PRIME + ($zhiwu6432 == null ? 43 : $zhiwu6432.hashCode());
        final Object $zhiwu6501 = this.getZhiwu6501();
        result = result * PRIME + ($zhiwu6501 == null ? 43 : $zhiwu6501.hashCode());
        final Object $zhiwu6502 = this.getZhiwu6502();
        result = result * PRIME + ($zhiwu6502 == null ? 43 : $zhiwu6502.hashCode());
        final Object $zhiwu6521 = this.getZhiwu6521();
        result = result * PRIME + ($zhiwu6521 == null ? 43 : $zhiwu6521.hashCode());
        final Object $zhiwu6522 = this.getZhiwu6522();
        result = result * PRIME + ($zhiwu6522 == null ? 43 : $zhiwu6522.hashCode());
        final Object $zhiwuOther = this.getZhiwuOther();
        result = result * PRIME + ($zhiwuOther == null ? 43 : $zhiwuOther.hashCode());
        final Object $gfzhiwu6211 = this.getGfzhiwu6211();
        result = result * PRIME + ($gfzhiwu6211 == null ? 43 : $gfzhiwu6211.hashCode());
        final Object $gfzhiwu6212 = this.getGfzhiwu6212();
        result = result * PRIME + ($gfzhiwu6212 == null ? 43 : $gfzhiwu6212.hashCode());
        final Object $gfzhiwu6221 = this.getGfzhiwu6221();
        result = result * PRIME + ($gfzhiwu6221 == null ? 43 : $gfzhiwu6221.hashCode());
        final Object $gfzhiwu6222 = this.getGfzhiwu6222();
        result = result * PRIME + ($gfzhiwu6222 == null ? 43 : $gfzhiwu6222.hashCode());
        final Object $gfzhiji0101 = this.getGfzhiji0101();
        result = result * PRIME + ($gfzhiji0101 == null ? 43 : $gfzhiji0101.hashCode());
        final Object $gfzhiji0102 = this.getGfzhiji0102();
        result = result * PRIME + ($gfzhiji0102 == null ? 43 : $gfzhiji0102.hashCode());
        final Object $gfzhiwu6401 = this.getGfzhiwu6401();
        result = result * PRIME + ($gfzhiwu6401 == null ? 43 : $gfzhiwu6401.hashCode());
        final Object $gfzhiwu6402 = this.getGfzhiwu6402();
        result = result * PRIME + ($gfzhiwu6402 == null ? 43 : $gfzhiwu6402.hashCode());
        // Same field order as equals, including 6412 before 6411. Swapping the two lines changes
        // the hash value but not which objects get equal hashes.
        final Object $gfzhiwu6412 = this.getGfzhiwu6412();
        result = result * PRIME + ($gfzhiwu6412 == null ? 43 : $gfzhiwu6412.hashCode());
        final Object $gfzhiwu6411 = this.getGfzhiwu6411();
        result = result * PRIME + ($gfzhiwu6411 == null ? 43 : $gfzhiwu6411.hashCode());
        final Object $gfzhiwu6421 = this.getGfzhiwu6421();
        result = result * PRIME + ($gfzhiwu6421 == null ? 43 : $gfzhiwu6421.hashCode());
        final Object $gfzhiwu6422 = this.getGfzhiwu6422();
        result = result * PRIME + ($gfzhiwu6422 == null ? 43 : $gfzhiwu6422.hashCode());
        final Object $gfzhiwu6431 = this.getGfzhiwu6431();
        result = result * PRIME + ($gfzhiwu6431 == null ? 43 : $gfzhiwu6431.hashCode());
        final Object $gfzhiwu6432 = this.getGfzhiwu6432();
        result = result * PRIME + ($gfzhiwu6432 == null ? 43 : $gfzhiwu6432.hashCode());
        final Object $gfzhiwu6501 = this.getGfzhiwu6501();
        result = result * PRIME + ($gfzhiwu6501 == null ? 43 : $gfzhiwu6501.hashCode());
        final Object $gfzhiwu6502 = this.getGfzhiwu6502();
        result = result * PRIME + ($gfzhiwu6502 == null ? 43 : $gfzhiwu6502.hashCode());
        final Object $gfzhiwu6511 = this.getGfzhiwu6511();
        result = result * PRIME + ($gfzhiwu6511 == null ? 43 : $gfzhiwu6511.hashCode());
        final Object $gfzhiwu6512 = this.getGfzhiwu6512();
        result = result * PRIME + ($gfzhiwu6512 == null ? 43 : $gfzhiwu6512.hashCode());
        final Object $gfzhiwu6521 = this.getGfzhiwu6521();
        result = result * PRIME + ($gfzhiwu6521 == null ? 43 : $gfzhiwu6521.hashCode());
        final Object $gfzhiwu6522 = this.getGfzhiwu6522();
        result = result * PRIME + ($gfzhiwu6522 == null ? 43 : $gfzhiwu6522.hashCode());
        final Object $gfzhiji0110 = this.getGfzhiji0110();
        result = result * PRIME + ($gfzhiji0110 == null ? 43 : $gfzhiji0110.hashCode());
        final Object $gfzhiwu6231 = this.getGfzhiwu6231();
        result = result * PRIME + ($gfzhiwu6231 == null ? 43 : $gfzhiwu6231.hashCode());
        final Object $gfzhiwuOther = this.getGfzhiwuOther();
        result = result * PRIME + ($gfzhiwuOther == null ? 43 : $gfzhiwuOther.hashCode());
        // normalTimes is null by default, so on a fresh instance this step adds 43 instead of 0.
        final Object $normalTimes = this.getNormalTimes();
        result = result * PRIME + ($normalTimes == null ? 43 : $normalTimes.hashCode());
        final Object $businessCount = this.getBusinessCount();
        result = result * PRIME + ($businessCount == null ? 43 : $businessCount.hashCode());
        final Object $businessMineCount = this.getBusinessMineCount();
        result = result * PRIME + ($businessMineCount == null ? 43 : $businessMineCount.hashCode());
        final Object $businessSpouseCount = this.getBusinessSpouseCount();
        result = result * PRIME + ($businessSpouseCount == null ? 43 : $businessSpouseCount.hashCode());
        final Object $businessChildCount = this.getBusinessChildCount();
        result = result * PRIME + ($businessChildCount == null ? 43 : $businessChildCount.hashCode());
        final Object $businessOtherCount = this.getBusinessOtherCount();
        result = result * PRIME + ($businessOtherCount == null ? 43 : $businessOtherCount.hashCode());
        final Object $normalBusinessTimes = this.getNormalBusinessTimes();
        result = result * PRIME + ($normalBusinessTimes == null ? 43 : $normalBusinessTimes.hashCode());
        final Object $normalBusinessCount = this.getNormalBusinessCount();
        result = result * PRIME + ($normalBusinessCount == null ? 43 : $normalBusinessCount.hashCode());
        final Object $quitBusinessTimes0 = this.getQuitBusinessTimes0();
        result = result * PRIME + ($quitBusinessTimes0 == null ? 43 : $quitBusinessTimes0.hashCode());
        final Object $quitBusinessCount0 = this.getQuitBusinessCount0();
        result = result * PRIME + ($quitBusinessCount0 == null ? 43 : $quitBusinessCount0.hashCode());
        final Object $quitBusinessTimes1 = this.getQuitBusinessTimes1();
        result = result * PRIME + ($quitBusinessTimes1 == null ? 43 : $quitBusinessTimes1.hashCode());
        final Object $quitBusinessCount1 = this.getQuitBusinessCount1();
        result = result * PRIME + ($quitBusinessCount1 == null ? 43 : $quitBusinessCount1.hashCode());
        final Object $quitBusinessTimes2 = this.getQuitBusinessTimes2();
        result = result * PRIME + ($quitBusinessTimes2 == null ? 43 : $quitBusinessTimes2.hashCode());
        final Object $quitBusinessCount2 = this.getQuitBusinessCount2();
        result = result * PRIME + ($quitBusinessCount2 == null ? 43 : $quitBusinessCount2.hashCode());
        final Object $quitBusinessTimes3 = this.getQuitBusinessTimes3();
        result = result * PRIME + ($quitBusinessTimes3 == null ? 43 : $quitBusinessTimes3.hashCode());
        final Object $quitBusinessCount3 = this.getQuitBusinessCount3();
        result = result * PRIME + ($quitBusinessCount3 == null ? 43 : $quitBusinessCount3.hashCode());
        final Object $quitOnJobTimes = this.getQuitOnJobTimes();
        result = result * PRIME + ($quitOnJobTimes == null ? 43 : $quitOnJobTimes.hashCode());
        final Object $quitOnJobCount = this.getQuitOnJobCount();
        result = result * PRIME + ($quitOnJobCount == null ? 43 : $quitOnJobCount.hashCode());
        final Object $notRequireTimes = this.getNotRequireTimes();
        result = result * PRIME + ($notRequireTimes == null ? 43 : $notRequireTimes.hashCode());
        final Object $notRequireCount = this.getNotRequireCount();
        result = result * PRIME + ($notRequireCount == null ? 43 : $notRequireCount.hashCode());
        // The repeated multiplication overflows int many times over and wraps silently, as Java
        // int arithmetic does. The result is still the same for equal objects, which is all
        // hashing needs.
        return result;
    }

    /**
     * Builds one line listing every field as name=value in declaration order, except that
     * gfzhiwu6412 is printed before gfzhiwu6411. Null values, such as normalTimes on a fresh
     * instance, print as the text null, and the unit name strings appear verbatim, so the output
     * can contain whatever the caller stored.
     */
    public String toString() {
        // Uses string concatenation through the getters, so a subclass overriding a getter changes
        // what is printed here too.
        return "NormBusinessStatisticsUploadPojo(id=" + this.getId() + ", normYear=" + this.getNormYear() + ", unitCode=" + this.getUnitCode() + ", unitName=" + this.getUnitName() + ", unitCodeUpload=" + this.getUnitCodeUpload() + ", unitNameUpload=" + this.getUnitNameUpload() + ", version=" + this.getVersion() + ", dept1=" + this.getDept1() + ", dept2=" + this.getDept2() + ", dept3=" + this.getDept3() + ", dept4=" + this.getDept4() + ", dept5=" + this.getDept5() + ", dept6=" + this.getDept6() + ", dept7=" + this.getDept7() + ", dept8=" + this.getDept8() + ", zhiwu6211=" + this.getZhiwu6211() + ", zhiwu6212=" + this.getZhiwu6212() + ", zhiwu6221=" + this.getZhiwu6221() + ", zhiwu6222=" + this.getZhiwu6222() + ", zhiji0101=" + this.getZhiji0101() + ", zhiji0102=" + this.getZhiji0102() + ", zhiwu6401=" + this.getZhiwu6401() + ", zhiwu6402=" + this.getZhiwu6402() + ", zhiwu6411=" + this.getZhiwu6411() + ", zhiwu6421=" + this.getZhiwu6421() + ", zhiwu6422=" + this.getZhiwu6422() + ", zhiwu6431=" + this.getZhiwu6431() + ", zhiwu6432=" + this.getZhiwu6432() + ", zhiwu6501=" + this.getZhiwu6501() + ", zhiwu6502=" + this.getZhiwu6502() + ", zhiwu6521=" + this.getZhiwu6521() + ", zhiwu6522=" + this.getZhiwu6522() + ", zhiwuOther=" + this.getZhiwuOther() + ", gfzhiwu6211=" + this.getGfzhiwu6211() + ", gfzhiwu6212=" + this.getGfzhiwu6212() + ", gfzhiwu6221=" + this.getGfzhiwu6221() + ", gfzhiwu6222=" + this.getGfzhiwu6222() + ", gfzhiji0101=" + this.getGfzhiji0101() + ", gfzhiji0102=" + this.getGfzhiji0102() + ", gfzhiwu6401=" + this.getGfzhiwu6401() + ", gfzhiwu6402=" + this.getGfzhiwu6402() + ", gfzhiwu6412=" + this.getGfzhiwu6412() + ", gfzhiwu6411=" + this.getGfzhiwu6411() + ", gfzhiwu6421=" + this.getGfzhiwu6421() + ", gfzhiwu6422=" + this.getGfzhiwu6422() + ", gfzhiwu6431=" + this.getGfzhiwu6431() + ", gfzhiwu6432=" + this.getGfzhiwu6432() + ", gfzhiwu6501=" + this.getGfzhiwu6501() + ", gfzhiwu6502=" + this.getGfzhiwu6502() + ", gfzhiwu6511=" + this.getGfzhiwu6511() + ", gfzhiwu6512=" + this.getGfzhiwu6512() + ", gfzhiwu6521=" + this.getGfzhiwu6521() + ", gfzhiwu6522=" + this.getGfzhiwu6522() + ", gfzhiji0110=" + this.getGfzhiji0110() + ", gfzhiwu6231=" + this.getGfzhiwu6231() + ", gfzhiwuOther=" + this.getGfzhiwuOther() + ", normalTimes=" + this.getNormalTimes() + ", businessCount=" + this.getBusinessCount() + ", businessMineCount=" + this.getBusinessMineCount() + ", businessSpouseCount=" + this.getBusinessSpouseCount() + ", businessChildCount=" + this.getBusinessChildCount() + ", businessOtherCount=" + this.getBusinessOtherCount() + ", normalBusinessTimes=" + this.getNormalBusinessTimes() + ", normalBusinessCount=" + this.getNormalBusinessCount() + ", quitBusinessTimes0=" + this.getQuitBusinessTimes0() + ", quitBusinessCount0=" + this.getQuitBusinessCount0() + ", quitBusinessTimes1=" + this.getQuitBusinessTimes1() + ", quitBusinessCount1=" + this.getQuitBusinessCount1() + ", quitBusinessTimes2=" + this.getQuitBusinessTimes2() + ", quitBusinessCount2=" + this.getQuitBusinessCount2() + ", quitBusinessTimes3=" + this.getQuitBusinessTimes3() + ", quitBusinessCount3=" + this.getQuitBusinessCount3() + ", quitOnJobTimes=" + this.getQuitOnJobTimes() + ", quitOnJobCount=" + this.getQuitOnJobCount() + ", notRequireTimes=" + this.getNotRequireTimes() + ", notRequireCount=" + this.getNotRequireCount() + ")";
    }
}
