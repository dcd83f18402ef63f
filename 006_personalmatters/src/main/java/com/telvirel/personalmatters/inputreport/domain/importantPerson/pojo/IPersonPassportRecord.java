/*
 * Holds one passport record for a person as a mutable bean: one String per column, with getters
 * and setters and value-based equality, hashing and text output. Each field except createBy and
 * checkType carries a @Docking name, and the class itself carries @Table and @EncryptDBBean, so
 * code that reads those annotations can move the record to and from a table by field. Callers fill
 * the record through its setters and read it back through its getters. equals, hashCode and
 * toString go through those same getters, in the same field order, so all three see the same 26
 * values.
 */
package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

@Table(name = "passport_record")
@EncryptDBBean
public class IPersonPassportRecord extends IBasePojo {
    /**
     * 主键ID
     */
    @Docking("recordid")
    private String id;
    /**
     * 查房人员表ID
     */
    @Docking("reporterid")
    private String checkNameId;
    /**
     * 持/领照人
     */
    @Docking("name")
    @EncryptDBColumn
    private String name;
    /**
     * 性别
     */
    @Docking(value = "sex", needTranslate = true)
    private String sex;
    /**
     * 身份证
     */
    @Docking("identity_card")
    private String identityCard;
    /**
     * 标准英文名
     */
    @Docking("English_Name")
    private String englishName;
    /**
     * 英文性别
     */
    @Docking("English_sex")
    private String englishSex;
    /**
     * 出生日期
     */
    @Docking("birthday")
    private String birthday;
    /**
     * 护照号码
     */
    @Docking("passport_no")
    private String passportNo;
    /**
     * 申请日期
     */
    @Docking("Apply_date")
    private String applyDate;
    /**
     * 签发日期
     */
    @Docking("start_date")
    private String startDate;
    /**
     * 类型
     */
    @Docking("passport_type")
    private String passportType;
    /**
     * 国 籍
     */
    @Docking("nation")
    private String nation;
    /**
     * 有效期
     */
    @Docking("period_validity")
    private String periodValidity;
    /**
     * 期限
     */
    @Docking("term")
    private String term;
    /**
     * 次数
     */
    @Docking("frequency")
    private String frequency;
    /**
     * 证件号码
     */
    @Docking("paper_number")
    private String paperNumber;
    /**
     * 主办单位
     */
    @Docking("passport_unit")
    private String passportUnit;
    /**
     * 备 注
     */
    @Docking("remark")
    private String remark;
    /**
     * 导入文件
     */
    @Docking("import_file")
    private String importFile;
    /**
     * 批次
     */
    @Docking("batch_number")
    private String batchNumber;
    /**
     * 字号
     */
    @Docking("letter_number")
    private String letterNumber;
    /**
     * 单位代码
     */
    @Docking("unit_code")
    private String unitCode;
    /**
     * 用于查询的身份证号
     */
    @Docking("identity_card_query")
    private String identityCardQuery;
    /**
     * 操作人
     */
    private String createBy;
    /**
     * 查询类型
     */
    private String checkType;

    /**
     * Every getter returns its field exactly as last set, with no defaulting or formatting. A
     * field that was never set comes back as null, not as an empty string.
     */
    public String getId() {
        return id;
    }

    public String getCheckNameId() {
        return checkNameId;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getEnglishSex() {
        return englishSex;
    }

    /**
     * Birthday, and every other date-like field, is a plain String. Two dates written in different
     * forms therefore count as different values in equals and hashCode.
     */
    public String getBirthday() {
        return birthday;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getPassportType() {
        return passportType;
    }

    public String getNation() {
        return nation;
    }

    public String getPeriodValidity() {
        return periodValidity;
    }

    public String getTerm() {
        return term;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getPaperNumber() {
        return paperNumber;
    }

    public String getPassportUnit() {
        return passportUnit;
    }

    public String getRemark() {
        return remark;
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

    public String getIdentityCardQuery() {
        return identityCardQuery;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCheckType() {
        return checkType;
    }

    /**
     * Setters accept any value, including null and empty strings, and check nothing. Changing a
     * field after the record has been put into a hash-based set or map changes its hashCode, so
     * the collection may then fail to find it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setCheckNameId(String checkNameId) {
        this.checkNameId = checkNameId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setEnglishSex(String englishSex) {
        this.englishSex = englishSex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setPassportType(String passportType) {
        this.passportType = passportType;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setPeriodValidity(String periodValidity) {
        this.periodValidity = periodValidity;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setPaperNumber(String paperNumber) {
        this.paperNumber = paperNumber;
    }

    public void setPassportUnit(String passportUnit) {
        this.passportUnit = passportUnit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * This setter writes only identityCardQuery. Keeping it in step with identityCard is up to the
     * caller.
     */
    public void setIdentityCardQuery(String identityCardQuery) {
        this.identityCardQuery = identityCardQuery;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    /**
     * Two records are equal only when each of the 26 fields declared here is equal. Both null
     * counts as a match; one null and one set counts as a mismatch. Fields inherited from
     * IBasePojo take no part, because super.equals is never called. The checks run in declaration
     * order and stop at the first field that differs.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is equal to itself at once, so none of the field reads below are
        // needed.
        if (o == this) return true;
        // This instanceof test also rejects null, so a null argument returns false without
        // throwing.
        if (!(o instanceof IPersonPassportRecord)) return false;
        final IPersonPassportRecord other = (IPersonPassportRecord) o;
        // The other object must also accept this one through canEqual. A subclass can override
        // canEqual to refuse plain IPersonPassportRecord objects, which keeps equals symmetric:
        // a.equals(b) and b.equals(a) then give the same answer.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Every field check follows this pattern: if this side is null, the other side must be
        // null too; otherwise String.equals decides. For example, a null id on one side and "A1"
        // on the other gives false, while null on both sides moves on to the next field.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$checkNameId = this.getCheckNameId();
        final Object other$checkNameId = other.getCheckNameId();
        if (this$checkNameId == null ? other$checkNameId != null : !this$checkNameId.equals(other$checkNameId))
            return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$sex = this.getSex();
        final Object other$sex = other.getSex();
        if (this$sex == null ? other$sex != null : !this$sex.equals(other$sex)) return false;
        final Object this$identityCard = this.getIdentityCard();
        final Object other$identityCard = other.getIdentityCard();
        if (this$identityCard == null ? other$identityCard != null : !this$identityCard.equals(other$identityCard))
            return false;
        final Object this$englishName = this.getEnglishName();
        final Object other$englishName = other.getEnglishName();
        if (this$englishName == null ? other$englishName != null : !this$englishName.equals(other$englishName))
            return false;
        final Object this$englishSex = this.getEnglishSex();
        final Object other$englishSex = other.getEnglishSex();
        if (this$englishSex == null ? other$englishSex != null : !this$englishSex.equals(other$englishSex))
            return false;
        final Object this$birthday = this.getBirthday();
        final Object other$birthday = other.getBirthday();
        if (this$birthday == null ? other$birthday != null : !this$birthday.equals(other$birthday)) return false;
        final Object this$passportNo = this.getPassportNo();
        final Object other$passportNo = other.getPassportNo();
        if (this$passportNo == null ? other$passportNo != null : !this$passportNo.equals(other$passportNo))
            return false;
        final Object this$applyDate = this.getApplyDate();
        final Object other$applyDate = other.getApplyDate();
        if (this$applyDate == null ? other$applyDate != null : !this$applyDate.equals(other$applyDate)) return false;
        final Object this$startDate = this.getStartDate();
        final Object other$startDate = other.getStartDate();
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate)) return false;
        final Object this$passportType = this.getPassportType();
        final Object other$passportType = other.getPassportType();
        if (this$passportType == null ? other$passportType != null : !this$passportType.equals(other$passportType))
            return false;
        final Object this$nation = this.getNation();
        final Object other$nation = other.getNation();
        if (this$nation == null ? other$nation != null : !this$nation.equals(other$nation)) return false;
        final Object this$periodValidity = this.getPeriodValidity();
        final Object other$periodValidity = other.getPeriodValidity();
        if (this$periodValidity == null ? other$periodValidity != null : !this$periodValidity.equals(other$periodValidity))
            return false;
        final Object this$term = this.getTerm();
        final Object other$term = other.getTerm();
        if (this$term == null ? other$term != null : !this$term.equals(other$term)) return false;
        final Object this$frequency = this.getFrequency();
        final Object other$frequency = other.getFrequency();
        if (this$frequency == null ? other$frequency != null : !this$frequency.equals(other$frequency)) return false;
        final Object this$paperNumber = this.getPaperNumber();
        final Object other$paperNumber = other.getPaperNumber();
        if (this$paperNumber == null ? other$paperNumber != null : !this$paperNumber.equals(other$paperNumber))
            return false;
        final Object this$passportUnit = this.getPassportUnit();
        final Object other$passportUnit = other.getPassportUnit();
        if (this$passportUnit == null ? other$passportUnit != null : !this$passportUnit.equals(other$passportUnit))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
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
        // createBy and checkType are compared even though they have no @Docking tag. Two records
        // that agree on every tagged field but differ in who created them are therefore unequal.
        final Object this$createBy = this.getCreateBy();
        final Object other$createBy = other.getCreateBy();
        if (this$createBy == null ? other$createBy != null : !this$createBy.equals(other$createBy)) return false;
        final Object this$checkType = this.getCheckType();
        final Object other$checkType = other.getCheckType();
        if (this$checkType == null ? other$checkType != null : !this$checkType.equals(other$checkType)) return false;
        // The method reaches this line only after all 26 fields have matched.
        return true;
    }

    /**
     * Used by equals to make sure the other object agrees to the comparison. Any subclass that
     * adds its own fields should override this method along with equals and hashCode, so that
     * equality stays symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof IPersonPassportRecord;
    }

    @Override
    public int hashCode() {
        // The hash builds an int from the same 26 fields and in the same order as equals. Records
        // that equals calls equal therefore always get the same hash code.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 when the
        // field is null. With id null, result goes from 1 to 1 × 59 + 43 = 102.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $checkNameId = this.getCheckNameId();
        // Continuing the example with checkNameId also null, result becomes 102 × 59 + 43 = 6061.
        // A non-null value adds its String.hashCode instead of 43.
        result = result * PRIME + ($checkNameId == null ? 43 : $checkNameId.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $sex = this.getSex();
        result = result * PRIME + ($sex == null ? 43 : $sex.hashCode());
        final Object $identityCard = this.getIdentityCard();
        result = result * PRIME + ($identityCard == null ? 43 : $identityCard.hashCode());
        final Object $englishName = this.getEnglishName();
        result = result * PRIME + ($englishName == null ? 43 : $englishName.hashCode());
        final Object $englishSex = this.getEnglishSex();
        result = result * PRIME + ($englishSex == null ? 43 : $englishSex.hashCode());
        final Object $birthday = this.getBirthday();
        result = result * PRIME + ($birthday == null ? 43 : $birthday.hashCode());
        final Object $passportNo = this.getPassportNo();
        result = result * PRIME + ($passportNo == null ? 43 : $passportNo.hashCode());
        final Object $applyDate = this.getApplyDate();
        result = result * PRIME + ($applyDate == null ? 43 : $applyDate.hashCode());
        final Object $startDate = this.getStartDate();
        result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
        final Object $passportType = this.getPassportType();
        result = result * PRIME + ($passportType == null ? 43 : $passportType.hashCode());
        final Object $nation = this.getNation();
        result = result * PRIME + ($nation == null ? 43 : $nation.hashCode());
        final Object $periodValidity = this.getPeriodValidity();
        result = result * PRIME + ($periodValidity == null ? 43 : $periodValidity.hashCode());
        final Object $term = this.getTerm();
        result = result * PRIME + ($term == null ? 43 : $term.hashCode());
        final Object $frequency = this.getFrequency();
        result = result * PRIME + ($frequency == null ? 43 : $frequency.hashCode());
        final Object $paperNumber = this.getPaperNumber();
        result = result * PRIME + ($paperNumber == null ? 43 : $paperNumber.hashCode());
        final Object $passportUnit = this.getPassportUnit();
        result = result * PRIME + ($passportUnit == null ? 43 : $passportUnit.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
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
        final Object $createBy = this.getCreateBy();
        result = result * PRIME + ($createBy == null ? 43 : $createBy.hashCode());
        final Object $checkType = this.getCheckType();
        // checkType is folded in last. Reordering these lines changes every hash value, but it
        // does not break consistency with equals.
        result = result * PRIME + ($checkType == null ? 43 : $checkType.hashCode());
        // The repeated multiplication overflows int long before the last field, and Java lets it
        // wrap silently. The result may be any int, including a negative one, which is fine for a
        // hash code.
        return result;
    }

    @Override
    public String toString() {
        // The text lists all 26 fields in declaration order, as name=value pairs inside
        // "IPersonPassportRecord(...)". Null fields print as the word null. Fields inherited from
        // IBasePojo do not appear.
        return "IPersonPassportRecord(id=" + this.getId() + ", checkNameId=" + this.getCheckNameId() + ", name=" + this.getName() + ", sex=" + this.getSex() + ", identityCard=" + this.getIdentityCard() + ", englishName=" + this.getEnglishName() + ", englishSex=" + this.getEnglishSex() + ", birthday=" + this.getBirthday() + ", passportNo=" + this.getPassportNo() + ", applyDate=" + this.getApplyDate() + ", startDate=" + this.getStartDate() + ", passportType=" + this.getPassportType() + ", nation=" + this.getNation() + ", periodValidity=" + this.getPeriodValidity() + ", term=" + this.getTerm() + ", frequency=" + this.getFrequency() + ", paperNumber=" + this.getPaperNumber() + ", passportUnit=" + this.getPassportUnit() + ", remark=" + this.getRemark() + ", importFile=" + this.getImportFile() + ", batchNumber=" + this.getBatchNumber() + ", letterNumber=" + this.getLetterNumber() + ", unitCode=" + this.getUnitCode() + ", identityCardQuery=" + this.getIdentityCardQuery() + ", createBy=" + this.getCreateBy() + ", checkType=" + this.getCheckType() + ")";
    }
}
