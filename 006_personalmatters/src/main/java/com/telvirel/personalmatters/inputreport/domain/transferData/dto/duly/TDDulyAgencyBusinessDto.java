/*
 * Holds one record about an agency or business: a person's name and relation, licence and
 * registration details, a category and a mode of operation (each with a free-text extra), capital
 * and share figures, position details, a compliance status and notes. Jackson maps these to the
 * generic keys matterInfo01 to matterInfo19. Setters store raw codes. Six getters return, instead
 * of their field, the result of TranslateUtil.getCodeNameForCode for a type key. Two of those six
 * then append an extra text field through TranslateUtil.addEntry. Jackson output, equals, hashCode
 * and toString all read through getters, so they see the translated and combined values. The two
 * extra-text fields carry @JsonIgnore, so they must be filled in by code before the combining
 * getters are read.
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

@EncryptDBBean
@ApiModel(value = "7-2.配偶、子女及其配偶开办的有偿社会中介和法律服务机构情况或者从事有偿社会中介和法律服务的机构情况",
        description = "7-2.配偶、子女及其配偶开办的有偿社会中介和法律服务机构情况或者从事有偿社会中介和法律服务的机构情况")
public class TDDulyAgencyBusinessDto {

    //（配偶、子女及其配偶）姓名
    @EncryptDBColumn
    @JsonProperty("matterInfo01")
    private String name;

    //机构的所有人或投资人的关系
    @TranslateAtt(typeFlag = "relation")
    @JsonProperty("matterInfo02")
    private String relation;

    //1.执业证（或备案登记）名称
    @JsonProperty("matterInfo03")
    private String practiceName;

    //2.执业证（或备案登记）号码
    @JsonProperty("matterInfo04")
    private String practiceCode;

    //3.工商注册（或登记）机构名称
    @JsonProperty("matterInfo05")
    private String businessName;

    //4.工商注册（或登记）机构的社会信用代码
    @JsonProperty("matterInfo06")
    private String creditCode;

    //5.机构类别
    @TranslateAtt(typeFlag = "agencyType")
    @JsonProperty("matterInfo07")
    private String agencyType;

    //5-1.其他机构类别
    @JsonIgnore
    private String agencyEntry;

    //6.注册资本
    @JsonProperty("matterInfo08")
    private String registerCapital;

    //7.经营方式
    @TranslateAtt(typeFlag = "operationType")
    @JsonProperty("matterInfo09")
    private String operationType;

    //7-1.其他经营方式
    @JsonIgnore
    private String operationEntry;

    //8.股份的情况
    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty("matterInfo10")
    private String shareholderState;

    //8-1.（本人）出资额
    @JsonProperty("matterInfo11")
    private String personalCapital;

    //8-2.（本人）占投资总额的比例
    @JsonProperty("matterInfo12")
    private String proportion;

    //8-3.（本人）实缴出资额
    @JsonProperty("matterInfo13")
    private String receivedCapital;

    //8-4.变更时间
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo14")
    private Date changeDate;

    //9.职务
    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty("matterInfo15")
    private String positionState;

    //9-1.（本人）担任的职务
    @JsonProperty("matterInfo16")
    private String position;

    //9-2.（本人）任职时间
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo17")
    private Date entryDate;

    //10.规范情况
    @TranslateAtt(typeFlag = "normStatus")
    @JsonProperty("matterInfo18")
    private String standardAffirm;

    //11.其他需说明的问题
    @JsonProperty("matterInfo19")
    private String detail;

    // ----------------------属性自定义get方法进行翻译---------------------------

    public String getRelation() {
        // The stored relation code goes out as the lookup result under the "relation" key.
        // setRelation stores the incoming value unchanged, so a JSON round trip does not return
        // the same value.
        return TranslateUtil.getCodeNameForCode("relation", relation);
    }

    public String getAgencyType() {
        // Translation happens first. The free-text agencyEntry is then combined with the result,
        // so matterInfo07 depends on two fields, and only one of them is visible to Jackson.
        String value = TranslateUtil.getCodeNameForCode("agencyType", agencyType);
        // agencyEntry is ignored by Jackson, so it is never read from JSON. It only reaches the
        // output here, after setAgencyEntry has been called by code.
        return TranslateUtil.addEntry(value, agencyEntry);
    }

    public String getOperationType() {
        // Same two-step pattern as getAgencyType: the "operationType" lookup first, then
        // operationEntry combined through addEntry to form matterInfo09.
        String value = TranslateUtil.getCodeNameForCode("operationType", operationType);
        return TranslateUtil.addEntry(value, operationEntry);
    }

    public String getShareholderState() {
        // shareholderState and positionState share the "deformConfirm" type key, so the same
        // stored code yields the same text in matterInfo10 and matterInfo15.
        return TranslateUtil.getCodeNameForCode("deformConfirm", shareholderState);
    }

    public String getPositionState() {
        // Uses the same "deformConfirm" lookup as getShareholderState, but for the position flag.
        return TranslateUtil.getCodeNameForCode("deformConfirm", positionState);
    }

    public String getStandardAffirm() {
        // Translated under the "normStatus" key for matterInfo18.
        return TranslateUtil.getCodeNameForCode("normStatus", standardAffirm);
    }

    public String getName() {
        // Returns the field as stored, with no translation. Whatever the @EncryptDBColumn
        // processing leaves in the field is what this getter, equals, hashCode and toString see.
        return name;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public String getPracticeCode() {
        return practiceCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getAgencyEntry() {
        // Jackson ignores this property because the field carries @JsonIgnore. Its value is used
        // by getAgencyType and also compared on its own in equals and hashCode.
        return agencyEntry;
    }

    public String getRegisterCapital() {
        return registerCapital;
    }

    public String getOperationEntry() {
        // Like agencyEntry, this getter is hidden from Jackson. It feeds getOperationType.
        return operationEntry;
    }

    public String getPersonalCapital() {
        return personalCapital;
    }

    public String getProportion() {
        return proportion;
    }

    public String getReceivedCapital() {
        return receivedCapital;
    }

    public Date getChangeDate() {
        // Unlike the translated getters, this returns the Date itself. The yyyy-MM-dd form applies
        // only to Jackson output, not to toString.
        return changeDate;
    }

    public String getPosition() {
        return position;
    }

    public Date getEntryDate() {
        return entryDate;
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

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public void setPracticeCode(String practiceCode) {
        this.practiceCode = practiceCode;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setAgencyType(String agencyType) {
        // Stores the raw code. Reading it back through getAgencyType returns the translated text
        // with agencyEntry appended, not this value.
        this.agencyType = agencyType;
    }

    public void setAgencyEntry(String agencyEntry) {
        // The only way to fill this field, since JSON input skips it. Set it before getAgencyType
        // is read, or the extra text is not included.
        this.agencyEntry = agencyEntry;
    }

    public void setRegisterCapital(String registerCapital) {
        this.registerCapital = registerCapital;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setOperationEntry(String operationEntry) {
        // The only way to fill this field, since JSON input skips it. Set it before
        // getOperationType is read.
        this.operationEntry = operationEntry;
    }

    public void setShareholderState(String shareholderState) {
        this.shareholderState = shareholderState;
    }

    public void setPersonalCapital(String personalCapital) {
        this.personalCapital = personalCapital;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setReceivedCapital(String receivedCapital) {
        this.receivedCapital = receivedCapital;
    }

    public void setChangeDate(Date changeDate) {
        this.changeDate = changeDate;
    }

    public void setPositionState(String positionState) {
        this.positionState = positionState;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public void setStandardAffirm(String standardAffirm) {
        this.standardAffirm = standardAffirm;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDDulyAgencyBusinessDto)) return false;
        final TDDulyAgencyBusinessDto other = (TDDulyAgencyBusinessDto) o;
        // The other object must also accept this one through canEqual. This keeps equals symmetric
        // when a subclass narrows canEqual. Fields are then compared in declaration order through
        // their getters, and the first mismatch returns false.
        if (!other.canEqual((Object) this)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$relation = this.getRelation();
        final Object other$relation = other.getRelation();
        if (this$relation == null ? other$relation != null : !this$relation.equals(other$relation)) return false;
        final Object this$practiceName = this.getPracticeName();
        final Object other$practiceName = other.getPracticeName();
        if (this$practiceName == null ? other$practiceName != null : !this$practiceName.equals(other$practiceName))
            return false;
        final Object this$practiceCode = this.getPracticeCode();
        final Object other$practiceCode = other.getPracticeCode();
        if (this$practiceCode == null ? other$practiceCode != null : !this$practiceCode.equals(other$practiceCode))
            return false;
        final Object this$businessName = this.getBusinessName();
        final Object other$businessName = other.getBusinessName();
        if (this$businessName == null ? other$businessName != null : !this$businessName.equals(other$businessName))
            return false;
        final Object this$creditCode = this.getCreditCode();
        final Object other$creditCode = other.getCreditCode();
        if (this$creditCode == null ? other$creditCode != null : !this$creditCode.equals(other$creditCode))
            return false;
        // This compares the combined translated text, and agencyEntry is compared again below. So
        // a change to agencyEntry alone still shows up both here and there.
        final Object this$agencyType = this.getAgencyType();
        final Object other$agencyType = other.getAgencyType();
        if (this$agencyType == null ? other$agencyType != null : !this$agencyType.equals(other$agencyType))
            return false;
        final Object this$agencyEntry = this.getAgencyEntry();
        final Object other$agencyEntry = other.getAgencyEntry();
        if (this$agencyEntry == null ? other$agencyEntry != null : !this$agencyEntry.equals(other$agencyEntry))
            return false;
        final Object this$registerCapital = this.getRegisterCapital();
        final Object other$registerCapital = other.getRegisterCapital();
        if (this$registerCapital == null ? other$registerCapital != null : !this$registerCapital.equals(other$registerCapital))
            return false;
        final Object this$operationType = this.getOperationType();
        final Object other$operationType = other.getOperationType();
        if (this$operationType == null ? other$operationType != null : !this$operationType.equals(other$operationType))
            return false;
        final Object this$operationEntry = this.getOperationEntry();
        final Object other$operationEntry = other.getOperationEntry();
        if (this$operationEntry == null ? other$operationEntry != null : !this$operationEntry.equals(other$operationEntry))
            return false;
        final Object this$shareholderState = this.getShareholderState();
        final Object other$shareholderState = other.getShareholderState();
        // Translated values are compared. Two different stored codes that map to the same
        // "deformConfirm" text count as equal.
        if (this$shareholderState == null ? other$shareholderState != null : !this$shareholderState.equals(other$shareholderState))
            return false;
        final Object this$personalCapital = this.getPersonalCapital();
        final Object other$personalCapital = other.getPersonalCapital();
        if (this$personalCapital == null ? other$personalCapital != null : !this$personalCapital.equals(other$personalCapital))
            return false;
        final Object this$proportion = this.getProportion();
        final Object other$proportion = other.getProportion();
        if (this$proportion == null ? other$proportion != null : !this$proportion.equals(other$proportion))
            return false;
        final Object this$receivedCapital = this.getReceivedCapital();
        final Object other$receivedCapital = other.getReceivedCapital();
        if (this$receivedCapital == null ? other$receivedCapital != null : !this$receivedCapital.equals(other$receivedCapital))
            return false;
        final Object this$changeDate = this.getChangeDate();
        final Object other$changeDate = other.getChangeDate();
        if (this$changeDate == null ? other$changeDate != null : !this$changeDate.equals(other$changeDate))
            return false;
        final Object this$positionState = this.getPositionState();
        final Object other$positionState = other.getPositionState();
        if (this$positionState == null ? other$positionState != null : !this$positionState.equals(other$positionState))
            return false;
        final Object this$position = this.getPosition();
        final Object other$position = other.getPosition();
        if (this$position == null ? other$position != null : !this$position.equals(other$position)) return false;
        final Object this$entryDate = this.getEntryDate();
        final Object other$entryDate = other.getEntryDate();
        if (this$entryDate == null ? other$entryDate != null : !this$entryDate.equals(other$entryDate)) return false;
        final Object this$standardAffirm = this.getStandardAffirm();
        final Object other$standardAffirm = other.getStandardAffirm();
        if (this$standardAffirm == null ? other$standardAffirm != null : !this$standardAffirm.equals(other$standardAffirm))
            return false;
        final Object this$detail = this.getDetail();
        final Object other$detail = other.getDetail();
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        // Subclasses that add state can narrow this test.
        return other instanceof TDDulyAgencyBusinessDto;
    }

    @Override
    public int hashCode() {
        // Each of the 21 getter results is folded in with multiplier 59, and a null counts as 43.
        // For example, a null name makes the first step 1 * 59 + 43 = 102. The int product wraps
        // on overflow. Because translated getters are used here as in equals, equal objects get
        // equal hashes. Each call also repeats every TranslateUtil lookup.
        final int PRIME = 59;
        int result = 1;
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $relation = this.getRelation();
        result = result * PRIME + ($relation == null ? 43 : $relation.hashCode());
        final Object $practiceName = this.getPracticeName();
        result = result * PRIME + ($practiceName == null ? 43 : $practiceName.hashCode());
        final Object $practiceCode = this.getPracticeCode();
        result = result * PRIME + ($practiceCode == null ? 43 : $practiceCode.hashCode());
        final Object $businessName = this.getBusinessName();
        result = result * PRIME + ($businessName == null ? 43 : $businessName.hashCode());
        final Object $creditCode = this.getCreditCode();
        result = result * PRIME + ($creditCode == null ? 43 : $creditCode.hashCode());
        // Hashes the combined value from getAgencyType, the same value equals compares.
        final Object $agencyType = this.getAgencyType();
        result = result * PRIME + ($agencyType == null ? 43 : $agencyType.hashCode());
        final Object $agencyEntry = this.getAgencyEntry();
        result = result * PRIME + ($agencyEntry == null ? 43 : $agencyEntry.hashCode());
        final Object $registerCapital = this.getRegisterCapital();
        result = result * PRIME + ($registerCapital == null ? 43 : $registerCapital.hashCode());
        final Object $operationType = this.getOperationType();
        result = result * PRIME + ($operationType == null ? 43 : $operationType.hashCode());
        final Object $operationEntry = this.getOperationEntry();
        result = result * PRIME + ($operationEntry == null ? 43 : $operationEntry.hashCode());
        final Object $shareholderState = this.getShareholderState();
        result = result * PRIME + ($shareholderState == null ? 43 : $shareholderState.hashCode());
        final Object $personalCapital = this.getPersonalCapital();
        result = result * PRIME + ($personalCapital == null ? 43 : $personalCapital.hashCode());
        final Object $proportion = this.getProportion();
        result = result * PRIME + ($proportion == null ? 43 : $proportion.hashCode());
        final Object $receivedCapital = this.getReceivedCapital();
        result = result * PRIME + ($receivedCapital == null ? 43 : $receivedCapital.hashCode());
        final Object $changeDate = this.getChangeDate();
        result = result * PRIME + ($changeDate == null ? 43 : $changeDate.hashCode());
        final Object $positionState = this.getPositionState();
        result = result * PRIME + ($positionState == null ? 43 : $positionState.hashCode());
        final Object $position = this.getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        final Object $entryDate = this.getEntryDate();
        result = result * PRIME + ($entryDate == null ? 43 : $entryDate.hashCode());
        final Object $standardAffirm = this.getStandardAffirm();
        result = result * PRIME + ($standardAffirm == null ? 43 : $standardAffirm.hashCode());
        final Object $detail = this.getDetail();
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Built from the getters, so coded fields show their translated text. agencyType and
        // operationType show their combined text, and the two extra-text fields are printed again
        // on their own.
        return "TDDulyAgencyBusinessDto(name=" + this.getName() + ", relation=" + this.getRelation() + ", practiceName=" + this.getPracticeName() + ", practiceCode=" + this.getPracticeCode() + ", businessName=" + this.getBusinessName() + ", creditCode=" + this.getCreditCode() + ", agencyType=" + this.getAgencyType() + ", agencyEntry=" + this.getAgencyEntry() + ", registerCapital=" + this.getRegisterCapital() + ", operationType=" + this.getOperationType() + ", operationEntry=" + this.getOperationEntry() + ", shareholderState=" + this.getShareholderState() + ", personalCapital=" + this.getPersonalCapital() + ", proportion=" + this.getProportion() + ", receivedCapital=" + this.getReceivedCapital() + ", changeDate=" + this.getChangeDate() + ", positionState=" + this.getPositionState() + ", position=" + this.getPosition() + ", entryDate=" + this.getEntryDate() + ", standardAffirm=" + this.getStandardAffirm() + ", detail=" + this.getDetail() + ")";
    }
}
