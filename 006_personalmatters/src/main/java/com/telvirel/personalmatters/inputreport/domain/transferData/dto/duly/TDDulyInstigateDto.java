/*
 * A data holder that Jackson maps to and from the generic JSON keys matterInfo01 to matterInfo05.
 * Setters store raw values as received. The getters for relation and instigateSituation instead
 * return what TranslateUtil builds from the stored codes. Jackson output, equals, hashCode and
 * toString all read through these getters, so they see the translated text rather than the codes.
 * The entry field never travels in JSON; it reaches output only when getInstigateSituation merges
 * it into the situation text.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import io.swagger.annotations.ApiModel;

import java.util.Date;

/**
 * <p>
 * 第一时间事项4.本人、配偶、子女及其配偶和身边工作人员遇到国（境）外势力或者人员拉拢纠缠、主动贴靠、威胁利诱、窃密、策反等情况
 * </p>
 *
 */
@EncryptDBBean
@ApiModel(value = "第一时间事项4.本人、配偶、子女及其配偶和身边工作人员遇到国（境）外势力或者人员拉拢纠缠、主动贴靠、威胁利诱、窃密、策反等情况",
        description = "第一时间事项4.本人、配偶、子女及其配偶和身边工作人员遇到国（境）外势力或者人员拉拢纠缠、主动贴靠、威胁利诱、窃密、策反等情况")
public class TDDulyInstigateDto {

    /**
     * Serialized as matterInfo01 and, unlike the other fields, marked with EncryptDBColumn. Its
     * getter returns the stored value unchanged.
     */
    @EncryptDBColumn
    @JsonProperty(value = "matterInfo01")
    private String name;

    /**
     * The typeFlag repeats the literal "relationDuly" that getRelation passes to TranslateUtil, so
     * keep the two in step when changing either. JSON input is stored here raw through
     * setRelation.
     */
    @TranslateAtt(typeFlag = "relationDuly")
    @JsonProperty(value = "matterInfo02")
    private String relation;

    /**
     * May hold several codes separated by commas, which getInstigateSituation splits on. The
     * typeFlag matches the literal its getter uses.
     */
    @TranslateAtt(typeFlag = "foreignRope")
    @JsonProperty(value = "matterInfo03")
    private String instigateSituation;

    @JsonIgnore
    private String instigateSituationEntry;

    /**
     * Read and written as a yyyy-MM-dd string in the Asia/Shanghai zone (UTC+8). Any time of day
     * is dropped on output, and an instant late in the UTC day can appear as the following
     * calendar day.
     */
    @JsonFormat(pattern="yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value = "matterInfo04")
    private Date changeDate;

    @JsonProperty(value = "matterInfo05")
    private String detail;

    /**
     * Returns what TranslateUtil gives for the stored code under the relationDuly list, not the
     * code itself. Because Jackson serializes through this getter, matterInfo02 goes out
     * translated even though it came in as a code.
     */
    public String getRelation() {
        return TranslateUtil.getCodeNameForCode("relationDuly", relation);
    }

    /**
     * Two steps in a fixed order: getCodeNameForSplit first turns the comma-separated codes into
     * names, then addEntry combines that result with the ignored entry field. The entry text is
     * never passed to getCodeNameForSplit.
     */
    public String getInstigateSituation() {
        String val = TranslateUtil.getCodeNameForSplit("foreignRope", instigateSituation, ",");
        return TranslateUtil.addEntry(val, instigateSituationEntry);
    }
    public String getName() {
        return name;
    }

    public String getInstigateSituationEntry() {
        return instigateSituationEntry;
    }

    public Date getChangeDate() {
        return changeDate;
    }

    public String getDetail() {
        return detail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setInstigateSituation(String instigateSituation) {
        this.instigateSituation = instigateSituation;
    }

    public void setInstigateSituationEntry(String instigateSituationEntry) {
        this.instigateSituationEntry = instigateSituationEntry;
    }

    public void setChangeDate(Date changeDate) {
        this.changeDate = changeDate;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Compares through the getters, so relation and instigateSituation are compared as translated
     * text. Two objects holding different codes that TranslateUtil maps to the same name are
     * equal, and every call goes through TranslateUtil again.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDDulyInstigateDto)) return false;
        TDDulyInstigateDto other = (TDDulyInstigateDto) o;
        // Calling canEqual on the other object lets a subclass that overrides it refuse equality
        // with this class, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$name = this.getName();
        Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        Object this$relation = this.getRelation();
        Object other$relation = other.getRelation();
        if (this$relation == null ? other$relation != null : !this$relation.equals(other$relation)) return false;
        Object this$instigateSituation = this.getInstigateSituation();
        Object other$instigateSituation = other.getInstigateSituation();
        if (this$instigateSituation == null ? other$instigateSituation != null : !this$instigateSituation.equals(other$instigateSituation))
            return false;
        Object this$instigateSituationEntry = this.getInstigateSituationEntry();
        Object other$instigateSituationEntry = other.getInstigateSituationEntry();
        if (this$instigateSituationEntry == null ? other$instigateSituationEntry != null : !this$instigateSituationEntry.equals(other$instigateSituationEntry))
            return false;
        Object this$changeDate = this.getChangeDate();
        Object other$changeDate = other.getChangeDate();
        if (this$changeDate == null ? other$changeDate != null : !this$changeDate.equals(other$changeDate))
            return false;
        Object this$detail = this.getDetail();
        Object other$detail = other.getDetail();
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof TDDulyInstigateDto;
    }

    /**
     * Uses the same getters as equals, so equal objects hash alike. Each field folds in as result
     * * 59 plus its hash, with 43 for null. For example, a null name gives 1*59+43 = 102, and a
     * null relation then gives 102*59+43 = 6061; later steps can overflow int, which simply wraps.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $relation = this.getRelation();
        result = result * PRIME + ($relation == null ? 43 : $relation.hashCode());
        Object $instigateSituation = this.getInstigateSituation();
        result = result * PRIME + ($instigateSituation == null ? 43 : $instigateSituation.hashCode());
        Object $instigateSituationEntry = this.getInstigateSituationEntry();
        result = result * PRIME + ($instigateSituationEntry == null ? 43 : $instigateSituationEntry.hashCode());
        Object $changeDate = this.getChangeDate();
        result = result * PRIME + ($changeDate == null ? 43 : $changeDate.hashCode());
        Object $detail = this.getDetail();
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        return result;
    }

    /**
     * Also built from getters, so it prints translated relation and situation values, and the Date
     * in its default form rather than the JSON pattern.
     */
    public String toString() {
        return "TDDulyInstigateDto(name=" + this.getName() + ", relation=" + this.getRelation() + ", instigateSituation=" + this.getInstigateSituation() + ", instigateSituationEntry=" + this.getInstigateSituationEntry() + ", changeDate=" + this.getChangeDate() + ", detail=" + this.getDetail() + ")";
    }
}
