/*
 * Holds one abroad-travel record linked to a basic-info id: travel dates, destination, cause,
 * passport details, report flags, report type and year. Every field is a String, and the accessors
 * store and return values without conversion or checks. Annotations mark the dates with a
 * yyyy-MM-dd JSON format, the cause and report type with translation type flags, and idCard with
 * the encryption column marker. equals, hashCode and toString all cover the same fifteen fields,
 * so two records are equal exactly when every field matches.
 */
package com.telvirel.personalmatters.inputreport.domain.abroad.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

/**
 * The class-level encryption marker goes with the field-level marker on idCard; idCard is the only
 * field that carries it.
 */
@EncryptDBBean
public class AbroadBasic {

    /**
     * ID
     */
    private String id;
    /**
     * 档案ID
     */
    private String basicinfoId;
    /**
     * 开始日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private String startDate;
    /**
     * 结束日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private String endDate;
    /**
     * 赴往地区
     */
    private String toArea;
    /**
     * 出国事由
     */
    @TranslateAtt(typeFlag = "abroadRsn")
    private String cause;
    /**
     * 办理因私护照单位
     */
    private String approveOrg;
    /**
     * 护照编号
     */
    private String cardNo;
    /**
     * 是否补报
     */
    private String isSupply;
    /**
     * 是否修正
     */
    private String isRevise;
    /**
     * 出国事由录入值
     */
    private String causeEntry;
    /**
     * 身份证号
     */
    @EncryptDBColumn
    private String idCard;
    /**
     * 补报时间
     */
    private String reportDate;
    /**
     * 报告类型
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    /**
     * 年度
     */
    private String year;

    /**
     * None of these getters formats or converts: startDate, endDate and reportDate come back
     * exactly as they were set.
     */
    public String getId() {
        return id;
    }

    public String getBasicinfoId() {
        return basicinfoId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getToArea() {
        return toArea;
    }

    public String getCause() {
        return cause;
    }

    public String getApproveOrg() {
        return approveOrg;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getIsSupply() {
        return isSupply;
    }

    public String getIsRevise() {
        return isRevise;
    }

    public String getCauseEntry() {
        return causeEntry;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getReportType() {
        return reportType;
    }

    public String getYear() {
        return year;
    }

    /**
     * Setters accept null and any string; nothing here checks date format, flag values or the
     * year.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setToArea(String toArea) {
        this.toArea = toArea;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setApproveOrg(String approveOrg) {
        this.approveOrg = approveOrg;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setIsSupply(String isSupply) {
        this.isSupply = isSupply;
    }

    public void setIsRevise(String isRevise) {
        this.isRevise = isRevise;
    }

    public void setCauseEntry(String causeEntry) {
        this.causeEntry = causeEntry;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Value equality over all fifteen fields, where two null fields count as equal and a null
     * never equals a non-null value.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself without comparing fields.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof AbroadBasic)) return false;
        AbroadBasic other = (AbroadBasic) o;
        // Asking the other object whether it accepts this one keeps equality symmetric. A subclass
        // that overrides canEqual to accept only its own type makes both a.equals(b) and
        // b.equals(a) false.
        if (!other.canEqual((Object) this)) return false;
        Object this$id = this.getId(), other$id = other.getId();
        // Null-safe check: the pair matches when both values are null or both are equal strings,
        // and the first mismatch ends the method.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$basicinfoId = this.getBasicinfoId(), other$basicinfoId = other.getBasicinfoId();
        if (this$basicinfoId == null ? other$basicinfoId != null : !this$basicinfoId.equals(other$basicinfoId))
            return false;
        Object this$startDate = this.getStartDate(), other$startDate = other.getStartDate();
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate)) return false;
        Object this$endDate = this.getEndDate(), other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        Object this$toArea = this.getToArea(), other$toArea = other.getToArea();
        if (this$toArea == null ? other$toArea != null : !this$toArea.equals(other$toArea)) return false;
        Object this$cause = this.getCause(), other$cause = other.getCause();
        if (this$cause == null ? other$cause != null : !this$cause.equals(other$cause)) return false;
        Object this$approveOrg = this.getApproveOrg(), other$approveOrg = other.getApproveOrg();
        if (this$approveOrg == null ? other$approveOrg != null : !this$approveOrg.equals(other$approveOrg))
            return false;
        Object this$cardNo = this.getCardNo(), other$cardNo = other.getCardNo();
        if (this$cardNo == null ? other$cardNo != null : !this$cardNo.equals(other$cardNo)) return false;
        Object this$isSupply = this.getIsSupply(), other$isSupply = other.getIsSupply();
        if (this$isSupply == null ? other$isSupply != null : !this$isSupply.equals(other$isSupply)) return false;
        Object this$isRevise = this.getIsRevise(), other$isRevise = other.getIsRevise();
        if (this$isRevise == null ? other$isRevise != null : !this$isRevise.equals(other$isRevise)) return false;
        Object this$causeEntry = this.getCauseEntry(), other$causeEntry = other.getCauseEntry();
        if (this$causeEntry == null ? other$causeEntry != null : !this$causeEntry.equals(other$causeEntry))
            return false;
        Object this$idCard = this.getIdCard(), other$idCard = other.getIdCard();
        // idCard is compared on the value currently held, so two records with the same person's
        // number held in different forms are not equal.
        if (this$idCard == null ? other$idCard != null : !this$idCard.equals(other$idCard)) return false;
        Object this$reportDate = this.getReportDate(), other$reportDate = other.getReportDate();
        if (this$reportDate == null ? other$reportDate != null : !this$reportDate.equals(other$reportDate))
            return false;
        Object this$reportType = this.getReportType(), other$reportType = other.getReportType();
        if (this$reportType == null ? other$reportType != null : !this$reportType.equals(other$reportType))
            return false;
        Object this$year = this.getYear(), other$year = other.getYear();
        if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
        return true;
    }

    /**
     * Accepts any AbroadBasic, including subclasses, unless a subclass overrides it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof AbroadBasic;
    }

    /**
     * Uses the same fields as equals, so equal objects get equal hash codes. Each step computes
     * result * 59 plus either the field's hash or 43 for null. With every field null, the first
     * step gives 1*59+43 = 102 and the second 102*59+43 = 6061. Int overflow on later fields wraps
     * silently, which is fine for hashing.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $basicinfoId = this.getBasicinfoId();
        result = result * PRIME + ($basicinfoId == null ? 43 : $basicinfoId.hashCode());
        Object $startDate = this.getStartDate();
        result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
        Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        Object $toArea = this.getToArea();
        result = result * PRIME + ($toArea == null ? 43 : $toArea.hashCode());
        Object $cause = this.getCause();
        result = result * PRIME + ($cause == null ? 43 : $cause.hashCode());
        Object $approveOrg = this.getApproveOrg();
        result = result * PRIME + ($approveOrg == null ? 43 : $approveOrg.hashCode());
        Object $cardNo = this.getCardNo();
        result = result * PRIME + ($cardNo == null ? 43 : $cardNo.hashCode());
        Object $isSupply = this.getIsSupply();
        result = result * PRIME + ($isSupply == null ? 43 : $isSupply.hashCode());
        Object $isRevise = this.getIsRevise();
        result = result * PRIME + ($isRevise == null ? 43 : $isRevise.hashCode());
        Object $causeEntry = this.getCauseEntry();
        result = result * PRIME + ($causeEntry == null ? 43 : $causeEntry.hashCode());
        Object $idCard = this.getIdCard();
        result = result * PRIME + ($idCard == null ? 43 : $idCard.hashCode());
        Object $reportDate = this.getReportDate();
        result = result * PRIME + ($reportDate == null ? 43 : $reportDate.hashCode());
        Object $reportType = this.getReportType();
        result = result * PRIME + ($reportType == null ? 43 : $reportType.hashCode());
        Object $year = this.getYear();
        result = result * PRIME + ($year == null ? 43 : $year.hashCode());
        // Because the hash depends on mutable fields, changing a field after the object is placed
        // in a HashSet or used as a HashMap key puts it in the wrong bucket.
        return result;
    }

    /**
     * Prints all fifteen fields in declaration order, with null fields shown as "null". cardNo and
     * idCard appear exactly as held.
     */
    @Override
    public String toString() {
        return "AbroadBasic(id=" + this.getId() + ", basicinfoId=" + this.getBasicinfoId() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", toArea=" + this.getToArea() + ", cause=" + this.getCause() + ", approveOrg=" + this.getApproveOrg() + ", cardNo=" + this.getCardNo() + ", isSupply=" + this.getIsSupply() + ", isRevise=" + this.getIsRevise() + ", causeEntry=" + this.getCauseEntry() + ", idCard=" + this.getIdCard() + ", reportDate=" + this.getReportDate() + ", reportType=" + this.getReportType() + ", year=" + this.getYear() + ")";
    }
}
