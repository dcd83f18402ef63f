/*
 * Holds one family member's filter values for the personal report table, adding identity fields
 * and asset amounts to what StaFilterConditionPojo holds. Thirteen fields get their accessors from
 * Lombok's @Getter and @Setter, and the other twenty have hand-written accessors that store and
 * return the reference as given. The hand-written equals, hashCode and toString read only those
 * twenty fields, through their getters, and never call the superclass versions. The Lombok-backed
 * fields and inherited state therefore play no part in equality, hashing or the printed form.
 * Nothing is validated or defaulted, so every field declared here starts as null until a setter
 * runs.
 */
package com.telvirel.personalmatters.inputreport.domain.filterCondition.dto;

import com.telvirel.personalmatters.inputreport.domain.filterCondition.pojo.StaFilterConditionPojo;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

//个人报告表筛选的Dto
public class StaFilterConditionDto extends StaFilterConditionPojo {

    //家庭人ID
    private String basicinfoId;
    //姓名
    private String a0101;
    //与报告人关系
    private String a0184;
    //是否持有因公护照
    @Getter @Setter
    private Integer hasAbroadNo;
    //是否持有因私证件
    @Getter @Setter
    private Integer hasPassportNo;
    //出国（境）定居情况
    @Getter @Setter
    private String emigrateType;
    //驻外情况
    @Getter @Setter
    private String stationedAbroadType;
    //婚姻情况
    @Getter @Setter
    private String presentState;
    //健康状况
    @Getter @Setter
    private String bodyStatus;
    //工资总额
    @Getter @Setter
    private BigDecimal salaryTotal;
    //劳务收入总额
    @Getter @Setter
    private BigDecimal incomeTotal;
    //房产套数
    @Getter @Setter
    private Integer houseTotal;
    //房产面积
    @Getter @Setter
    private BigDecimal houseArea;
    //福利房套数
    @Getter @Setter
    private Integer welfareHouseCount;
    //首套房套数
    @Getter @Setter
    private Integer firstHouseTotal;
    //经商办企业出资总额
    @Getter @Setter
    private BigDecimal businessTotal;
    //房产总计
    private BigDecimal housePrice;
    //股票和债券和其中本人+配偶+未成
    private BigDecimal stockTotal;
    /**
     * Each live-prefixed amount is declared right after the total it sits beside and follows it in
     * equals, hashCode and toString. No code here links the two values, so a live amount larger
     * than its total is stored exactly as given.
     */
    private BigDecimal liveStockTotal;
    //基金和其中本人+配偶+未成
    private BigDecimal fundTotal;
    /**
     * Null means the amount was never set. A null here and a BigDecimal zero in another instance
     * make equals return false, because the null-safe check treats exactly one null as a mismatch.
     */
    private BigDecimal liveFundTotal;
    //保险和其中本人+配偶+未成
    private BigDecimal insuranceTotal;
    /**
     * BigDecimal keeps decimal amounts exact, but equality here uses BigDecimal.equals, which also
     * compares scale. Two DTOs holding 100.0 and 100.00 for this field are therefore unequal, even
     * though compareTo would rank the values the same.
     */
    private BigDecimal liveInsuranceTotal;
    //境外购房和其中本人+配偶+未成
    private BigDecimal overseasHousePrice;
    /**
     * There are eight total/live pairs, running from stockTotal down to overseasDepositTotal. The
     * overseas pairs are handled exactly like the domestic ones; no method here treats overseas
     * amounts differently.
     */
    private BigDecimal liveOverseasHousePrice;
    //境外投资_股票和其中本人+配偶+未成
    private BigDecimal overseasStockTotal;
    private BigDecimal liveOverseasStockTotal;
    //境外投资_基金和其中本人+配偶+未成
    private BigDecimal overseasFundTotal;
    private BigDecimal liveOverseasFundTotal;
    //境外投资_保险和其中本人+配偶+未成
    private BigDecimal overseasInsuranceTotal;
    private BigDecimal liveOverseasInsuranceTotal;
    //境外存款和其中本人+配偶+未成
    private BigDecimal overseasDepositTotal;
    /**
     * This is the last field that equals, hashCode and toString read, and all three read their
     * fields in this declaration order.
     */
    private BigDecimal liveOverseasDepositTotal;

    /**
     * These accessors are hand-written rather than generated. Because equals, hashCode and
     * toString call the getters instead of reading the fields, a subclass that overrides a getter
     * changes what those three methods compare, hash and print.
     */
    public String getBasicinfoId() {
        return basicinfoId;
    }

    public String getA0101() {
        return a0101;
    }

    public String getA0184() {
        return a0184;
    }

    /**
     * Unlike the eight amounts declared after it, housePrice has no live-prefixed companion.
     */
    public BigDecimal getHousePrice() {
        return housePrice;
    }

    public BigDecimal getStockTotal() {
        return stockTotal;
    }

    public BigDecimal getLiveStockTotal() {
        return liveStockTotal;
    }

    public BigDecimal getFundTotal() {
        return fundTotal;
    }

    public BigDecimal getLiveFundTotal() {
        return liveFundTotal;
    }

    public BigDecimal getInsuranceTotal() {
        return insuranceTotal;
    }

    public BigDecimal getLiveInsuranceTotal() {
        return liveInsuranceTotal;
    }

    public BigDecimal getOverseasHousePrice() {
        return overseasHousePrice;
    }

    public BigDecimal getLiveOverseasHousePrice() {
        return liveOverseasHousePrice;
    }

    public BigDecimal getOverseasStockTotal() {
        return overseasStockTotal;
    }

    public BigDecimal getLiveOverseasStockTotal() {
        return liveOverseasStockTotal;
    }

    public BigDecimal getOverseasFundTotal() {
        return overseasFundTotal;
    }

    public BigDecimal getLiveOverseasFundTotal() {
        return liveOverseasFundTotal;
    }

    public BigDecimal getOverseasInsuranceTotal() {
        return overseasInsuranceTotal;
    }

    public BigDecimal getLiveOverseasInsuranceTotal() {
        return liveOverseasInsuranceTotal;
    }

    public BigDecimal getOverseasDepositTotal() {
        return overseasDepositTotal;
    }

    public BigDecimal getLiveOverseasDepositTotal() {
        return liveOverseasDepositTotal;
    }

    /**
     * Setters assign without any check. Changing one of the twenty compared fields while the
     * object sits in a HashSet, or serves as a HashMap key, changes its hashCode, so later lookups
     * in that collection no longer find it.
     */
    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
    }

    public void setA0101(String a0101) {
        this.a0101 = a0101;
    }

    public void setA0184(String a0184) {
        this.a0184 = a0184;
    }

    public void setHousePrice(BigDecimal housePrice) {
        this.housePrice = housePrice;
    }

    public void setStockTotal(BigDecimal stockTotal) {
        this.stockTotal = stockTotal;
    }

    public void setLiveStockTotal(BigDecimal liveStockTotal) {
        this.liveStockTotal = liveStockTotal;
    }

    public void setFundTotal(BigDecimal fundTotal) {
        this.fundTotal = fundTotal;
    }

    public void setLiveFundTotal(BigDecimal liveFundTotal) {
        this.liveFundTotal = liveFundTotal;
    }

    public void setInsuranceTotal(BigDecimal insuranceTotal) {
        this.insuranceTotal = insuranceTotal;
    }

    public void setLiveInsuranceTotal(BigDecimal liveInsuranceTotal) {
        this.liveInsuranceTotal = liveInsuranceTotal;
    }

    public void setOverseasHousePrice(BigDecimal overseasHousePrice) {
        this.overseasHousePrice = overseasHousePrice;
    }

    public void setLiveOverseasHousePrice(BigDecimal liveOverseasHousePrice) {
        this.liveOverseasHousePrice = liveOverseasHousePrice;
    }

    public void setOverseasStockTotal(BigDecimal overseasStockTotal) {
        this.overseasStockTotal = overseasStockTotal;
    }

    public void setLiveOverseasStockTotal(BigDecimal liveOverseasStockTotal) {
        this.liveOverseasStockTotal = liveOverseasStockTotal;
    }

    public void setOverseasFundTotal(BigDecimal overseasFundTotal) {
        this.overseasFundTotal = overseasFundTotal;
    }

    public void setLiveOverseasFundTotal(BigDecimal liveOverseasFundTotal) {
        this.liveOverseasFundTotal = liveOverseasFundTotal;
    }

    public void setOverseasInsuranceTotal(BigDecimal overseasInsuranceTotal) {
        this.overseasInsuranceTotal = overseasInsuranceTotal;
    }

    public void setLiveOverseasInsuranceTotal(BigDecimal liveOverseasInsuranceTotal) {
        this.liveOverseasInsuranceTotal = liveOverseasInsuranceTotal;
    }

    public void setOverseasDepositTotal(BigDecimal overseasDepositTotal) {
        this.overseasDepositTotal = overseasDepositTotal;
    }

    public void setLiveOverseasDepositTotal(BigDecimal liveOverseasDepositTotal) {
        this.liveOverseasDepositTotal = liveOverseasDepositTotal;
    }

    /**
     * Returns true at once for the same reference and false for anything that is not this type,
     * including null. It then compares the twenty fields one by one in declaration order and
     * returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StaFilterConditionDto)) return false;
        final StaFilterConditionDto other = (StaFilterConditionDto) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type thus refuses equality from either side, which keeps equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$basicinfoId = this.getBasicinfoId();
        final Object other$basicinfoId = other.getBasicinfoId();
        // The rule is null-safe: both values null counts as a match and exactly one null as a
        // mismatch. Otherwise String.equals decides, and it is case-sensitive, so differing letter
        // case or trailing spaces make the objects unequal.
        if (this$basicinfoId == null ? other$basicinfoId != null : !this$basicinfoId.equals(other$basicinfoId))
            return false;
        final Object this$a0101 = this.getA0101();
        final Object other$a0101 = other.getA0101();
        if (this$a0101 == null ? other$a0101 != null : !this$a0101.equals(other$a0101)) return false;
        final Object this$a0184 = this.getA0184();
        final Object other$a0184 = other.getA0184();
        if (this$a0184 == null ? other$a0184 != null : !this$a0184.equals(other$a0184)) return false;
        final Object this$housePrice = this.getHousePrice();
        final Object other$housePrice = other.getHousePrice();
        // From here on every value is a BigDecimal, so scale matters. For example, 5.0 against
        // 5.00 fails this test and equals returns false.
        if (this$housePrice == null ? other$housePrice != null : !this$housePrice.equals(other$housePrice))
            return false;
        final Object this$stockTotal = this.getStockTotal();
        final Object other$stockTotal = other.getStockTotal();
        if (this$stockTotal == null ? other$stockTotal != null : !this$stockTotal.equals(other$stockTotal))
            return false;
        final Object this$liveStockTotal = this.getLiveStockTotal();
        final Object other$liveStockTotal = other.getLiveStockTotal();
        if (this$liveStockTotal == null ? other$liveStockTotal != null : !this$liveStockTotal.equals(other$liveStockTotal))
            return false;
        final Object this$fundTotal = this.getFundTotal();
        final Object other$fundTotal = other.getFundTotal();
        if (this$fundTotal == null ? other$fundTotal != null : !this$fundTotal.equals(other$fundTotal))
            return false;
        final Object this$liveFundTotal = this.getLiveFundTotal();
        final Object other$liveFundTotal = other.getLiveFundTotal();
        if (this$liveFundTotal == null ? other$liveFundTotal != null : !this$liveFundTotal.equals(other$liveFundTotal))
            return false;
        final Object this$insuranceTotal = this.getInsuranceTotal();
        final Object other$insuranceTotal = other.getInsuranceTotal();
        if (this$insuranceTotal == null ? other$insuranceTotal != null : !this$insuranceTotal.equals(other$insuranceTotal))
            return false;
        final Object this$liveInsuranceTotal = this.getLiveInsuranceTotal();
        final Object other$liveInsuranceTotal = other.getLiveInsuranceTotal();
        if (this$liveInsuranceTotal == null ? other$liveInsuranceTotal != null : !this$liveInsuranceTotal.equals(other$liveInsuranceTotal))
            return false;
        final Object this$overseasHousePrice = this.getOverseasHousePrice();
        final Object other$overseasHousePrice = other.getOverseasHousePrice();
        if (this$overseasHousePrice == null ? other$overseasHousePrice != null : !this$overseasHousePrice.equals(other$overseasHousePrice))
            return false;
        final Object this$liveOverseasHousePrice = this.getLiveOverseasHousePrice();
        final Object other$liveOverseasHousePrice = other.getLiveOverseasHousePrice();
        if (this$liveOverseasHousePrice == null ? other$liveOverseasHousePrice != null : !this$liveOverseasHousePrice.equals(other$liveOverseasHousePrice))
            return false;
        final Object this$overseasStockTotal = this.getOverseasStockTotal();
        final Object other$overseasStockTotal = other.getOverseasStockTotal();
        if (this$overseasStockTotal == null ? other$overseasStockTotal != null : !this$overseasStockTotal.equals(other$overseasStockTotal))
            return false;
        final Object this$liveOverseasStockTotal = this.getLiveOverseasStockTotal();
        final Object other$liveOverseasStockTotal = other.getLiveOverseasStockTotal();
        if (this$liveOverseasStockTotal == null ? other$liveOverseasStockTotal != null : !this$liveOverseasStockTotal.equals(other$liveOverseasStockTotal))
            return false;
        final Object this$overseasFundTotal = this.getOverseasFundTotal();
        final Object other$overseasFundTotal = other.getOverseasFundTotal();
        if (this$overseasFundTotal == null ? other$overseasFundTotal != null : !this$overseasFundTotal.equals(other$overseasFundTotal))
            return false;
        final Object this$liveOverseasFundTotal = this.getLiveOverseasFundTotal();
        final Object other$liveOverseasFundTotal = other.getLiveOverseasFundTotal();
        if (this$liveOverseasFundTotal == null ? other$liveOverseasFundTotal != null : !this$liveOverseasFundTotal.equals(other$liveOverseasFundTotal))
            return false;
        final Object this$overseasInsuranceTotal = this.getOverseasInsuranceTotal();
        final Object other$overseasInsuranceTotal = other.getOverseasInsuranceTotal();
        if (this$overseasInsuranceTotal == null ? other$overseasInsuranceTotal != null : !this$overseasInsuranceTotal.equals(other$overseasInsuranceTotal))
            return false;
        final Object this$liveOverseasInsuranceTotal = this.getLiveOverseasInsuranceTotal();
        final Object other$liveOverseasInsuranceTotal = other.getLiveOverseasInsuranceTotal();
        if (this$liveOverseasInsuranceTotal == null ? other$liveOverseasInsuranceTotal != null : !this$liveOverseasInsuranceTotal.equals(other$liveOverseasInsuranceTotal))
            return false;
        final Object this$overseasDepositTotal = this.getOverseasDepositTotal();
        final Object other$overseasDepositTotal = other.getOverseasDepositTotal();
        if (this$overseasDepositTotal == null ? other$overseasDepositTotal != null : !this$overseasDepositTotal.equals(other$overseasDepositTotal))
            return false;
        final Object this$liveOverseasDepositTotal = this.getLiveOverseasDepositTotal();
        final Object other$liveOverseasDepositTotal = other.getLiveOverseasDepositTotal();
        if (this$liveOverseasDepositTotal == null ? other$liveOverseasDepositTotal != null : !this$liveOverseasDepositTotal.equals(other$liveOverseasDepositTotal))
            return false;
        // This point is reached only when all twenty compared fields match. Lombok-backed fields
        // such as salaryTotal or houseArea may still differ between the two objects.
        return true;
    }

    /**
     * Accepts any instance of this class or of a subclass. It is the hook equals calls on the
     * other object, and a subclass with extra compared fields narrows it for its own type.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof StaFilterConditionDto;
    }

    /**
     * Folds the same twenty fields as equals, in the same order, so objects that equals calls
     * equal always get the same hash. Each step multiplies the running value by 59 and adds the
     * field's hash, or 43 when the field is null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $basicinfoId = this.getBasicinfoId();
        // Worked trace with every field null: 1*59+43 gives 102, then 102*59+43 gives 6061, and so
        // on for twenty steps. Java int multiplication wraps silently on overflow, so large
        // intermediate values never throw.
        result = result * PRIME + ($basicinfoId == null ? 43 : $basicinfoId.hashCode());
        final Object $a0101 = this.getA0101();
        result = result * PRIME + ($a0101 == null ? 43 : $a0101.hashCode());
        final Object $a0184 = this.getA0184();
        result = result * PRIME + ($a0184 == null ? 43 : $a0184.hashCode());
        final Object $housePrice = this.getHousePrice();
        // BigDecimal.hashCode depends on scale as well as value, so 100.0 and 100.00 usually hash
        // differently. This matches equals, which treats them as unequal.
        result = result * PRIME + ($housePrice == null ? 43 : $housePrice.hashCode());
        final Object $stockTotal = this.getStockTotal();
        result = result * PRIME + ($stockTotal == null ? 43 : $stockTotal.hashCode());
        final Object $liveStockTotal = this.getLiveStockTotal();
        result = result * PRIME + ($liveStockTotal == null ? 43 : $liveStockTotal.hashCode());
        final Object $fundTotal = this.getFundTotal();
        result = result * PRIME + ($fundTotal == null ? 43 : $fundTotal.hashCode());
        final Object $liveFundTotal = this.getLiveFundTotal();
        result = result * PRIME + ($liveFundTotal == null ? 43 : $liveFundTotal.hashCode());
        final Object $insuranceTotal = this.getInsuranceTotal();
        result = result * PRIME + ($insuranceTotal == null ? 43 : $insuranceTotal.hashCode());
        final Object $liveInsuranceTotal = this.getLiveInsuranceTotal();
        result = result * PRIME + ($liveInsuranceTotal == null ? 43 : $liveInsuranceTotal.hashCode());
        final Object $overseasHousePrice = this.getOverseasHousePrice();
        result = result * PRIME + ($overseasHousePrice == null ? 43 : $overseasHousePrice.hashCode());
        final Object $liveOverseasHousePrice = this.getLiveOverseasHousePrice();
        result = result * PRIME + ($liveOverseasHousePrice == null ? 43 : $liveOverseasHousePrice.hashCode());
        final Object $overseasStockTotal = this.getOverseasStockTotal();
        result = result * PRIME + ($overseasStockTotal == null ? 43 : $overseasStockTotal.hashCode());
        final Object $liveOverseasStockTotal = this.getLiveOverseasStockTotal();
        result = result * PRIME + ($liveOverseasStockTotal == null ? 43 : $liveOverseasStockTotal.hashCode());
        final Object $overseasFundTotal = this.getOverseasFundTotal();
        result = result * PRIME + ($overseasFundTotal == null ? 43 : $overseasFundTotal.hashCode());
        final Object $liveOverseasFundTotal = this.getLiveOverseasFundTotal();
        result = result * PRIME + ($liveOverseasFundTotal == null ? 43 : $liveOverseasFundTotal.hashCode());
        final Object $overseasInsuranceTotal = this.getOverseasInsuranceTotal();
        result = result * PRIME + ($overseasInsuranceTotal == null ? 43 : $overseasInsuranceTotal.hashCode());
        final Object $liveOverseasInsuranceTotal = this.getLiveOverseasInsuranceTotal();
        result = result * PRIME + ($liveOverseasInsuranceTotal == null ? 43 : $liveOverseasInsuranceTotal.hashCode());
        final Object $overseasDepositTotal = this.getOverseasDepositTotal();
        result = result * PRIME + ($overseasDepositTotal == null ? 43 : $overseasDepositTotal.hashCode());
        final Object $liveOverseasDepositTotal = this.getLiveOverseasDepositTotal();
        result = result * PRIME + ($liveOverseasDepositTotal == null ? 43 : $liveOverseasDepositTotal.hashCode());
        // The result depends only on the twenty compared fields. Two objects that differ only in
        // Lombok-backed fields, such as houseTotal, get the same hash.
        return result;
    }

    @Override
    public String toString() {
        // Concatenates the twenty compared fields in declaration order, and a null field prints as
        // the text null. BigDecimal amounts go through BigDecimal.toString, which can switch to
        // exponent notation for some scales. The thirteen Lombok-backed fields and inherited
        // values do not appear in the output.
        return "StaFilterConditionDto(basicinfoId=" + this.getBasicinfoId() + ", a0101=" + this.getA0101() + ", a0184=" + this.getA0184() + ", housePrice=" + this.getHousePrice() + ", stockTotal=" + this.getStockTotal() + ", liveStockTotal=" + this.getLiveStockTotal() + ", fundTotal=" + this.getFundTotal() + ", liveFundTotal=" + this.getLiveFundTotal() + ", insuranceTotal=" + this.getInsuranceTotal() + ", liveInsuranceTotal=" + this.getLiveInsuranceTotal() + ", overseasHousePrice=" + this.getOverseasHousePrice() + ", liveOverseasHousePrice=" + this.getLiveOverseasHousePrice() + ", overseasStockTotal=" + this.getOverseasStockTotal() + ", liveOverseasStockTotal=" + this.getLiveOverseasStockTotal() + ", overseasFundTotal=" + this.getOverseasFundTotal() + ", liveOverseasFundTotal=" + this.getLiveOverseasFundTotal() + ", overseasInsuranceTotal=" + this.getOverseasInsuranceTotal() + ", liveOverseasInsuranceTotal=" + this.getLiveOverseasInsuranceTotal() + ", overseasDepositTotal=" + this.getOverseasDepositTotal() + ", liveOverseasDepositTotal=" + this.getLiveOverseasDepositTotal() + ")";
    }
}
