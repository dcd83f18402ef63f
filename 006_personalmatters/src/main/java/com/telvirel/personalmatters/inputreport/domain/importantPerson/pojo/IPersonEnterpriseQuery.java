/*
 * Holds one enterprise found linked to a person on a name list: the company's registration
 * details, the person's share and contribution, and the identity numbers and relationship of the
 * office holder. The class is annotated @Table with the name enterprise_query and marked
 * @EncryptDBBean, and name is the only field marked @EncryptDBColumn. Most fields carry a @Docking
 * label, and appellation and isTogetherLife also set needTranslate. Every value, including
 * amounts, ratios and dates, is held as a String with no parsing or checking here. The equals,
 * hashCode and toString methods cover all 28 declared fields in the same order, using the getters.
 */
package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

/**
 * 重要人员名单-查询关联企业
 */
@Table(name = "enterprise_query")
@EncryptDBBean

public class IPersonEnterpriseQuery extends IBasePojo {

    /**
     * 主键
     */
    @Docking("recordid")
    private String id;

    /**
     * 填报记录ID
     */
    @Docking("reporterid")
    private String checkNameId;

    /**
     * 序号
     */
    @Docking("relation_num")
    private String order1;

    /**
     * 姓名
     */
    @Docking("name")
    @EncryptDBColumn
    private String name;

    /**
     * 企业名称
     */
    @Docking("enterprise_name")
    private String enterpriseName;

    /**
     * 统一社会信用代码/注册号
     */
    @Docking("registration_no")
    private String registrationNo;

    /**
     * 企业类型
     */
    @Docking("character")
    private String businessType;

    /**
     * 注册资本
     */
    @Docking("register_amount")
    private String registerAmount;

    /**
     * 注册资本币种
     */
    @Docking("register_currency")
    private String registerCurrency;

    /**
     * 认缴出资额
     */
    @Docking("investment_amount")
    private String investmentAmount;

    /**
     * 持股比例
     */
    @Docking("proportion")
    private String proportion;

    /**
     * 企业状态
     */
    @Docking("Company_State")
    private String registerType;

    /**
     * 是否导入
     */
    @Docking("import_file")
    private String importFile;

    /**
     * 批号
     */
    @Docking("batch_number")
    private String batchNumber;

    /**
     * 文号
     */
    @Docking("letter_number")
    private String letterNumber;

    /**
     * 机构代码
     */
    @Docking("unit_code")
    private String unitCode;

    /**
     * 任职人姓名的证件号码
     */
    @Docking("identity_card_query")
    private String identityCardQuery;

    /**
     * 任职人称谓
     */
    @Docking(value = "appellation", needTranslate = true)
    private String appellation;

    /**
     * 是否共同生活
     */
    @Docking(value = "is_together_life", needTranslate = true)
    private String isTogetherLife;

    /**
     * 认缴币种
     */
    @Docking("investment_currency")
    private String investmentCurrency;

    /**
     * 任职主体的证件号码
     */
    @Docking("identity_card")
    private String identityCard;

    /**
     * 创建用户Id
     */
    private String createBy;

    /**
     * 序号
     */
    @Docking("relation_num")
    private String relationNum;

    /**
     * 是否系统判定关联企业
     */
    @Docking("is_system")
    private String isSystem;

    /**
     * 是否自动比对上关联企业
     */
    @Docking("auto_compare")
    private String autoCompare;

    /**
     * 成立日期
     */
    @Docking("CreateDate")
    private String establishedDate;

    /**
     * 核准日期
     */
    @Docking("AuditDate")
    private String approvalDate;

    private String checkType;

    /**
     * The key field is named id but is labelled recordid. Code that goes by the label will see the
     * name recordid, not id.
     */
    public String getId() {
        return id;
    }

    /**
     * checkNameId is labelled reporterid, which ties this row to the filing record it came from.
     */
    public String getCheckNameId() {
        return checkNameId;
    }

    /**
     * order1 has the same relation_num label as relationNum further down. They are two independent
     * fields, so setting one does not change the other, and equals compares each of them on its
     * own.
     */
    public String getOrder1() {
        return order1;
    }

    public String getName() {
        return name;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    /**
     * businessType is labelled "character". registerType is labelled "Company_State". Both labels
     * differ from the field names, so a search by label will not find these names.
     */
    public String getBusinessType() {
        return businessType;
    }

    /**
     * Amounts, currencies and the holding proportion are kept as raw text, so equals compares them
     * as strings: "100" and "100.00" count as different values.
     */
    public String getRegisterAmount() {
        return registerAmount;
    }

    public String getRegisterCurrency() {
        return registerCurrency;
    }

    public String getInvestmentAmount() {
        return investmentAmount;
    }

    public String getProportion() {
        return proportion;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getImportFile() {
        return importFile;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getLetterNumber() {
        return letterNumber;
    }

    public String getUnitCode() {
        return unitCode;
    }

    /**
     * identityCardQuery, labelled identity_card_query, and identityCard, labelled identity_card,
     * are separate fields that are filled on their own. Neither is derived from the other.
     */
    public String getIdentityCardQuery() {
        return identityCardQuery;
    }

    public String getAppellation() {
        return appellation;
    }

    /**
     * The together-living flag is a String and not a boolean, so null, an empty string and any
     * other text all pass through exactly as stored.
     */
    public String getIsTogetherLife() {
        return isTogetherLife;
    }

    public String getInvestmentCurrency() {
        return investmentCurrency;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getCreateBy() {
        return createBy;
    }

    /**
     * relationNum shares its relation_num label with order1. See getOrder1.
     */
    public String getRelationNum() {
        return relationNum;
    }

    /**
     * isSystem and autoCompare are kept as text flags, with no fixed set of allowed values
     * enforced here.
     */
    public String getIsSystem() {
        return isSystem;
    }

    public String getAutoCompare() {
        return autoCompare;
    }

    /**
     * The established and approval dates are labelled CreateDate and AuditDate and are held as
     * plain text. Their format is never checked, so equals compares them character by character.
     */
    public String getEstablishedDate() {
        return establishedDate;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public String getCheckType() {
        return checkType;
    }

    /**
     * Like every setter here, this stores the argument as given. Null and empty strings are
     * accepted and are not checked.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setCheckNameId(String checkNameId) {
        this.checkNameId = checkNameId;
    }

    public void setOrder1(String order1) {
        this.order1 = order1;
    }

    /**
     * The name is stored exactly as passed. Nothing in this class changes it or checks whether it
     * is already encrypted.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setRegisterAmount(String registerAmount) {
        this.registerAmount = registerAmount;
    }

    public void setRegisterCurrency(String registerCurrency) {
        this.registerCurrency = registerCurrency;
    }

    public void setInvestmentAmount(String investmentAmount) {
        this.investmentAmount = investmentAmount;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setImportFile(String importFile) {
        this.importFile = importFile;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setLetterNumber(String letterNumber) {
        this.letterNumber = letterNumber;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setIdentityCardQuery(String identityCardQuery) {
        this.identityCardQuery = identityCardQuery;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public void setIsTogetherLife(String isTogetherLife) {
        this.isTogetherLife = isTogetherLife;
    }

    public void setInvestmentCurrency(String investmentCurrency) {
        this.investmentCurrency = investmentCurrency;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setRelationNum(String relationNum) {
        this.relationNum = relationNum;
    }

    public void setIsSystem(String isSystem) {
        this.isSystem = isSystem;
    }

    public void setAutoCompare(String autoCompare) {
        this.autoCompare = autoCompare;
    }

    public void setEstablishedDate(String establishedDate) {
        this.establishedDate = establishedDate;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    /**
     * Compares all 28 fields through their getters in declaration order and stops at the first
     * difference. The superclass equals is never called, so only the fields declared here decide
     * the result. Because every field can be changed, changing one after the object is put into a
     * HashSet or used as a HashMap key stops it being found there.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof IPersonEnterpriseQuery)) return false;
        final IPersonEnterpriseQuery other = (IPersonEnterpriseQuery) o;
        // The other object must accept this one as well, so a subclass that overrides canEqual
        // cannot end up equal in only one direction.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Two null ids are equal, and null against a non-null id is not. Every comparison below
        // follows this same null-safe pattern.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$checkNameId = this.getCheckNameId();
        final Object other$checkNameId = other.getCheckNameId();
        if (this$checkNameId == null ? other$checkNameId != null : !this$checkNameId.equals(other$checkNameId))
            return false;
        final Object this$order1 = this.getOrder1();
        final Object other$order1 = other.getOrder1();
        if (this$order1 == null ? other$order1 != null : !this$order1.equals(other$order1)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        // name is compared in whatever form it is held at the time, so a plain value and an
        // encrypted value of the same name count as different.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$enterpriseName = this.getEnterpriseName();
        final Object other$enterpriseName = other.getEnterpriseName();
        if (this$enterpriseName == null ? other$enterpriseName != null : !this$enterpriseName.equals(other$enterpriseName))
            return false;
        final Object this$registrationNo = this.getRegistrationNo();
        final Object other$registrationNo = other.getRegistrationNo();
        if (this$registrationNo == null ? other$registrationNo != null : !this$registrationNo.equals(other$registrationNo))
            return false;
        final Object this$businessType = this.getBusinessType();
        final Object other$businessType = other.getBusinessType();
        if (this$businessType == null ? other$businessType != null : !this$businessType.equals(other$businessType))
            return false;
        final Object this$registerAmount = this.getRegisterAmount();
        final Object other$registerAmount = other.getRegisterAmount();
        if (this$registerAmount == null ? other$registerAmount != null : !this$registerAmount.equals(other$registerAmount))
            return false;
        final Object this$registerCurrency = this.getRegisterCurrency();
        final Object other$registerCurrency = other.getRegisterCurrency();
        if (this$registerCurrency == null ? other$registerCurrency != null : !this$registerCurrency.equals(other$registerCurrency))
            return false;
        final Object this$investmentAmount = this.getInvestmentAmount();
        final Object other$investmentAmount = other.getInvestmentAmount();
        if (this$investmentAmount == null ? other$investmentAmount != null : !this$investmentAmount.equals(other$investmentAmount))
            return false;
        final Object this$proportion = this.getProportion();
        final Object other$proportion = other.getProportion();
        if (this$proportion == null ? other$proportion != null : !this$proportion.equals(other$proportion))
            return false;
        final Object this$registerType = this.getRegisterType();
        final Object other$registerType = other.getRegisterType();
        if (this$registerType == null ? other$registerType != null : !this$registerType.equals(other$registerType))
            return false;
        final Object this$importFile = this.getImportFile();
        final Object other$importFile = other.getImportFile();
        if (this$importFile == null ? other$importFile != null : !this$importFile.equals(other$importFile))
            return false;
        final Object this$batchNumber = this.getBatchNumber();
        final Object other$batchNumber = other.getBatchNumber();
        if (this$batchNumber == null ? other$batchNumber != null : !this$batchNumber.equals(other$batchNumber))
            return false;
        final Object this$letterNumber = this.getLetterNumber();
        final Object other$letterNumber = other.getLetterNumber();
        if (this$letterNumber == null ? other$letterNumber != null : !this$letterNumber.equals(other$letterNumber))
            return false;
        final Object this$unitCode = this.getUnitCode();
        final Object other$unitCode = other.getUnitCode();
        if (this$unitCode == null ? other$unitCode != null : !this$unitCode.equals(other$unitCode)) return false;
        final Object this$identityCardQuery = this.getIdentityCardQuery();
        final Object other$identityCardQuery = other.getIdentityCardQuery();
        if (this$identityCardQuery == null ? other$identityCardQuery != null : !this$identityCardQuery.equals(other$identityCardQuery))
            return false;
        final Object this$appellation = this.getAppellation();
        final Object other$appellation = other.getAppellation();
        if (this$appellation == null ? other$appellation != null : !this$appellation.equals(other$appellation))
            return false;
        final Object this$isTogetherLife = this.getIsTogetherLife();
        final Object other$isTogetherLife = other.getIsTogetherLife();
        if (this$isTogetherLife == null ? other$isTogetherLife != null : !this$isTogetherLife.equals(other$isTogetherLife))
            return false;
        final Object this$investmentCurrency = this.getInvestmentCurrency();
        final Object other$investmentCurrency = other.getInvestmentCurrency();
        if (this$investmentCurrency == null ? other$investmentCurrency != null : !this$investmentCurrency.equals(other$investmentCurrency))
            return false;
        final Object this$identityCard = this.getIdentityCard();
        final Object other$identityCard = other.getIdentityCard();
        if (this$identityCard == null ? other$identityCard != null : !this$identityCard.equals(other$identityCard))
            return false;
        final Object this$createBy = this.getCreateBy();
        final Object other$createBy = other.getCreateBy();
        if (this$createBy == null ? other$createBy != null : !this$createBy.equals(other$createBy)) return false;
        final Object this$relationNum = this.getRelationNum();
        final Object other$relationNum = other.getRelationNum();
        if (this$relationNum == null ? other$relationNum != null : !this$relationNum.equals(other$relationNum))
            return false;
        final Object this$isSystem = this.getIsSystem();
        final Object other$isSystem = other.getIsSystem();
        if (this$isSystem == null ? other$isSystem != null : !this$isSystem.equals(other$isSystem)) return false;
        final Object this$autoCompare = this.getAutoCompare();
        final Object other$autoCompare = other.getAutoCompare();
        if (this$autoCompare == null ? other$autoCompare != null : !this$autoCompare.equals(other$autoCompare))
            return false;
        final Object this$establishedDate = this.getEstablishedDate();
        final Object other$establishedDate = other.getEstablishedDate();
        if (this$establishedDate == null ? other$establishedDate != null : !this$establishedDate.equals(other$establishedDate))
            return false;
        final Object this$approvalDate = this.getApprovalDate();
        final Object other$approvalDate = other.getApprovalDate();
        if (this$approvalDate == null ? other$approvalDate != null : !this$approvalDate.equals(other$approvalDate))
            return false;
        final Object this$checkType = this.getCheckType();
        final Object other$checkType = other.getCheckType();
        // checkType is the last field checked. A new field must be added here and in hashCode, in
        // the same order, or the two methods will stop agreeing.
        if (this$checkType == null ? other$checkType != null : !this$checkType.equals(other$checkType)) return false;
        return true;
    }

    /**
     * Accepts any IPersonEnterpriseQuery, including subclass instances, unless a subclass
     * overrides this method.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof IPersonEnterpriseQuery;
    }

    /**
     * Folds the 28 fields in equals order: result = result*59 + hash, with 43 used for a null
     * field. If id is null and checkNameId has hash 7, the first two steps give 102 and then
     * 102*59+7=6025. Objects that are equal always get equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $checkNameId = this.getCheckNameId();
        result = result * PRIME + ($checkNameId == null ? 43 : $checkNameId.hashCode());
        final Object $order1 = this.getOrder1();
        result = result * PRIME + ($order1 == null ? 43 : $order1.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $enterpriseName = this.getEnterpriseName();
        result = result * PRIME + ($enterpriseName == null ? 43 : $enterpriseName.hashCode());
        final Object $registrationNo = this.getRegistrationNo();
        result = result * PRIME + ($registrationNo == null ? 43 : $registrationNo.hashCode());
        final Object $businessType = this.getBusinessType();
        result = result * PRIME + ($businessType == null ? 43 : $businessType.hashCode());
        final Object $registerAmount = this.getRegisterAmount();
        result = result * PRIME + ($registerAmount == null ? 43 : $registerAmount.hashCode());
        final Object $registerCurrency = this.getRegisterCurrency();
        result = result * PRIME + ($registerCurrency == null ? 43 : $registerCurrency.hashCode());
        final Object $investmentAmount = this.getInvestmentAmount();
        result = result * PRIME + ($investmentAmount == null ? 43 : $investmentAmount.hashCode());
        final Object $proportion = this.getProportion();
        result = result * PRIME + ($proportion == null ? 43 : $proportion.hashCode());
        final Object $registerType = this.getRegisterType();
        result = result * PRIME + ($registerType == null ? 43 : $registerType.hashCode());
        final Object $importFile = this.getImportFile();
        result = result * PRIME + ($importFile == null ? 43 : $importFile.hashCode());
        final Object $batchNumber = this.getBatchNumber();
        result = result * PRIME + ($batchNumber == null ? 43 : $batchNumber.hashCode());
        final Object $letterNumber = this.getLetterNumber();
        result = result * PRIME + ($letterNumber == null ? 43 : $letterNumber.hashCode());
        final Object $unitCode = this.getUnitCode();
        result = result * PRIME + ($unitCode == null ? 43 : $unitCode.hashCode());
        final Object $identityCardQuery = this.getIdentityCardQuery();
        result = result * PRIME + ($identityCardQuery == null ? 43 : $identityCardQuery.hashCode());
        final Object $appellation = this.getAppellation();
        result = result * PRIME + ($appellation == null ? 43 : $appellation.hashCode());
        final Object $isTogetherLife = this.getIsTogetherLife();
        result = result * PRIME + ($isTogetherLife == null ? 43 : $isTogetherLife.hashCode());
        final Object $investmentCurrency = this.getInvestmentCurrency();
        result = result * PRIME + ($investmentCurrency == null ? 43 : $investmentCurrency.hashCode());
        final Object $identityCard = this.getIdentityCard();
        result = result * PRIME + ($identityCard == null ? 43 : $identityCard.hashCode());
        final Object $createBy = this.getCreateBy();
        result = result * PRIME + ($createBy == null ? 43 : $createBy.hashCode());
        final Object $relationNum = this.getRelationNum();
        result = result * PRIME + ($relationNum == null ? 43 : $relationNum.hashCode());
        final Object $isSystem = this.getIsSystem();
        result = result * PRIME + ($isSystem == null ? 43 : $isSystem.hashCode());
        final Object $autoCompare = this.getAutoCompare();
        result = result * PRIME + ($autoCompare == null ? 43 : $autoCompare.hashCode());
        final Object $establishedDate = this.getEstablishedDate();
        result = result * PRIME + ($establishedDate == null ? 43 : $establishedDate.hashCode());
        final Object $approvalDate = this.getApprovalDate();
        result = result * PRIME + ($approvalDate == null ? 43 : $approvalDate.hashCode());
        final Object $checkType = this.getCheckType();
        // The int arithmetic overflows silently as the fields build up. Java defines this
        // wrap-around, and it does not break the agreement with equals.
        result = result * PRIME + ($checkType == null ? 43 : $checkType.hashCode());
        return result;
    }

    /**
     * Prints all 28 fields, including name and both identity numbers, in the form they are held at
     * the time. Any log of this string therefore contains those values.
     */
    @Override
    public String toString() {
        return "IPersonEnterpriseQuery(id=" + this.getId() + ", checkNameId=" + this.getCheckNameId() + ", order1=" + this.getOrder1() + ", name=" + this.getName() + ", enterpriseName=" + this.getEnterpriseName() + ", registrationNo=" + this.getRegistrationNo() + ", businessType=" + this.getBusinessType() + ", registerAmount=" + this.getRegisterAmount() + ", registerCurrency=" + this.getRegisterCurrency() + ", investmentAmount=" + this.getInvestmentAmount() + ", proportion=" + this.getProportion() + ", registerType=" + this.getRegisterType() + ", importFile=" + this.getImportFile() + ", batchNumber=" + this.getBatchNumber() + ", letterNumber=" + this.getLetterNumber() + ", unitCode=" + this.getUnitCode() + ", identityCardQuery=" + this.getIdentityCardQuery() + ", appellation=" + this.getAppellation() + ", isTogetherLife=" + this.getIsTogetherLife() + ", investmentCurrency=" + this.getInvestmentCurrency() + ", identityCard=" + this.getIdentityCard() + ", createBy=" + this.getCreateBy() + ", relationNum=" + this.getRelationNum() + ", isSystem=" + this.getIsSystem() + ", autoCompare=" + this.getAutoCompare() + ", establishedDate=" + this.getEstablishedDate() + ", approvalDate=" + this.getApprovalDate() + ", checkType=" + this.getCheckType() + ")";
    }
}
