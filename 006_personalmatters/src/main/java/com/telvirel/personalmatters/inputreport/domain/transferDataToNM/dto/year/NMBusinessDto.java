/*
 * Holds one business-and-enterprise record for a person: identifiers, registration figures,
 * shareholding and position details, and a normalisation flag. The setters store coded fields as
 * raw codes. The getters for those fields return the TranslateUtil lookup result instead, and fold
 * a free-text entry in where one exists. Jackson fills the object through the setters and writes
 * it through the getters, so JSON output carries the looked-up text rather than the raw code.
 * equals, hashCode and toString also read every property through the getters, so they work on the
 * looked-up values too.
 */
package com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.Date;

/**
 * 经商办企业Dto
 */
@EncryptDBBean
public class NMBusinessDto {

    /**
     * 配偶ID
     */
    private String spouseId;

    /**
     * 当事人身份证号
     */
    @EncryptDBColumn
    @JsonProperty("a3601")
    private String a3601;
    /**
     * 是否配偶
     */
    @TranslateAtt(typeFlag = "relation")
    @JsonProperty("a3604a")
    private String a3604a;

    /**
     * 社会统一信用代码
     */
    @JsonProperty("creditCode")
    private String creditCode;

    /**
     * 名称
     */
    @JsonProperty("businessName")
    private String businessName;
    /**
     * 行业类型
     */
    @TranslateAtt(typeFlag = "bizType")
    @JsonProperty("businessType")
    private String businessType;
    /**
     * 其他说明
     */
    @JsonIgnore
    private String businessEntry;
    /**
     * 注册资本
     */
    @JsonProperty("registerCapital")
    private Double registerCapital;
    /**
     * 经济性质
     */
    @TranslateAtt(typeFlag = "regType")
    @JsonProperty("registerType")
    private String registerType;
    /**
     * 其他说明
     */
    @JsonIgnore
    private String registerEntry;

    /**
     * 是否股东
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty("shareholderState")
    private String shareholderState;
    /**
     * 投资金额
     */
    @JsonProperty("personalCapital")
    private Double personalCapital;
    /**
     * 持股比例
     */
    @JsonProperty("proportion")
    private Double proportion;
    /**
     * 实缴出资
     */
    @JsonProperty("receivedCapital")
    private Double receivedCapital;
    /**
     * 股份变动时间
     */
    @JsonFormat(pattern = "yyyy-MM",locale = "zh",timezone = "Asia/Shanghai")
    @JsonProperty("changeDate")
    private Date changeDate;

    /**
     * 是否有职务
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty("positionState")
    private String positionState;
    /**
     * 职务
     */
    @JsonProperty("position")
    private String position;
    /**
     * 获得时间
     */
    @JsonFormat(pattern = "yyyy-MM",locale = "zh",timezone = "Asia/Shanghai")
    @JsonProperty("positionDate")
    private Date positionDate;

    /**
     * 录入数据是否规范
     */
    @TranslateAtt(typeFlag = "normStatus")
    @JsonProperty("standardAffirm")
    private String standardAffirm;


    /**
     * 备注
     */
    @JsonProperty("remark")
    private String remark;

    /**
     * Returns what TranslateUtil.getCodeNameForCode gives for the "relation" flag and the stored
     * code, not the code itself. No getter exposes the raw a3604a, so JSON output and equals see
     * only the lookup result, while setA3604a expects the raw code.
     */
    public String getA3604a(){
        return TranslateUtil.getCodeNameForCode("relation",a3604a);
    }

    /**
     * Looks up the stored bizType code first, then passes that result and businessEntry to
     * TranslateUtil.addEntry. So addEntry receives the looked-up text, not the raw code. Because
     * the businessEntry property is JsonIgnore'd, this getter is the only way the entry text
     * reaches JSON output.
     */
    public String getBusinessType() {
        String s = TranslateUtil.getCodeNameForCode("bizType",businessType);
        return TranslateUtil.addEntry(s,businessEntry);
    }

    /**
     * Same two-step pattern as getBusinessType: the regType lookup result and registerEntry go to
     * addEntry. This makes the only path by which registerEntry appears in JSON.
     */
    public String getRegisterType() {
        String s = TranslateUtil.getCodeNameForCode("regType",registerType);
        return TranslateUtil.addEntry(s,registerEntry);
    }

    /**
     * shareholderState and positionState share the "deformConfirm" flag, so the same raw code
     * yields the same text for both properties.
     */
    public String getShareholderState(){
        return TranslateUtil.getCodeNameForCode("deformConfirm",shareholderState);
    }

    public String getPositionState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm",positionState);
    }

    /**
     * Returns the "normStatus" lookup for the stored code. As with every coded getter here, the
     * raw value cannot be read back from this object.
     */
    public String getStandardAffirm() {
        return TranslateUtil.getCodeNameForCode("normStatus",standardAffirm);
    }

    /**
     * spouseId has no JsonProperty annotation, so Jackson binds it by the getter and setter name
     * as "spouseId". It takes part in no lookup.
     */
    public String getSpouseId() {
        return spouseId;
    }

    /**
     * Returns a3601 exactly as stored, with no lookup, unlike a3604a.
     */
    public String getA3601() {
        return a3601;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    /**
     * The property is JsonIgnore'd on the field, and Jackson applies that to the whole property.
     * So this getter adds nothing to JSON, and the text only shows up folded into getBusinessType.
     */
    public String getBusinessEntry() {
        return businessEntry;
    }

    /**
     * Boxed Double, so a missing amount stays null rather than 0.0. equals compares it with
     * Double.equals, under which 0.0 and -0.0 differ and NaN equals NaN; the same holds for the
     * other three Double amounts.
     */
    public Double getRegisterCapital() {
        return registerCapital;
    }

    /**
     * Ignored by Jackson like businessEntry; its text reaches JSON only through getRegisterType.
     */
    public String getRegisterEntry() {
        return registerEntry;
    }

    public Double getPersonalCapital() {
        return personalCapital;
    }

    /**
     * Returned as stored. Nothing here relates proportion to personalCapital or registerCapital.
     */
    public Double getProportion() {
        return proportion;
    }

    public Double getReceivedCapital() {
        return receivedCapital;
    }

    /**
     * Returns the full Date. Only JSON output is cut to the "yyyy-MM" pattern in the Asia/Shanghai
     * zone, so two dates in the same month serialize alike yet still differ in equals and
     * hashCode.
     */
    public Date getChangeDate() {
        return changeDate;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Same formatting rule as changeDate: JSON keeps year and month only, while the object keeps
     * the whole instant.
     */
    public Date getPositionDate() {
        return positionDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setSpouseId(String spouseId) {
        this.spouseId = spouseId;
    }

    public void setA3601(String a3601) {
        this.a3601 = a3601;
    }

    public void setA3604a(String a3604a) {
        this.a3604a = a3604a;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * Takes a raw bizType code. Reading it back through getBusinessType gives looked-up text plus
     * any entry, so a getter-to-setter copy passes that text on, not the code.
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Still a public setter, but the property is JsonIgnore'd, so incoming JSON never fills
     * businessEntry; only code that calls this setter does.
     */
    public void setBusinessEntry(String businessEntry) {
        this.businessEntry = businessEntry;
    }

    public void setRegisterCapital(Double registerCapital) {
        this.registerCapital = registerCapital;
    }

    /**
     * Takes a raw regType code; getRegisterType returns looked-up text, not this value.
     */
    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setRegisterEntry(String registerEntry) {
        this.registerEntry = registerEntry;
    }

    /**
     * Stores the raw code; getShareholderState returns its "deformConfirm" lookup.
     */
    public void setShareholderState(String shareholderState) {
        this.shareholderState = shareholderState;
    }

    public void setPersonalCapital(Double personalCapital) {
        this.personalCapital = personalCapital;
    }

    public void setProportion(Double proportion) {
        this.proportion = proportion;
    }

    public void setReceivedCapital(Double receivedCapital) {
        this.receivedCapital = receivedCapital;
    }

    /**
     * Stores the Date unchanged. Incoming JSON for this property is parsed with the same "yyyy-MM"
     * pattern and zone.
     */
    public void setChangeDate(Date changeDate) {
        this.changeDate = changeDate;
    }

    public void setPositionState(String positionState) {
        this.positionState = positionState;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionDate(Date positionDate) {
        this.positionDate = positionDate;
    }

    /**
     * Stores the raw code; getStandardAffirm returns its "normStatus" lookup.
     */
    public void setStandardAffirm(String standardAffirm) {
        this.standardAffirm = standardAffirm;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Compares all twenty properties through their getters and returns false at the first
     * mismatch; a null matches only null. Coded getters return lookup results, so instances with
     * different raw codes that look up to the same text compare equal. businessType and
     * registerType already include their entry text, yet businessEntry and registerEntry are
     * compared again on their own.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NMBusinessDto)) return false;
        NMBusinessDto other = (NMBusinessDto) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // therefore cannot equal a plain NMBusinessDto, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        Object this$spouseId = this.getSpouseId();
        Object other$spouseId = other.getSpouseId();
        if (this$spouseId == null ? other$spouseId != null : !this$spouseId.equals(other$spouseId))
            return false;
        Object this$a3601 = this.getA3601();
        Object other$a3601 = other.getA3601();
        if (this$a3601 == null ? other$a3601 != null : !this$a3601.equals(other$a3601)) return false;
        Object this$a3604a = this.getA3604a();
        Object other$a3604a = other.getA3604a();
        if (this$a3604a == null ? other$a3604a != null : !this$a3604a.equals(other$a3604a)) return false;
        Object this$creditCode = this.getCreditCode();
        Object other$creditCode = other.getCreditCode();
        if (this$creditCode == null ? other$creditCode != null : !this$creditCode.equals(other$creditCode))
            return false;
        Object this$businessName = this.getBusinessName();
        Object other$businessName = other.getBusinessName();
        if (this$businessName == null ? other$businessName != null : !this$businessName.equals(other$businessName))
            return false;
        // Both sides run the bizType lookup and addEntry here, so every equals call repeats the
        // lookups for each coded property.
        Object this$businessType = this.getBusinessType();
        Object other$businessType = other.getBusinessType();
        if (this$businessType == null ? other$businessType != null : !this$businessType.equals(other$businessType))
            return false;
        Object this$businessEntry = this.getBusinessEntry();
        Object other$businessEntry = other.getBusinessEntry();
        if (this$businessEntry == null ? other$businessEntry != null : !this$businessEntry.equals(other$businessEntry))
            return false;
        Object this$registerCapital = this.getRegisterCapital();
        Object other$registerCapital = other.getRegisterCapital();
        if (this$registerCapital == null ? other$registerCapital != null : !this$registerCapital.equals(other$registerCapital))
            return false;
        Object this$registerType = this.getRegisterType();
        Object other$registerType = other.getRegisterType();
        if (this$registerType == null ? other$registerType != null : !this$registerType.equals(other$registerType))
            return false;
        Object this$registerEntry = this.getRegisterEntry();
        Object other$registerEntry = other.getRegisterEntry();
        if (this$registerEntry == null ? other$registerEntry != null : !this$registerEntry.equals(other$registerEntry))
            return false;
        Object this$shareholderState = this.getShareholderState();
        Object other$shareholderState = other.getShareholderState();
        if (this$shareholderState == null ? other$shareholderState != null : !this$shareholderState.equals(other$shareholderState))
            return false;
        Object this$personalCapital = this.getPersonalCapital();
        Object other$personalCapital = other.getPersonalCapital();
        if (this$personalCapital == null ? other$personalCapital != null : !this$personalCapital.equals(other$personalCapital))
            return false;
        Object this$proportion = this.getProportion();
        Object other$proportion = other.getProportion();
        if (this$proportion == null ? other$proportion != null : !this$proportion.equals(other$proportion))
            return false;
        Object this$receivedCapital = this.getReceivedCapital();
        Object other$receivedCapital = other.getReceivedCapital();
        if (this$receivedCapital == null ? other$receivedCapital != null : !this$receivedCapital.equals(other$receivedCapital))
            return false;
        Object this$changeDate = this.getChangeDate();
        Object other$changeDate = other.getChangeDate();
        if (this$changeDate == null ? other$changeDate != null : !this$changeDate.equals(other$changeDate))
            return false;
        Object this$positionState = this.getPositionState();
        Object other$positionState = other.getPositionState();
        if (this$positionState == null ? other$positionState != null : !this$positionState.equals(other$positionState))
            return false;
        Object this$position = this.getPosition();
        Object other$position = other.getPosition();
        if (this$position == null ? other$position != null : !this$position.equals(other$position))
            return false;
        Object this$positionDate = this.getPositionDate();
        Object other$positionDate = other.getPositionDate();
        if (this$positionDate == null ? other$positionDate != null : !this$positionDate.equals(other$positionDate))
            return false;
        Object this$standardAffirm = this.getStandardAffirm();
        Object other$standardAffirm = other.getStandardAffirm();
        if (this$standardAffirm == null ? other$standardAffirm != null : !this$standardAffirm.equals(other$standardAffirm))
            return false;
        Object this$remark = this.getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark))
            return false;
        return true;
    }

    /**
     * Returns true for any NMBusinessDto, including subclasses that do not override it. equals
     * relies on this hook to reject mixed-type comparisons from either side.
     */
    protected boolean canEqual(Object other) {
        return other instanceof NMBusinessDto;
    }

    /**
     * Folds each getter result into result = result * 59 + h, with 43 standing in for null. It
     * uses the same getters as equals, so equal objects hash alike. For example, two leading null
     * properties give 1*59+43 = 102, then 102*59+43 = 6061. The int arithmetic wraps silently on
     * overflow.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $spouseId = this.getSpouseId();
        result = result * PRIME + ($spouseId == null ? 43 : $spouseId.hashCode());
        Object $a3601 = this.getA3601();
        result = result * PRIME + ($a3601 == null ? 43 : $a3601.hashCode());
        Object $a3604a = this.getA3604a();
        result = result * PRIME + ($a3604a == null ? 43 : $a3604a.hashCode());
        Object $creditCode = this.getCreditCode();
        result = result * PRIME + ($creditCode == null ? 43 : $creditCode.hashCode());
        Object $businessName = this.getBusinessName();
        result = result * PRIME + ($businessName == null ? 43 : $businessName.hashCode());
        // Hashes the looked-up and entry-extended text rather than the raw code, matching what
        // equals compares.
        Object $businessType = this.getBusinessType();
        result = result * PRIME + ($businessType == null ? 43 : $businessType.hashCode());
        Object $businessEntry = this.getBusinessEntry();
        result = result * PRIME + ($businessEntry == null ? 43 : $businessEntry.hashCode());
        Object $registerCapital = this.getRegisterCapital();
        result = result * PRIME + ($registerCapital == null ? 43 : $registerCapital.hashCode());
        Object $registerType = this.getRegisterType();
        result = result * PRIME + ($registerType == null ? 43 : $registerType.hashCode());
        Object $registerEntry = this.getRegisterEntry();
        result = result * PRIME + ($registerEntry == null ? 43 : $registerEntry.hashCode());
        Object $shareholderState = this.getShareholderState();
        result = result * PRIME + ($shareholderState == null ? 43 : $shareholderState.hashCode());
        Object $personalCapital = this.getPersonalCapital();
        result = result * PRIME + ($personalCapital == null ? 43 : $personalCapital.hashCode());
        Object $proportion = this.getProportion();
        result = result * PRIME + ($proportion == null ? 43 : $proportion.hashCode());
        Object $receivedCapital = this.getReceivedCapital();
        result = result * PRIME + ($receivedCapital == null ? 43 : $receivedCapital.hashCode());
        Object $changeDate = this.getChangeDate();
        result = result * PRIME + ($changeDate == null ? 43 : $changeDate.hashCode());
        Object $positionState = this.getPositionState();
        result = result * PRIME + ($positionState == null ? 43 : $positionState.hashCode());
        Object $position = this.getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        Object $positionDate = this.getPositionDate();
        result = result * PRIME + ($positionDate == null ? 43 : $positionDate.hashCode());
        Object $standardAffirm = this.getStandardAffirm();
        result = result * PRIME + ($standardAffirm == null ? 43 : $standardAffirm.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }

    /**
     * Builds the text from the getters, so coded fields appear as lookup results, and
     * businessEntry and registerEntry appear both inside their type and again on their own. Each
     * call runs every lookup.
     */
    @Override
    public String toString() {
        return "NMBusinessDto(spouseId=" + this.getSpouseId() + ", a3601=" + this.getA3601() + ", a3604a=" + this.getA3604a() + ", creditCode=" + this.getCreditCode() + ", businessName=" + this.getBusinessName() + ", businessType=" + this.getBusinessType() + ", businessEntry=" + this.getBusinessEntry() + ", registerCapital=" + this.getRegisterCapital() + ", registerType=" + this.getRegisterType() + ", registerEntry=" + this.getRegisterEntry() + ", shareholderState=" + this.getShareholderState() + ", personalCapital=" + this.getPersonalCapital() + ", proportion=" + this.getProportion() + ", receivedCapital=" + this.getReceivedCapital() + ", changeDate=" + this.getChangeDate() + ", positionState=" + this.getPositionState() + ", position=" + this.getPosition() + ", positionDate=" + this.getPositionDate() + ", standardAffirm=" + this.getStandardAffirm() + ", remark=" + this.getRemark() + ")";
    }
}
