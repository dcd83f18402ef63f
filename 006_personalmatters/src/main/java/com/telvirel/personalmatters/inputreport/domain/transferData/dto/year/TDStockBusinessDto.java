/*
 * Holds one row of stock or business holding details as a mutable bean, read from and written to
 * JSON under positional keys matterInfo01 to matterInfo23 rather than under the field names. Six
 * coded fields keep the raw code given to their setters. Their getters pass that code with a type
 * flag to TranslateUtil.getCodeNameForCode and return the result. Jackson serializes through
 * getters and deserializes through setters, so JSON read in carries codes and JSON written out
 * carries whatever that lookup returns. equals, hashCode and toString all read through the
 * getters, so they see looked-up values for those six fields and stored values for the rest.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.Date;

/**
 * The class carries EncryptDBBean, and name is the only field that carries EncryptDBColumn, so
 * whatever processes these two markers sees that one field alone.
 */
@EncryptDBBean
public class TDStockBusinessDto {

    /**
     * Serialized under key matterInfo01; getName returns the stored value untouched, unlike the
     * six coded fields below.
     */
    @EncryptDBColumn
    @JsonProperty(value = "matterInfo01")
    private String name;

    /**
     * The typeFlag here is the same literal that getRelation passes to TranslateUtil; changing one
     * without the other makes the annotation and the getter name different code tables.
     */
    @TranslateAtt(typeFlag = "relation")
    @JsonProperty(value = "matterInfo02")
    private String relation;

    @JsonProperty(value = "matterInfo03")
    private String stockName;

    @JsonProperty(value = "matterInfo04")
    private String stockCode;

    /**
     * stockCapital, personalCapital and receivedCapital are boxed Double, so a missing JSON value
     * stays null; Double.equals compares bit patterns, so 0.0 and -0.0 differ while two NaN values
     * match.
     */
    @JsonProperty(value = "matterInfo05")
    private Double stockCapital;

    @JsonProperty(value = "matterInfo06")
    private Double personalCapital;

    @JsonProperty(value = "matterInfo07")
    private String stockTo;

    /**
     * Jackson formats and parses this Date with the day pattern in the Asia/Shanghai zone, so a
     * parsed value is midnight Shanghai time and the written string depends on that zone rather
     * than the server default.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value = "matterInfo08")
    private Date signDate;

    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value = "matterInfo09")
    private Date dueDate;

    @TranslateAtt(typeFlag = "normStatus")
    @JsonProperty(value = "matterInfo10")
    private String stockStandardAffirm;

    @JsonProperty(value = "matterInfo11")
    private String managerName;

    @JsonProperty(value = "matterInfo12")
    private String managerCode;

    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty(value = "matterInfo13")
    private String controllerState;

    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty(value = "matterInfo14")
    private String shareholderState;

    /**
     * paidCapital and proportion are Strings, unlike the Double amounts, so equals compares their
     * text exactly: "10" and "10.0" count as different.
     */
    @JsonProperty(value = "matterInfo15")
    private String paidCapital;

    @JsonProperty(value = "matterInfo16")
    private String proportion;

    /**
     * With the month-only pattern the day is dropped on output, and a parsed value lands on the
     * first day of that month at midnight Shanghai time; a Date set directly with a later day in
     * the same month prints the same but is not equal to a parsed one.
     */
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value = "matterInfo17")
    private Date paidDate;

    @JsonProperty(value = "matterInfo18")
    private Double receivedCapital;

    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty(value = "matterInfo19")
    private String positionState;

    @JsonProperty(value = "matterInfo20")
    private String position;

    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value = "matterInfo21")
    private Date positionDate;

    @TranslateAtt(typeFlag = "normStatus")
    @JsonProperty(value = "matterInfo22")
    private String managerStandardAffirm;

    @JsonProperty(value = "matterInfo23")
    private String detail;

    /**
     * Returns the lookup result for the stored code, not the code itself, so setRelation(x)
     * followed by getRelation() need not give back x; within this class the raw code is read only
     * from the field.
     */
    public String getRelation() {
        return TranslateUtil.getCodeNameForCode("relation",relation);
    }

    /**
     * Same pattern as getRelation but with the normStatus table, which getManagerStandardAffirm
     * also uses for its own field.
     */
    public String getStockStandardAffirm() {
        return TranslateUtil.getCodeNameForCode("normStatus",stockStandardAffirm);
    }

    /**
     * controllerState, shareholderState and positionState share the deformConfirm table, so the
     * same code stored in any of them yields the same returned text.
     */
    public String getControllerState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm",controllerState);
    }

    public String getShareholderState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm",shareholderState);
    }

    public String getPositionState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm",positionState);
    }

    public String getManagerStandardAffirm() {
        return TranslateUtil.getCodeNameForCode("normStatus",managerStandardAffirm);
    }

    public String getName() {
        return this.name;
    }

    public String getStockName() {
        return this.stockName;
    }

    public String getStockCode() {
        return this.stockCode;
    }

    public Double getStockCapital() {
        return this.stockCapital;
    }

    public Double getPersonalCapital() {
        return this.personalCapital;
    }

    public String getStockTo() {
        return this.stockTo;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this bean's
     * state, and equals and hashCode change with it.
     */
    public Date getSignDate() {
        return this.signDate;
    }

    public Date getDueDate() {
        return this.dueDate;
    }

    public String getManagerName() {
        return this.managerName;
    }

    public String getManagerCode() {
        return this.managerCode;
    }

    public String getPaidCapital() {
        return this.paidCapital;
    }

    public String getProportion() {
        return this.proportion;
    }

    public Date getPaidDate() {
        return this.paidDate;
    }

    public Double getReceivedCapital() {
        return this.receivedCapital;
    }

    public String getPosition() {
        return this.position;
    }

    public Date getPositionDate() {
        return this.positionDate;
    }

    public String getDetail() {
        return this.detail;
    }

    /**
     * Setters store the value as given with no checks; null is accepted for every field and is
     * handled by equals, hashCode and toString.
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Stores the raw code; the lookup happens only when reading through getRelation.
     */
    public void setRelation(final String relation) {
        this.relation = relation;
    }

    public void setStockName(final String stockName) {
        this.stockName = stockName;
    }

    public void setStockCode(final String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockCapital(final Double stockCapital) {
        this.stockCapital = stockCapital;
    }

    public void setPersonalCapital(final Double personalCapital) {
        this.personalCapital = personalCapital;
    }

    public void setStockTo(final String stockTo) {
        this.stockTo = stockTo;
    }

    public void setSignDate(final Date signDate) {
        this.signDate = signDate;
    }

    public void setDueDate(final Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setStockStandardAffirm(final String stockStandardAffirm) {
        this.stockStandardAffirm = stockStandardAffirm;
    }

    public void setManagerName(final String managerName) {
        this.managerName = managerName;
    }

    public void setManagerCode(final String managerCode) {
        this.managerCode = managerCode;
    }

    public void setControllerState(final String controllerState) {
        this.controllerState = controllerState;
    }

    public void setShareholderState(final String shareholderState) {
        this.shareholderState = shareholderState;
    }

    public void setPaidCapital(final String paidCapital) {
        this.paidCapital = paidCapital;
    }

    public void setProportion(final String proportion) {
        this.proportion = proportion;
    }

    public void setPaidDate(final Date paidDate) {
        this.paidDate = paidDate;
    }

    public void setReceivedCapital(final Double receivedCapital) {
        this.receivedCapital = receivedCapital;
    }

    public void setPositionState(final String positionState) {
        this.positionState = positionState;
    }

    public void setPosition(final String position) {
        this.position = position;
    }

    public void setPositionDate(final Date positionDate) {
        this.positionDate = positionDate;
    }

    public void setManagerStandardAffirm(final String managerStandardAffirm) {
        this.managerStandardAffirm = managerStandardAffirm;
    }

    public void setDetail(final String detail) {
        this.detail = detail;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch. Values
     * are read through the getters, so for the six coded fields two beans compare their looked-up
     * results and count as equal whenever the lookup returns equal values, even if the stored
     * codes differ.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference skips the whole comparison.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof TDStockBusinessDto)) return false;
        final TDStockBusinessDto other = (TDStockBusinessDto) o;
        // The reverse check lets a subclass that overrides canEqual refuse equality with a plain
        // TDStockBusinessDto, so equals stays symmetric when only one side is a subclass.
        if (!other.canEqual((Object) this)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        // Null-safe comparison: two nulls match, one null against a value does not, otherwise the
        // value's own equals decides.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        // Both sides call TranslateUtil here, so equals performs one lookup per object for each of
        // the six coded fields it reaches.
        final Object this$relation = this.getRelation();
        final Object other$relation = other.getRelation();
        if (this$relation == null ? other$relation != null : !this$relation.equals(other$relation)) return false;
        final Object this$stockName = this.getStockName();
        final Object other$stockName = other.getStockName();
        if (this$stockName == null ? other$stockName != null : !this$stockName.equals(other$stockName)) return false;
        final Object this$stockCode = this.getStockCode();
        final Object other$stockCode = other.getStockCode();
        if (this$stockCode == null ? other$stockCode != null : !this$stockCode.equals(other$stockCode)) return false;
        final Object this$stockCapital = this.getStockCapital();
        final Object other$stockCapital = other.getStockCapital();
        if (this$stockCapital == null ? other$stockCapital != null : !this$stockCapital.equals(other$stockCapital))
            return false;
        final Object this$personalCapital = this.getPersonalCapital();
        final Object other$personalCapital = other.getPersonalCapital();
        if (this$personalCapital == null ? other$personalCapital != null : !this$personalCapital.equals(other$personalCapital))
            return false;
        final Object this$stockTo = this.getStockTo();
        final Object other$stockTo = other.getStockTo();
        if (this$stockTo == null ? other$stockTo != null : !this$stockTo.equals(other$stockTo)) return false;
        // Date.equals compares millisecond instants, so two dates that format to the same day
        // string but differ in time of day are unequal.
        final Object this$signDate = this.getSignDate();
        final Object other$signDate = other.getSignDate();
        if (this$signDate == null ? other$signDate != null : !this$signDate.equals(other$signDate)) return false;
        final Object this$dueDate = this.getDueDate();
        final Object other$dueDate = other.getDueDate();
        if (this$dueDate == null ? other$dueDate != null : !this$dueDate.equals(other$dueDate)) return false;
        final Object this$stockStandardAffirm = this.getStockStandardAffirm();
        final Object other$stockStandardAffirm = other.getStockStandardAffirm();
        if (this$stockStandardAffirm == null ? other$stockStandardAffirm != null : !this$stockStandardAffirm.equals(other$stockStandardAffirm))
            return false;
        final Object this$managerName = this.getManagerName();
        final Object other$managerName = other.getManagerName();
        if (this$managerName == null ? other$managerName != null : !this$managerName.equals(other$managerName))
            return false;
        final Object this$managerCode = this.getManagerCode();
        final Object other$managerCode = other.getManagerCode();
        if (this$managerCode == null ? other$managerCode != null : !this$managerCode.equals(other$managerCode))
            return false;
        final Object this$controllerState = this.getControllerState();
        final Object other$controllerState = other.getControllerState();
        if (this$controllerState == null ? other$controllerState != null : !this$controllerState.equals(other$controllerState))
            return false;
        final Object this$shareholderState = this.getShareholderState();
        final Object other$shareholderState = other.getShareholderState();
        if (this$shareholderState == null ? other$shareholderState != null : !this$shareholderState.equals(other$shareholderState))
            return false;
        final Object this$paidCapital = this.getPaidCapital();
        final Object other$paidCapital = other.getPaidCapital();
        if (this$paidCapital == null ? other$paidCapital != null : !this$paidCapital.equals(other$paidCapital))
            return false;
        final Object this$proportion = this.getProportion();
        final Object other$proportion = other.getProportion();
        if (this$proportion == null ? other$proportion != null : !this$proportion.equals(other$proportion))
            return false;
        final Object this$paidDate = this.getPaidDate();
        final Object other$paidDate = other.getPaidDate();
        if (this$paidDate == null ? other$paidDate != null : !this$paidDate.equals(other$paidDate)) return false;
        final Object this$receivedCapital = this.getReceivedCapital();
        final Object other$receivedCapital = other.getReceivedCapital();
        if (this$receivedCapital == null ? other$receivedCapital != null : !this$receivedCapital.equals(other$receivedCapital))
            return false;
        final Object this$positionState = this.getPositionState();
        final Object other$positionState = other.getPositionState();
        if (this$positionState == null ? other$positionState != null : !this$positionState.equals(other$positionState))
            return false;
        final Object this$position = this.getPosition();
        final Object other$position = other.getPosition();
        if (this$position == null ? other$position != null : !this$position.equals(other$position)) return false;
        final Object this$positionDate = this.getPositionDate();
        final Object other$positionDate = other.getPositionDate();
        if (this$positionDate == null ? other$positionDate != null : !this$positionDate.equals(other$positionDate))
            return false;
        final Object this$managerStandardAffirm = this.getManagerStandardAffirm();
        final Object other$managerStandardAffirm = other.getManagerStandardAffirm();
        if (this$managerStandardAffirm == null ? other$managerStandardAffirm != null : !this$managerStandardAffirm.equals(other$managerStandardAffirm))
            return false;
        final Object this$detail = this.getDetail();
        final Object other$detail = other.getDetail();
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds fields would override it
     * to accept only its own type, so the check in equals rejects a plain instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TDStockBusinessDto;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 59 and adds the
        // field's hash, or 43 when the value is null; int overflow wraps around without error.
        final int PRIME = 59;
        int result = 1;
        final Object $name = this.getName();
        // For example, a null name gives 1 * 59 + 43 = 102 after this first step, and the next
        // field then starts from 102 * 59.
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $relation = this.getRelation();
        // Hashes the value returned by getRelation, the same value equals compares, so beans that
        // are equal through the lookup also share a hash.
        result = result * PRIME + ($relation == null ? 43 : $relation.hashCode());
        final Object $stockName = this.getStockName();
        result = result * PRIME + ($stockName == null ? 43 : $stockName.hashCode());
        final Object $stockCode = this.getStockCode();
        result = result * PRIME + ($stockCode == null ? 43 : $stockCode.hashCode());
        final Object $stockCapital = this.getStockCapital();
        result = result * PRIME + ($stockCapital == null ? 43 : $stockCapital.hashCode());
        final Object $personalCapital = this.getPersonalCapital();
        result = result * PRIME + ($personalCapital == null ? 43 : $personalCapital.hashCode());
        final Object $stockTo = this.getStockTo();
        result = result * PRIME + ($stockTo == null ? 43 : $stockTo.hashCode());
        final Object $signDate = this.getSignDate();
        result = result * PRIME + ($signDate == null ? 43 : $signDate.hashCode());
        final Object $dueDate = this.getDueDate();
        result = result * PRIME + ($dueDate == null ? 43 : $dueDate.hashCode());
        final Object $stockStandardAffirm = this.getStockStandardAffirm();
        result = result * PRIME + ($stockStandardAffirm == null ? 43 : $stockStandardAffirm.hashCode());
        final Object $managerName = this.getManagerName();
        result = result * PRIME + ($managerName == null ? 43 : $managerName.hashCode());
        final Object $managerCode = this.getManagerCode();
        result = result * PRIME + ($managerCode == null ? 43 : $managerCode.hashCode());
        final Object $controllerState = this.getControllerState();
        result = result * PRIME + ($controllerState == null ? 43 : $controllerState.hashCode());
        final Object $shareholderState = this.getShareholderState();
        result = result * PRIME + ($shareholderState == null ? 43 : $shareholderState.hashCode());
        final Object $paidCapital = this.getPaidCapital();
        result = result * PRIME + ($paidCapital == null ? 43 : $paidCapital.hashCode());
        final Object $proportion = this.getProportion();
        result = result * PRIME + ($proportion == null ? 43 : $proportion.hashCode());
        final Object $paidDate = this.getPaidDate();
        result = result * PRIME + ($paidDate == null ? 43 : $paidDate.hashCode());
        final Object $receivedCapital = this.getReceivedCapital();
        result = result * PRIME + ($receivedCapital == null ? 43 : $receivedCapital.hashCode());
        final Object $positionState = this.getPositionState();
        result = result * PRIME + ($positionState == null ? 43 : $positionState.hashCode());
        final Object $position = this.getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        final Object $positionDate = this.getPositionDate();
        result = result * PRIME + ($positionDate == null ? 43 : $positionDate.hashCode());
        final Object $managerStandardAffirm = this.getManagerStandardAffirm();
        result = result * PRIME + ($managerStandardAffirm == null ? 43 : $managerStandardAffirm.hashCode());
        final Object $detail = this.getDetail();
        // A field added to the class needs the same treatment in equals, hashCode and toString
        // together; otherwise equal beans could hash differently.
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Built from the getters, so the coded fields show looked-up text and dates print through
        // Date.toString in the JVM default zone, not the JSON pattern; name appears as stored.
        return "TDStockBusinessDto(name=" + this.getName() + ", relation=" + this.getRelation() + ", stockName=" + this.getStockName() + ", stockCode=" + this.getStockCode() + ", stockCapital=" + this.getStockCapital() + ", personalCapital=" + this.getPersonalCapital() + ", stockTo=" + this.getStockTo() + ", signDate=" + this.getSignDate() + ", dueDate=" + this.getDueDate() + ", stockStandardAffirm=" + this.getStockStandardAffirm() + ", managerName=" + this.getManagerName() + ", managerCode=" + this.getManagerCode() + ", controllerState=" + this.getControllerState() + ", shareholderState=" + this.getShareholderState() + ", paidCapital=" + this.getPaidCapital() + ", proportion=" + this.getProportion() + ", paidDate=" + this.getPaidDate() + ", receivedCapital=" + this.getReceivedCapital() + ", positionState=" + this.getPositionState() + ", position=" + this.getPosition() + ", positionDate=" + this.getPositionDate() + ", managerStandardAffirm=" + this.getManagerStandardAffirm() + ", detail=" + this.getDetail() + ")";
    }
}
