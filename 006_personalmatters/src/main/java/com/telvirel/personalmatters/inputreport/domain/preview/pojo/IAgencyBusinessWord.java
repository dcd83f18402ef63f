/*
 * Holds one agency business record as flat strings and turns three coded selections into extra
 * marker fields. setAgencyType, setOperationType and setStandardAffirm each store the raw code,
 * then use the reflective setter helper to call the setter named by a prefix plus that code, so a
 * code of 03 also fills agencyType03 and a code of 1 also fills normStatus1. The two entry getters
 * return a whitespace placeholder for blank text. equals, hashCode and toString all read through
 * the getters, so they see that placeholder rather than the stored null or blank value.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.lang.reflect.Method;

import org.apache.commons.lang3.StringUtils;

@EncryptDBBean
public class IAgencyBusinessWord {
    @EncryptDBColumn
    private String name;
    /**
     * Every field is a String, including dates, capital amounts and ratios, so this class parses
     * and range-checks nothing and keeps each value exactly as given.
     */
    private String practiceName;
    //执业证书号码
    private String practiceCode;
    //工商信息注册号
    private String businessName;
    //统一社会信用代码
    private String creditCode;
    //成立日期
    private String establishDate;
    //经营范围
    private String operateScope;
    //所在地区
    private String region;
    //经营场所
    private String operatePlace;
    //成立类型
    private String agencyType;
    //成立类型选项
    private String agencyType01;
    /**
     * Slots 01 to 08 change only through their own setters, which setAgencyType reaches by name
     * for a two-digit code such as 02; a code like 2 or 09 names no existing setter, and then no
     * slot is filled.
     */
    private String agencyType02;
    private String agencyType03;
    private String agencyType04;
    private String agencyType05;
    private String agencyType06;
    private String agencyType07;
    private String agencyType08;
    //法律组织形式
    private String operationType;
    /**
     * setOperationType fills one of these four slots the same way, and only the exact codes 01 to
     * 04 match a setter.
     */
    private String operationType01;
    private String operationType02;
    private String operationType03;
    private String operationType04;
    //注册资本（万元）
    private String registerCapital;
    //是否持股
    private String shareholderState;
    //个人出资（万元）
    private String personalCapital;
    //本人投资比例
    private String proportion;
    //实际变更资本日期
    private String changeDate;
    //是否任职
    private String  positionState;
    //担任职务
    private String  position;
    //任职日期
    private String entryDate;
    //未清偿投资关联利益情形
    private String interestState;
    //情形描述
    private String detail;
    //实缴出资时间
    private String receivedCapital;
    //经商事主体公示信息证实
    private String standardAffirm;
    //机构备注信息
    private String agencyEntry;
    //经营备注信息
    private String operationEntry;

    //情况复核 审核状态
    private String normStatus0;
    /**
     * setStandardAffirm fills normStatus0, normStatus1 or normStatus2 for the one-character codes
     * 0, 1 and 2; these names have no leading zero, so a code of 01 finds no setter.
     */
    private String normStatus1;
    private String normStatus2;

    /**
     * Stores the code, then writes the same string into the matching status field: for 2 the
     * helper builds NormStatus2, finds setNormStatus2 and stores 2 in normStatus2. Nothing resets
     * the other status fields, so calling with 1 and then 2 leaves normStatus1 as 1 and
     * normStatus2 as 2.
     */
    public void setStandardAffirm(String standardAffirm) {
        this.standardAffirm = standardAffirm;
        // There is no empty check on this path, so an empty code builds setNormStatus and a null
        // code builds setNormStatusnull. Neither method exists, the helper only prints the lookup
        // exception, and all three status fields keep their values.
        setter(this, "NormStatus" + standardAffirm, standardAffirm, String.class);
    }

    /**
     * The raw code is stored first, so agencyType holds it even when no slot matches. A later call
     * with another code marks a second slot, and slots marked by earlier calls keep their values.
     */
    public void setAgencyType(String agencyType) {
        this.agencyType = agencyType;
        // Only the empty string skips the reflective step. A null code still passes this test
        // because equals on the literal returns false for null, so it builds AgencyTypenull; that
        // lookup fails and the failure is only printed.
        if (!"".equals(agencyType)) {
            // For a code of 05 the helper calls setAgencyType05, and agencyType05 then holds the
            // code 05 itself.
            setter(this, "AgencyType" + agencyType, agencyType, String.class);
        }
    }


    /**
     * Uses the same pattern over the four operationType slots: the raw code goes into
     * operationType, and a non-empty code such as 03 also sets operationType03 to 03.
     */
    public void setOperationType(String operationType) {
        this.operationType = operationType;
        // An empty code leaves all four slots unchanged, and slots set by earlier calls are not
        // cleared by later ones.
        if (!"".equals(operationType)) {
            setter(this, "OperationType" + operationType, operationType, String.class);
        }
    }

    // Invokes the setter named "set" + att on obj via reflection
    public static void setter(Object obj, String att, String value, Class clazz) {
        // Any exception from the lookup or the call is caught here, so the caller never sees a
        // failure and the target field just stays as it was.
        try {
            // getMethod finds only public methods and needs the parameter types to match clazz
            // exactly, so String.class matches the one-argument String setters of this class. The
            // attribute name is capitalised first, so normStatus1 and NormStatus1 both lead to
            // setNormStatus1.
            Method method = obj.getClass().getMethod("set" + initUpperStr(att), clazz);
            // value is passed as the only argument. An exception thrown inside the target setter
            // arrives wrapped in an InvocationTargetException and is handled by the same catch.
            method.invoke(obj, value);
        } catch (Exception e) {
            // The stack trace is printed to standard error and the method returns normally.
            e.printStackTrace();
        }
    }

    /**
     * Upper-cases only the first character and keeps the rest, so normStatus2 becomes NormStatus2.
     * The input must be non-null and at least one character long, because substring(0, 1) throws
     * on an empty string; setter's callers in this class always pass a prefixed name, so they
     * never hit that case.
     */
    public static String initUpperStr(String old) {
        return old.substring(0, 1).toUpperCase() + old.substring(1);
    }


    /**
     * Returns the stored text only when it has a non-whitespace character. For null, empty or
     * whitespace-only text it returns a fixed placeholder of four U+3000 characters and one ASCII
     * space, so callers never get null here.
     */
    public String getAgencyEntry() {
        return StringUtils.isNotBlank(agencyEntry) ? agencyEntry : "\u3000\u3000\u3000\u3000 ";
    }

    /**
     * Follows the same rule, but the placeholder is three U+3000 characters with no trailing ASCII
     * space, so the two placeholders are five and three characters long.
     */
    public String getOperationEntry() {
        return StringUtils.isNotBlank(operationEntry) ? operationEntry : "\u3000\u3000\u3000";
    }



    /**
     * These getters return fields exactly as stored, null included; only the two entry getters
     * above substitute a placeholder.
     */
    public String getName() {
        return this.name;
    }

    public String getPracticeName() {
        return this.practiceName;
    }

    public String getPracticeCode() {
        return this.practiceCode;
    }

    public String getBusinessName() {
        return this.businessName;
    }

    public String getCreditCode() {
        return this.creditCode;
    }

    public String getEstablishDate() {
        return this.establishDate;
    }

    public String getOperateScope() {
        return this.operateScope;
    }

    public String getRegion() {
        return this.region;
    }

    public String getOperatePlace() {
        return this.operatePlace;
    }

    /**
     * Returns the last raw code given to setAgencyType, which may match no slot, so it can
     * disagree with the marked agencyType01 to agencyType08 slots.
     */
    public String getAgencyType() {
        return this.agencyType;
    }

    public String getAgencyType01() {
        return this.agencyType01;
    }

    public String getAgencyType02() {
        return this.agencyType02;
    }

    public String getAgencyType03() {
        return this.agencyType03;
    }

    public String getAgencyType04() {
        return this.agencyType04;
    }

    public String getAgencyType05() {
        return this.agencyType05;
    }

    public String getAgencyType06() {
        return this.agencyType06;
    }

    public String getAgencyType07() {
        return this.agencyType07;
    }

    public String getAgencyType08() {
        return this.agencyType08;
    }

    public String getOperationType() {
        return this.operationType;
    }

    public String getOperationType01() {
        return this.operationType01;
    }

    public String getOperationType02() {
        return this.operationType02;
    }

    public String getOperationType03() {
        return this.operationType03;
    }

    public String getOperationType04() {
        return this.operationType04;
    }

    public String getRegisterCapital() {
        return this.registerCapital;
    }

    public String getShareholderState() {
        return this.shareholderState;
    }

    public String getPersonalCapital() {
        return this.personalCapital;
    }

    public String getProportion() {
        return this.proportion;
    }

    public String getChangeDate() {
        return this.changeDate;
    }

    public String getPositionState() {
        return this.positionState;
    }

    public String getPosition() {
        return this.position;
    }

    public String getEntryDate() {
        return this.entryDate;
    }

    public String getInterestState() {
        return this.interestState;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getReceivedCapital() {
        return this.receivedCapital;
    }

    public String getStandardAffirm() {
        return this.standardAffirm;
    }

    public String getNormStatus0() {
        return this.normStatus0;
    }

    public String getNormStatus1() {
        return this.normStatus1;
    }

    public String getNormStatus2() {
        return this.normStatus2;
    }

    /**
     * These setters store the argument as given; only the three code setters near the top also
     * write a second field.
     */
    public void setName(String name) {
        this.name = name;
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

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    public void setOperateScope(String operateScope) {
        this.operateScope = operateScope;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setOperatePlace(String operatePlace) {
        this.operatePlace = operatePlace;
    }

    /**
     * Each slot setter must stay public and keep its exact name, because setAgencyType reaches it
     * only through getMethod. A renamed setter would no longer be found, and that failure is only
     * printed.
     */
    public void setAgencyType01(String agencyType01) {
        this.agencyType01 = agencyType01;
    }

    public void setAgencyType02(String agencyType02) {
        this.agencyType02 = agencyType02;
    }

    public void setAgencyType03(String agencyType03) {
        this.agencyType03 = agencyType03;
    }

    public void setAgencyType04(String agencyType04) {
        this.agencyType04 = agencyType04;
    }

    public void setAgencyType05(String agencyType05) {
        this.agencyType05 = agencyType05;
    }

    public void setAgencyType06(String agencyType06) {
        this.agencyType06 = agencyType06;
    }

    public void setAgencyType07(String agencyType07) {
        this.agencyType07 = agencyType07;
    }

    public void setAgencyType08(String agencyType08) {
        this.agencyType08 = agencyType08;
    }

    public void setOperationType01(String operationType01) {
        this.operationType01 = operationType01;
    }

    public void setOperationType02(String operationType02) {
        this.operationType02 = operationType02;
    }

    public void setOperationType03(String operationType03) {
        this.operationType03 = operationType03;
    }

    public void setOperationType04(String operationType04) {
        this.operationType04 = operationType04;
    }

    public void setRegisterCapital(String registerCapital) {
        this.registerCapital = registerCapital;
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

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public void setPositionState(String positionState) {
        this.positionState = positionState;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setInterestState(String interestState) {
        this.interestState = interestState;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setReceivedCapital(String receivedCapital) {
        this.receivedCapital = receivedCapital;
    }

    public void setAgencyEntry(String agencyEntry) {
        this.agencyEntry = agencyEntry;
    }

    public void setOperationEntry(String operationEntry) {
        this.operationEntry = operationEntry;
    }

    /**
     * These three setters are the reflective targets of setStandardAffirm, so their names must
     * stay normStatus followed by a single digit.
     */
    public void setNormStatus0(String normStatus0) {
        this.normStatus0 = normStatus0;
    }

    public void setNormStatus1(String normStatus1) {
        this.normStatus1 = normStatus1;
    }

    public void setNormStatus2(String normStatus2) {
        this.normStatus2 = normStatus2;
    }

    /**
     * Two records are equal when all 40 values match pairwise, with null equal only to null and
     * other values compared by String.equals. Values are read through the getters, so a record
     * whose agencyEntry is null equals one whose agencyEntry is empty or all ASCII spaces.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IAgencyBusinessWord)) return false;
        final IAgencyBusinessWord other = (IAgencyBusinessWord) o;
        // A subclass that overrides canEqual to accept only its own type makes this test fail from
        // either side, which keeps equality symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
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
        final Object this$establishDate = this.getEstablishDate();
        final Object other$establishDate = other.getEstablishDate();
        if (this$establishDate == null ? other$establishDate != null : !this$establishDate.equals(other$establishDate))
            return false;
        final Object this$operateScope = this.getOperateScope();
        final Object other$operateScope = other.getOperateScope();
        if (this$operateScope == null ? other$operateScope != null : !this$operateScope.equals(other$operateScope))
            return false;
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
        final Object this$operatePlace = this.getOperatePlace();
        final Object other$operatePlace = other.getOperatePlace();
        if (this$operatePlace == null ? other$operatePlace != null : !this$operatePlace.equals(other$operatePlace))
            return false;
        final Object this$agencyType = this.getAgencyType();
        final Object other$agencyType = other.getAgencyType();
        if (this$agencyType == null ? other$agencyType != null : !this$agencyType.equals(other$agencyType))
            return false;
        final Object this$agencyType01 = this.getAgencyType01();
        final Object other$agencyType01 = other.getAgencyType01();
        if (this$agencyType01 == null ? other$agencyType01 != null : !this$agencyType01.equals(other$agencyType01))
            return false;
        final Object this$agencyType02 = this.getAgencyType02();
        final Object other$agencyType02 = other.getAgencyType02();
        if (this$agencyType02 == null ? other$agencyType02 != null : !this$agencyType02.equals(other$agencyType02))
            return false;
        final Object this$agencyType03 = this.getAgencyType03();
        final Object other$agencyType03 = other.getAgencyType03();
        if (this$agencyType03 == null ? other$agencyType03 != null : !this$agencyType03.equals(other$agencyType03))
            return false;
        final Object this$agencyType04 = this.getAgencyType04();
        final Object other$agencyType04 = other.getAgencyType04();
        if (this$agencyType04 == null ? other$agencyType04 != null : !this$agencyType04.equals(other$agencyType04))
            return false;
        final Object this$agencyType05 = this.getAgencyType05();
        final Object other$agencyType05 = other.getAgencyType05();
        if (this$agencyType05 == null ? other$agencyType05 != null : !this$agencyType05.equals(other$agencyType05))
            return false;
        final Object this$agencyType06 = this.getAgencyType06();
        final Object other$agencyType06 = other.getAgencyType06();
        if (this$agencyType06 == null ? other$agencyType06 != null : !this$agencyType06.equals(other$agencyType06))
            return false;
        final Object this$agencyType07 = this.getAgencyType07();
        final Object other$agencyType07 = other.getAgencyType07();
        if (this$agencyType07 == null ? other$agencyType07 != null : !this$agencyType07.equals(other$agencyType07))
            return false;
        final Object this$agencyType08 = this.getAgencyType08();
        final Object other$agencyType08 = other.getAgencyType08();
        if (this$agencyType08 == null ? other$agencyType08 != null : !this$agencyType08.equals(other$agencyType08))
            return false;
        final Object this$operationType = this.getOperationType();
        final Object other$operationType = other.getOperationType();
        if (this$operationType == null ? other$operationType != null : !this$operationType.equals(other$operationType))
            return false;
        final Object this$operationType01 = this.getOperationType01();
        final Object other$operationType01 = other.getOperationType01();
        if (this$operationType01 == null ? other$operationType01 != null : !this$operationType01.equals(other$operationType01))
            return false;
        final Object this$operationType02 = this.getOperationType02();
        final Object other$operationType02 = other.getOperationType02();
        if (this$operationType02 == null ? other$operationType02 != null : !this$operationType02.equals(other$operationType02))
            return false;
        final Object this$operationType03 = this.getOperationType03();
        final Object other$operationType03 = other.getOperationType03();
        if (this$operationType03 == null ? other$operationType03 != null : !this$operationType03.equals(other$operationType03))
            return false;
        final Object this$operationType04 = this.getOperationType04();
        final Object other$operationType04 = other.getOperationType04();
        if (this$operationType04 == null ? other$operationType04 != null : !this$operationType04.equals(other$operationType04))
            return false;
        final Object this$registerCapital = this.getRegisterCapital();
        final Object other$registerCapital = other.getRegisterCapital();
        if (this$registerCapital == null ? other$registerCapital != null : !this$registerCapital.equals(other$registerCapital))
            return false;
        final Object this$shareholderState = this.getShareholderState();
        final Object other$shareholderState = other.getShareholderState();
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
        final Object this$interestState = this.getInterestState();
        final Object other$interestState = other.getInterestState();
        if (this$interestState == null ? other$interestState != null : !this$interestState.equals(other$interestState))
            return false;
        final Object this$detail = this.getDetail();
        final Object other$detail = other.getDetail();
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) return false;
        final Object this$receivedCapital = this.getReceivedCapital();
        final Object other$receivedCapital = other.getReceivedCapital();
        if (this$receivedCapital == null ? other$receivedCapital != null : !this$receivedCapital.equals(other$receivedCapital))
            return false;
        final Object this$standardAffirm = this.getStandardAffirm();
        final Object other$standardAffirm = other.getStandardAffirm();
        if (this$standardAffirm == null ? other$standardAffirm != null : !this$standardAffirm.equals(other$standardAffirm))
            return false;
        // These two comparisons use the placeholder getters, so null, empty and whitespace-only
        // entry texts never tell two records apart.
        final Object this$agencyEntry = this.getAgencyEntry();
        final Object other$agencyEntry = other.getAgencyEntry();
        if (this$agencyEntry == null ? other$agencyEntry != null : !this$agencyEntry.equals(other$agencyEntry))
            return false;
        final Object this$operationEntry = this.getOperationEntry();
        final Object other$operationEntry = other.getOperationEntry();
        if (this$operationEntry == null ? other$operationEntry != null : !this$operationEntry.equals(other$operationEntry))
            return false;
        final Object this$normStatus0 = this.getNormStatus0();
        final Object other$normStatus0 = other.getNormStatus0();
        if (this$normStatus0 == null ? other$normStatus0 != null : !this$normStatus0.equals(other$normStatus0))
            return false;
        final Object this$normStatus1 = this.getNormStatus1();
        final Object other$normStatus1 = other.getNormStatus1();
        if (this$normStatus1 == null ? other$normStatus1 != null : !this$normStatus1.equals(other$normStatus1))
            return false;
        final Object this$normStatus2 = this.getNormStatus2();
        final Object other$normStatus2 = other.getNormStatus2();
        if (this$normStatus2 == null ? other$normStatus2 != null : !this$normStatus2.equals(other$normStatus2))
            return false;
        // Reached only when every field matched; the order of the checks only decides how early a
        // mismatch returns false.
        return true;
    }

    /**
     * Returns true for any instance of this class or one of its subclasses.
     */
    protected boolean canEqual(Object other) {
        return other instanceof IAgencyBusinessWord;
    }

    /**
     * Folds all 40 getter values in the same order equals compares them, so equal records always
     * hash alike, including the cases where an entry field is replaced by its placeholder.
     */
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null;
        // int arithmetic wraps silently on overflow.
        final int PRIME = 59;
        int result = 1;
        final Object $name = this.getName();
        // With name and practiceName both null, the first two steps give 1*59+43 = 102 and then
        // 102*59+43 = 6061.
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $practiceName = this.getPracticeName();
        result = result * PRIME + ($practiceName == null ? 43 : $practiceName.hashCode());
        final Object $practiceCode = this.getPracticeCode();
        result = result * PRIME + ($practiceCode == null ? 43 : $practiceCode.hashCode());
        final Object $businessName = this.getBusinessName();
        result = result * PRIME + ($businessName == null ? 43 : $businessName.hashCode());
        final Object $creditCode = this.getCreditCode();
        result = result * PRIME + ($creditCode == null ? 43 : $creditCode.hashCode());
        final Object $establishDate = this.getEstablishDate();
        result = result * PRIME + ($establishDate == null ? 43 : $establishDate.hashCode());
        final Object $operateScope = this.getOperateScope();
        result = result * PRIME + ($operateScope == null ? 43 : $operateScope.hashCode());
        final Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $operatePlace = this.getOperatePlace();
        result = result * PRIME + ($operatePlace == null ? 43 : $operatePlace.hashCode());
        final Object $agencyType = this.getAgencyType();
        result = result * PRIME + ($agencyType == null ? 43 : $agencyType.hashCode());
        final Object $agencyType01 = this.getAgencyType01();
        result = result * PRIME + ($agencyType01 == null ? 43 : $agencyType01.hashCode());
        final Object $agencyType02 = this.getAgencyType02();
        result = result * PRIME + ($agencyType02 == null ? 43 : $agencyType02.hashCode());
        final Object $agencyType03 = this.getAgencyType03();
        result = result * PRIME + ($agencyType03 == null ? 43 : $agencyType03.hashCode());
        final Object $agencyType04 = this.getAgencyType04();
        result = result * PRIME + ($agencyType04 == null ? 43 : $agencyType04.hashCode());
        final Object $agencyType05 = this.getAgencyType05();
        result = result * PRIME + ($agencyType05 == null ? 43 : $agencyType05.hashCode());
        final Object $agencyType06 = this.getAgencyType06();
        result = result * PRIME + ($agencyType06 == null ? 43 : $agencyType06.hashCode());
        final Object $agencyType07 = this.getAgencyType07();
        result = result * PRIME + ($agencyType07 == null ? 43 : $agencyType07.hashCode());
        final Object $agencyType08 = this.getAgencyType08();
        result = result * PRIME + ($agencyType08 == null ? 43 : $agencyType08.hashCode());
        final Object $operationType = this.getOperationType();
        result = result * PRIME + ($operationType == null ? 43 : $operationType.hashCode());
        final Object $operationType01 = this.getOperationType01();
        result = result * PRIME + ($operationType01 == null ? 43 : $operationType01.hashCode());
        final Object $operationType02 = this.getOperationType02();
        result = result * PRIME + ($operationType02 == null ? 43 : $operationType02.hashCode());
        final Object $operationType03 = this.getOperationType03();
        result = result * PRIME + ($operationType03 == null ? 43 : $operationType03.hashCode());
        final Object $operationType04 = this.getOperationType04();
        result = result * PRIME + ($operationType04 == null ? 43 : $operationType04.hashCode());
        final Object $registerCapital = this.getRegisterCapital();
        result = result * PRIME + ($registerCapital == null ? 43 : $registerCapital.hashCode());
        final Object $shareholderState = this.getShareholderState();
        result = result * PRIME + ($shareholderState == null ? 43 : $shareholderState.hashCode());
        final Object $personalCapital = this.getPersonalCapital();
        result = result * PRIME + ($personalCapital == null ? 43 : $personalCapital.hashCode());
        final Object $proportion = this.getProportion();
        result = result * PRIME + ($proportion == null ? 43 : $proportion.hashCode());
        final Object $changeDate = this.getChangeDate();
        result = result * PRIME + ($changeDate == null ? 43 : $changeDate.hashCode());
        final Object $positionState = this.getPositionState();
        result = result * PRIME + ($positionState == null ? 43 : $positionState.hashCode());
        final Object $position = this.getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        final Object $entryDate = this.getEntryDate();
        result = result * PRIME + ($entryDate == null ? 43 : $entryDate.hashCode());
        final Object $interestState = this.getInterestState();
        result = result * PRIME + ($interestState == null ? 43 : $interestState.hashCode());
        final Object $detail = this.getDetail();
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        final Object $receivedCapital = this.getReceivedCapital();
        result = result * PRIME + ($receivedCapital == null ? 43 : $receivedCapital.hashCode());
        final Object $standardAffirm = this.getStandardAffirm();
        result = result * PRIME + ($standardAffirm == null ? 43 : $standardAffirm.hashCode());
        // Because this reads through the placeholder getter, a null agencyEntry hashes as the
        // placeholder string and never as 43; operationEntry below behaves the same way.
        final Object $agencyEntry = this.getAgencyEntry();
        result = result * PRIME + ($agencyEntry == null ? 43 : $agencyEntry.hashCode());
        final Object $operationEntry = this.getOperationEntry();
        result = result * PRIME + ($operationEntry == null ? 43 : $operationEntry.hashCode());
        final Object $normStatus0 = this.getNormStatus0();
        result = result * PRIME + ($normStatus0 == null ? 43 : $normStatus0.hashCode());
        final Object $normStatus1 = this.getNormStatus1();
        result = result * PRIME + ($normStatus1 == null ? 43 : $normStatus1.hashCode());
        final Object $normStatus2 = this.getNormStatus2();
        result = result * PRIME + ($normStatus2 == null ? 43 : $normStatus2.hashCode());
        return result;
    }

    /**
     * Lists all 40 fields in declaration order through the getters, so null fields print as null
     * and blank entry fields print as their whitespace placeholders.
     */
    public String toString() {
        return "IAgencyBusinessWord(name=" + this.getName() + ", practiceName=" + this.getPracticeName() + ", practiceCode=" + this.getPracticeCode() + ", businessName=" + this.getBusinessName() + ", creditCode=" + this.getCreditCode() + ", establishDate=" + this.getEstablishDate() + ", operateScope=" + this.getOperateScope() + ", region=" + this.getRegion() + ", operatePlace=" + this.getOperatePlace() + ", agencyType=" + this.getAgencyType() + ", agencyType01=" + this.getAgencyType01() + ", agencyType02=" + this.getAgencyType02() + ", agencyType03=" + this.getAgencyType03() + ", agencyType04=" + this.getAgencyType04() + ", agencyType05=" + this.getAgencyType05() + ", agencyType06=" + this.getAgencyType06() + ", agencyType07=" + this.getAgencyType07() + ", agencyType08=" + this.getAgencyType08() + ", operationType=" + this.getOperationType() + ", operationType01=" + this.getOperationType01() + ", operationType02=" + this.getOperationType02() + ", operationType03=" + this.getOperationType03() + ", operationType04=" + this.getOperationType04() + ", registerCapital=" + this.getRegisterCapital() + ", shareholderState=" + this.getShareholderState() + ", personalCapital=" + this.getPersonalCapital() + ", proportion=" + this.getProportion() + ", changeDate=" + this.getChangeDate() + ", positionState=" + this.getPositionState() + ", position=" + this.getPosition() + ", entryDate=" + this.getEntryDate() + ", interestState=" + this.getInterestState() + ", detail=" + this.getDetail() + ", receivedCapital=" + this.getReceivedCapital() + ", standardAffirm=" + this.getStandardAffirm() + ", agencyEntry=" + this.getAgencyEntry() + ", operationEntry=" + this.getOperationEntry() + ", normStatus0=" + this.getNormStatus0() + ", normStatus1=" + this.getNormStatus1() + ", normStatus2=" + this.getNormStatus2() + ")";
    }
}
