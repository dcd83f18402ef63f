/*
 * Mutable holder for four int tallies and one BigDecimal capital amount, with value-based equals,
 * hashCode and toString over all five fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto;

import java.math.BigDecimal;

public class BusinessCompareDto {
    private int number;
    /**
     * Starts at BigDecimal.ZERO so a new instance can add to it without a null check, but
     * setCapital can still store null, which equals and hashCode both tolerate.
     */
    private BigDecimal capital = BigDecimal.ZERO;
    private int count;
    private int positionNum;
    private int positionCount;

    public int getNumber() {
        return this.number;
    }

    public BigDecimal getCapital() {
        return this.capital;
    }

    public int getCount() {
        return this.count;
    }

    public int getPositionNum() {
        return this.positionNum;
    }

    public int getPositionCount() {
        return this.positionCount;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setCapital(BigDecimal capital) {
        this.capital = capital;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPositionNum(int positionNum) {
        this.positionNum = positionNum;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BusinessCompareDto)) return false;
        final BusinessCompareDto other = (BusinessCompareDto) o;
        // The other side's canEqual is asked too, so a subclass that narrows canEqual cannot be
        // equal to a plain instance, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        if (this.getNumber() != other.getNumber()) return false;
        final Object this$capital = this.getCapital();
        final Object other$capital = other.getCapital();
        // BigDecimal.equals also compares scale, so capitals of 1.0 and 1.00 make two objects
        // unequal even though their values match.
        if (this$capital == null ? other$capital != null : !this$capital.equals(other$capital)) return false;
        if (this.getCount() != other.getCount()) return false;
        if (this.getPositionNum() != other.getPositionNum()) return false;
        if (this.getPositionCount() != other.getPositionCount()) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof BusinessCompareDto;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Each field folds in as result * 59 + part, and int overflow simply wraps. For example,
        // with every int field 0 and capital null, the steps are 59, 3524 (null adds 43), 207916,
        // 12267044, then 723755596.
        result = result * PRIME + this.getNumber();
        final Object $capital = this.getCapital();
        result = result * PRIME + ($capital == null ? 43 : $capital.hashCode());
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getPositionNum();
        result = result * PRIME + this.getPositionCount();
        return result;
    }

    /**
     * Lists fields in declaration order and prints capital through BigDecimal.toString, so a null
     * capital appears as "null".
     */
    public String toString() {
        return "BusinessCompareDto(number=" + this.getNumber() + ", capital=" + this.getCapital() + ", count=" + this.getCount() + ", positionNum=" + this.getPositionNum() + ", positionCount=" + this.getPositionCount() + ")";
    }
}
