/*
 * Holds one random-check batch record as a mutable bean of 35 private fields, each read and
 * written through a plain getter and setter that neither validates nor copies its value.
 * CheckRandomBatchMapper hands instances back from its getById, getBatch and getBatchNo lookups.
 * Value equality comes from equals, canEqual and hashCode, which visit the same 35 fields in
 * declaration order through the getters, so two instances that equals accepts always produce the
 * same hash. toString lists every field in that same order, and only the sealing time and creation
 * time carry a fastjson date format for JSON output.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.batch.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

import java.util.Date;

/**
 * Every field starts as null after construction. Whatever this class inherits from IBasePojo is
 * not consulted by equals, hashCode or toString, which read only the fields declared here. Counts
 * such as totalPerson are kept as strings, while unsealTimes and removeEncase are Integer, so
 * callers must handle null rather than assume zero.
 */
public class CheckRandomBatchPojo extends IBasePojo {

    /**
     * 对象标识符
     */
    private String id;
    /**
     * 年份
     */
    private String year;
    /**
     * 被核查对象的行政区划所在地
     */
    private String unitId;
    /**
     * 编号
     */
    private String number;
    /**
     * 信封编号
     */
    private String letterNumber;
    /**
     * 信封后编号
     */
    private String postLetterNumber;
    /**
     * 被核查者
     */
    private String regulatePer;
    /**
     * 类型
     */
    private String type;
    /**
     * 封存
     */
    private String isSealUp;
    /**
     * 拆封次数
     */
    private Integer unsealTimes;
    /**
     * 拆封原因
     */
    private String unsealReason;
    /**
     * 有无异常
     */
    private String detaile;
    /**
     * 封存时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date sealUpTime;
    /**
     * 进度
     */
    private String schedule;
    /**
     * 创建人
     */
    private String createBy;
    /**
     * 创建时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDate;
    /**
     * 拆封人名字
     */
    private String unsealUserName;
    /**
     * 上传单位ID
     */
    private String cUploadUnitId;
    /**
     * 被抽取总人数
     */
    private String totalPerson;
    /**
     * 可以核查的人员
     */
    private String canPheckPerson;
    /**
     * 不可以核查的人员
     */
    private String cannotCheckPerson;
    /**
     * 同步类型
     */
    private String synchType;
    /**
     * 操作员
     */
    private String operator;
    /**
     * 核查地址
     */
    private String checkAddress;
    /**
     * 回复状态
     */
    private String replyState;
    /**
     * 监督管理人
     */
    private String supervisor;
    /**
     * 操作日期
     */
    private Date operaDate;
    /**
     * 操作时间
     */
    private Date operaTime;
    /**
     * 拆封
     */
    private Integer removeEncase;
    /**
     * 审批机关
     */
    private String organ;
    /**
     * 异常反馈
     */
    private String feedBack;

    /**
     * 是否下载
     */
    private String showDownload;
    /**
     * 期限日期
     */
    private String termDate;
    /**
     * 版本
     */
    private String version;
    /**
     * 解封按钮
     */
    private String unsealBtn;

    /**
     * Leaves every field null. Frameworks that build instances reflectively, such as the MyBatis
     * mapper that returns this type, need a no-argument constructor like this one and fill the
     * values in afterwards.
     */
    public CheckRandomBatchPojo() {
    }

    /**
     * Returns null until setId or a mapper has set it. equals and hashCode take this value first,
     * so a differing id ends the equality check at once.
     */
    public String getId() {
        return this.id;
    }

    public String getYear() {
        return this.year;
    }

    public String getUnitId() {
        return this.unitId;
    }

    public String getNumber() {
        return this.number;
    }

    public String getLetterNumber() {
        return this.letterNumber;
    }

    public String getPostLetterNumber() {
        return this.postLetterNumber;
    }

    public String getRegulatePer() {
        return this.regulatePer;
    }

    public String getType() {
        return this.type;
    }

    public String getIsSealUp() {
        return this.isSealUp;
    }

    /**
     * Returns an Integer that stays null until set, so unboxing it in arithmetic such as
     * getUnsealTimes() + 1 throws NullPointerException on a fresh instance.
     */
    public Integer getUnsealTimes() {
        return this.unsealTimes;
    }

    public String getUnsealReason() {
        return this.unsealReason;
    }

    public String getDetaile() {
        return this.detaile;
    }

    /**
     * Returns the stored Date object itself, not a copy. A caller that calls setTime on it changes
     * this pojo, its equals outcome and its hashCode as well.
     */
    public Date getSealUpTime() {
        return this.sealUpTime;
    }

    public String getSchedule() {
        return this.schedule;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public String getUnsealUserName() {
        return this.unsealUserName;
    }

    /**
     * Under the standard JavaBeans decapitalize rule, this getter and setCUploadUnitId expose a
     * property named CUploadUnitId, because the first two letters after get are upper case. Tools
     * that follow that rule will not match the name cUploadUnitId.
     */
    public String getCUploadUnitId() {
        return this.cUploadUnitId;
    }

    /**
     * The count is kept as a String, so numeric use needs parsing by the caller and equality is
     * textual: "05" and "5" differ in equals.
     */
    public String getTotalPerson() {
        return this.totalPerson;
    }

    /**
     * The accessor is spelled like the field, so anything deriving property names from getters
     * sees canPheckPerson. Renaming either the field or the method changes that external name.
     */
    public String getCanPheckPerson() {
        return this.canPheckPerson;
    }

    public String getCannotCheckPerson() {
        return this.cannotCheckPerson;
    }

    public String getSynchType() {
        return this.synchType;
    }

    public String getOperator() {
        return this.operator;
    }

    public String getCheckAddress() {
        return this.checkAddress;
    }

    public String getReplyState() {
        return this.replyState;
    }

    public String getSupervisor() {
        return this.supervisor;
    }

    /**
     * Unlike getSealUpTime and getCreateDate, this date and operaTime carry no JSONField format.
     * Fastjson writes them with its default date handling instead of the yyyy-MM-dd HH:mm:ss text.
     */
    public Date getOperaDate() {
        return this.operaDate;
    }

    public Date getOperaTime() {
        return this.operaTime;
    }

    /**
     * Null when unset, like unsealTimes. equals treats null and an Integer of 0 as different
     * values.
     */
    public Integer getRemoveEncase() {
        return this.removeEncase;
    }

    public String getOrgan() {
        return this.organ;
    }

    public String getFeedBack() {
        return this.feedBack;
    }

    public String getShowDownload() {
        return this.showDownload;
    }

    public String getTermDate() {
        return this.termDate;
    }

    public String getVersion() {
        return this.version;
    }

    public String getUnsealBtn() {
        return this.unsealBtn;
    }

    /**
     * Every setter changes a field that hashCode reads. An instance must not be mutated while it
     * is a key in a HashMap or an element of a HashSet, or later lookups will miss it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setLetterNumber(String letterNumber) {
        this.letterNumber = letterNumber;
    }

    public void setPostLetterNumber(String postLetterNumber) {
        this.postLetterNumber = postLetterNumber;
    }

    public void setRegulatePer(String regulatePer) {
        this.regulatePer = regulatePer;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsSealUp(String isSealUp) {
        this.isSealUp = isSealUp;
    }

    /**
     * Accepts null, which equals and hashCode treat as a distinct value. There is no range check,
     * so a negative count is stored as given.
     */
    public void setUnsealTimes(Integer unsealTimes) {
        this.unsealTimes = unsealTimes;
    }

    public void setUnsealReason(String unsealReason) {
        this.unsealReason = unsealReason;
    }

    public void setDetaile(String detaile) {
        this.detaile = detaile;
    }

    /**
     * Keeps the passed Date reference rather than a copy, so later changes the caller makes to
     * that Date show up in this pojo.
     */
    public void setSealUpTime(Date sealUpTime) {
        this.sealUpTime = sealUpTime;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setUnsealUserName(String unsealUserName) {
        this.unsealUserName = unsealUserName;
    }

    /**
     * Mutator paired with getCUploadUnitId. The parameter keeps the lower-case c, while both
     * accessor names capitalise it.
     */
    public void setCUploadUnitId(String cUploadUnitId) {
        this.cUploadUnitId = cUploadUnitId;
    }

    public void setTotalPerson(String totalPerson) {
        this.totalPerson = totalPerson;
    }

    public void setCanPheckPerson(String canPheckPerson) {
        this.canPheckPerson = canPheckPerson;
    }

    public void setCannotCheckPerson(String cannotCheckPerson) {
        this.cannotCheckPerson = cannotCheckPerson;
    }

    public void setSynchType(String synchType) {
        this.synchType = synchType;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setCheckAddress(String checkAddress) {
        this.checkAddress = checkAddress;
    }

    public void setReplyState(String replyState) {
        this.replyState = replyState;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    /**
     * Like setSealUpTime, this stores the caller's Date reference. operaDate and operaTime are
     * separate fields, and equals compares each one on its own.
     */
    public void setOperaDate(Date operaDate) {
        this.operaDate = operaDate;
    }

    public void setOperaTime(Date operaTime) {
        this.operaTime = operaTime;
    }

    /**
     * Accepts null or any Integer, with no range or sign check.
     */
    public void setRemoveEncase(Integer removeEncase) {
        this.removeEncase = removeEncase;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public void setShowDownload(String showDownload) {
        this.showDownload = showDownload;
    }

    /**
     * The value is stored as text, unlike the Date fields, so no date format is checked or
     * applied. equals compares it character by character.
     */
    public void setTermDate(String termDate) {
        this.termDate = termDate;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * This is the last field in declaration order, so it is the final one compared in equals,
     * folded into hashCode and printed by toString.
     */
    public void setUnsealBtn(String unsealBtn) {
        this.unsealBtn = unsealBtn;
    }

    /**
     * Returns true only when o is a CheckRandomBatchPojo that accepts this through canEqual and
     * matches on all 35 fields, each compared with its own type's equals after the getter reads
     * it. Checks run in declaration order and stop at the first mismatch, so a differing id
     * returns false without reading the remaining fields.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference skips the 35 field comparisons, and x.equals(x) stays true even while
        // fields are being changed.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without dereferencing
        // o.
        if (!(o instanceof CheckRandomBatchPojo)) return false;
        // The cast cannot fail because the instanceof test just passed.
        final CheckRandomBatchPojo other = (CheckRandomBatchPojo) o;
        // Asks the other object whether it accepts this type. A subclass that overrides canEqual
        // to require its own type returns false here, which keeps a.equals(b) and b.equals(a) in
        // agreement.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null on both sides counts as equal and null on only one side as unequal; otherwise
        // String.equals decides, case-sensitively, so ids "a" and "A" differ.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$year = this.getYear();
        final Object other$year = other.getYear();
        if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
        final Object this$unitId = this.getUnitId();
        final Object other$unitId = other.getUnitId();
        if (this$unitId == null ? other$unitId != null : !this$unitId.equals(other$unitId)) return false;
        final Object this$number = this.getNumber();
        final Object other$number = other.getNumber();
        if (this$number == null ? other$number != null : !this$number.equals(other$number)) return false;
        final Object this$letterNumber = this.getLetterNumber();
        final Object other$letterNumber = other.getLetterNumber();
        if (this$letterNumber == null ? other$letterNumber != null : !this$letterNumber.equals(other$letterNumber))
            return false;
        final Object this$postLetterNumber = this.getPostLetterNumber();
        final Object other$postLetterNumber = other.getPostLetterNumber();
        if (this$postLetterNumber == null ? other$postLetterNumber != null : !this$postLetterNumber.equals(other$postLetterNumber))
            return false;
        final Object this$regulatePer = this.getRegulatePer();
        final Object other$regulatePer = other.getRegulatePer();
        if (this$regulatePer == null ? other$regulatePer != null : !this$regulatePer.equals(other$regulatePer))
            return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$isSealUp = this.getIsSealUp();
        final Object other$isSealUp = other.getIsSealUp();
        if (this$isSealUp == null ? other$isSealUp != null : !this$isSealUp.equals(other$isSealUp)) return false;
        // Integer.equals compares by value, so two separately boxed 5s match, while null and 0 do
        // not.
        final Object this$unsealTimes = this.getUnsealTimes();
        final Object other$unsealTimes = other.getUnsealTimes();
        if (this$unsealTimes == null ? other$unsealTimes != null : !this$unsealTimes.equals(other$unsealTimes))
            return false;
        final Object this$unsealReason = this.getUnsealReason();
        final Object other$unsealReason = other.getUnsealReason();
        if (this$unsealReason == null ? other$unsealReason != null : !this$unsealReason.equals(other$unsealReason))
            return false;
        final Object this$detaile = this.getDetaile();
        final Object other$detaile = other.getDetaile();
        if (this$detaile == null ? other$detaile != null : !this$detaile.equals(other$detaile)) return false;
        // Date.equals compares millisecond timestamps, so two distinct Date objects built for the
        // same instant count as equal.
        final Object this$sealUpTime = this.getSealUpTime();
        final Object other$sealUpTime = other.getSealUpTime();
        if (this$sealUpTime == null ? other$sealUpTime != null : !this$sealUpTime.equals(other$sealUpTime))
            return false;
        final Object this$schedule = this.getSchedule();
        final Object other$schedule = other.getSchedule();
        if (this$schedule == null ? other$schedule != null : !this$schedule.equals(other$schedule)) return false;
        final Object this$createBy = this.getCreateBy();
        final Object other$createBy = other.getCreateBy();
        if (this$createBy == null ? other$createBy != null : !this$createBy.equals(other$createBy)) return false;
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        final Object this$unsealUserName = this.getUnsealUserName();
        final Object other$unsealUserName = other.getUnsealUserName();
        if (this$unsealUserName == null ? other$unsealUserName != null : !this$unsealUserName.equals(other$unsealUserName))
            return false;
        final Object this$cUploadUnitId = this.getCUploadUnitId();
        final Object other$cUploadUnitId = other.getCUploadUnitId();
        if (this$cUploadUnitId == null ? other$cUploadUnitId != null : !this$cUploadUnitId.equals(other$cUploadUnitId))
            return false;
        final Object this$totalPerson = this.getTotalPerson();
        final Object other$totalPerson = other.getTotalPerson();
        if (this$totalPerson == null ? other$totalPerson != null : !this$totalPerson.equals(other$totalPerson))
            return false;
        final Object this$canPheckPerson = this.getCanPheckPerson();
        final Object other$canPheckPerson = other.getCanPheckPerson();
        if (this$canPheckPerson == null ? other$canPheckPerson != null : !this$canPheckPerson.equals(other$canPheckPerson))
            return false;
        final Object this$cannotCheckPerson = this.getCannotCheckPerson();
        final Object other$cannotCheckPerson = other.getCannotCheckPerson();
        if (this$cannotCheckPerson == null ? other$cannotCheckPerson != null : !this$cannotCheckPerson.equals(other$cannotCheckPerson))
            return false;
        final Object this$synchType = this.getSynchType();
        final Object other$synchType = other.getSynchType();
        if (this$synchType == null ? other$synchType != null : !this$synchType.equals(other$synchType)) return false;
        final Object this$operator = this.getOperator();
        final Object other$operator = other.getOperator();
        if (this$operator == null ? other$operator != null : !this$operator.equals(other$operator)) return false;
        final Object this$checkAddress = this.getCheckAddress();
        final Object other$checkAddress = other.getCheckAddress();
        if (this$checkAddress == null ? other$checkAddress != null : !this$checkAddress.equals(other$checkAddress))
            return false;
        final Object this$replyState = this.getReplyState();
        final Object other$replyState = other.getReplyState();
        if (this$replyState == null ? other$replyState != null : !this$replyState.equals(other$replyState))
            return false;
        final Object this$supervisor = this.getSupervisor();
        final Object other$supervisor = other.getSupervisor();
        if (this$supervisor == null ? other$supervisor != null : !this$supervisor.equals(other$supervisor))
            return false;
        // Because operaDate and operaTime are compared separately, two records with the same date
        // but different time values are unequal.
        final Object this$operaDate = this.getOperaDate();
        final Object other$operaDate = other.getOperaDate();
        if (this$operaDate == null ? other$operaDate != null : !this$operaDate.equals(other$operaDate)) return false;
        final Object this$operaTime = this.getOperaTime();
        final Object other$operaTime = other.getOperaTime();
        if (this$operaTime == null ? other$operaTime != null : !this$operaTime.equals(other$operaTime)) return false;
        final Object this$removeEncase = this.getRemoveEncase();
        final Object other$removeEncase = other.getRemoveEncase();
        if (this$removeEncase == null ? other$removeEncase != null : !this$removeEncase.equals(other$removeEncase))
            return false;
        final Object this$organ = this.getOrgan();
        final Object other$organ = other.getOrgan();
        if (this$organ == null ? other$organ != null : !this$organ.equals(other$organ)) return false;
        final Object this$feedBack = this.getFeedBack();
        final Object other$feedBack = other.getFeedBack();
        if (this$feedBack == null ? other$feedBack != null : !this$feedBack.equals(other$feedBack)) return false;
        final Object this$showDownload = this.getShowDownload();
        final Object other$showDownload = other.getShowDownload();
        if (this$showDownload == null ? other$showDownload != null : !this$showDownload.equals(other$showDownload))
            return false;
        final Object this$termDate = this.getTermDate();
        final Object other$termDate = other.getTermDate();
        if (this$termDate == null ? other$termDate != null : !this$termDate.equals(other$termDate)) return false;
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) return false;
        final Object this$unsealBtn = this.getUnsealBtn();
        final Object other$unsealBtn = other.getUnsealBtn();
        if (this$unsealBtn == null ? other$unsealBtn != null : !this$unsealBtn.equals(other$unsealBtn))
            return false;
        // Reached only after every field matched, including fields that are null in both objects.
        return true;
    }

    /**
     * Lets equals reject objects whose class wants a stricter match. This version accepts any
     * CheckRandomBatchPojo or subclass; a subclass that adds fields would override it to accept
     * only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CheckRandomBatchPojo;
    }

    /**
     * Combines the same 35 fields that equals compares, in the same order, so objects that equals
     * accepts always get the same result. The reverse need not hold, because different objects can
     * share a hash.
     */
    @Override
    public int hashCode() {
        // 59 multiplies the running result before each field is added, so swapping the values of
        // two fields usually changes the hash.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // A null field contributes 43. With id and year both null, the result goes 1*59+43 = 102,
        // then 102*59+43 = 6061, and so on through the remaining 33 fields.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $year = this.getYear();
        result = result * PRIME + ($year == null ? 43 : $year.hashCode());
        final Object $unitId = this.getUnitId();
        result = result * PRIME + ($unitId == null ? 43 : $unitId.hashCode());
        final Object $number = this.getNumber();
        result = result * PRIME + ($number == null ? 43 : $number.hashCode());
        final Object $letterNumber = this.getLetterNumber();
        result = result * PRIME + ($letterNumber == null ? 43 : $letterNumber.hashCode());
        final Object $postLetterNumber = this.getPostLetterNumber();
        result = result * PRIME + ($postLetterNumber == null ? 43 : $postLetterNumber.hashCode());
        final Object $regulatePer = this.getRegulatePer();
        result = result * PRIME + ($regulatePer == null ? 43 : $regulatePer.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $isSealUp = this.getIsSealUp();
        result = result * PRIME + ($isSealUp == null ? 43 : $isSealUp.hashCode());
        final Object $unsealTimes = this.getUnsealTimes();
        result = result * PRIME + ($unsealTimes == null ? 43 : $unsealTimes.hashCode());
        final Object $unsealReason = this.getUnsealReason();
        result = result * PRIME + ($unsealReason == null ? 43 : $unsealReason.hashCode());
        final Object $detaile = this.getDetaile();
        result = result * PRIME + ($detaile == null ? 43 : $detaile.hashCode());
        final Object $sealUpTime = this.getSealUpTime();
        // Date.hashCode is derived from the millisecond timestamp, which keeps it consistent with
        // the Date.equals comparison in equals.
        result = result * PRIME + ($sealUpTime == null ? 43 : $sealUpTime.hashCode());
        final Object $schedule = this.getSchedule();
        result = result * PRIME + ($schedule == null ? 43 : $schedule.hashCode());
        final Object $createBy = this.getCreateBy();
        result = result * PRIME + ($createBy == null ? 43 : $createBy.hashCode());
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        final Object $unsealUserName = this.getUnsealUserName();
        result = result * PRIME + ($unsealUserName == null ? 43 : $unsealUserName.hashCode());
        final Object $cUploadUnitId = this.getCUploadUnitId();
        result = result * PRIME + ($cUploadUnitId == null ? 43 : $cUploadUnitId.hashCode());
        final Object $totalPerson = this.getTotalPerson();
        result = result * PRIME + ($totalPerson == null ? 43 : $totalPerson.hashCode());
        final Object $canPheckPerson = this.getCanPheckPerson();
        result = result * PRIME + ($canPheckPerson == null ? 43 : $canPheckPerson.hashCode());
        final Object $cannotCheckPerson = this.getCannotCheckPerson();
        result = result * PRIME + ($cannotCheckPerson == null ? 43 : $cannotCheckPerson.hashCode());
        final Object $synchType = this.getSynchType();
        result = result * PRIME + ($synchType == null ? 43 : $synchType.hashCode());
        final Object $operator = this.getOperator();
        result = result * PRIME + ($operator == null ? 43 : $operator.hashCode());
        final Object $checkAddress = this.getCheckAddress();
        result = result * PRIME + ($checkAddress == null ? 43 : $checkAddress.hashCode());
        final Object $replyState = this.getReplyState();
        result = result * PRIME + ($replyState == null ? 43 : $replyState.hashCode());
        final Object $supervisor = this.getSupervisor();
        result = result * PRIME + ($supervisor == null ? 43 : $supervisor.hashCode());
        final Object $operaDate = this.getOperaDate();
        result = result * PRIME + ($operaDate == null ? 43 : $operaDate.hashCode());
        final Object $operaTime = this.getOperaTime();
        result = result * PRIME + ($operaTime == null ? 43 : $operaTime.hashCode());
        final Object $removeEncase = this.getRemoveEncase();
        result = result * PRIME + ($removeEncase == null ? 43 : $removeEncase.hashCode());
        final Object $organ = this.getOrgan();
        result = result * PRIME + ($organ == null ? 43 : $organ.hashCode());
        final Object $feedBack = this.getFeedBack();
        result = result * PRIME + ($feedBack == null ? 43 : $feedBack.hashCode());
        final Object $showDownload = this.getShowDownload();
        result = result * PRIME + ($showDownload == null ? 43 : $showDownload.hashCode());
        final Object $termDate = this.getTermDate();
        result = result * PRIME + ($termDate == null ? 43 : $termDate.hashCode());
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $unsealBtn = this.getUnsealBtn();
        result = result * PRIME + ($unsealBtn == null ? 43 : $unsealBtn.hashCode());
        // With 35 multiply-and-add steps the int value overflows and wraps silently, which Java
        // int arithmetic allows without error. The returned hash can therefore be negative.
        return result;
    }

    /**
     * Builds the text from the getters in declaration order. Null fields print as null, and Date
     * fields print through Date.toString, not the JSONField pattern, which only fastjson applies.
     */
    @Override
    public String toString() {
        return "CheckRandomBatchPojo(id=" + this.getId() + ", year=" + this.getYear() + ", unitId=" + this.getUnitId() + ", number=" + this.getNumber() + ", letterNumber=" + this.getLetterNumber() + ", postLetterNumber=" + this.getPostLetterNumber() + ", regulatePer=" + this.getRegulatePer() + ", type=" + this.getType() + ", isSealUp=" + this.getIsSealUp() + ", unsealTimes=" + this.getUnsealTimes() + ", unsealReason=" + this.getUnsealReason() + ", detaile=" + this.getDetaile() + ", sealUpTime=" + this.getSealUpTime() + ", schedule=" + this.getSchedule() + ", createBy=" + this.getCreateBy() + ", createDate=" + this.getCreateDate() + ", unsealUserName=" + this.getUnsealUserName() + ", cUploadUnitId=" + this.getCUploadUnitId() + ", totalPerson=" + this.getTotalPerson() + ", canPheckPerson=" + this.getCanPheckPerson() + ", cannotCheckPerson=" + this.getCannotCheckPerson() + ", synchType=" + this.getSynchType() + ", operator=" + this.getOperator() + ", checkAddress=" + this.getCheckAddress() + ", replyState=" + this.getReplyState() + ", supervisor=" + this.getSupervisor() + ", operaDate=" + this.getOperaDate() + ", operaTime=" + this.getOperaTime() + ", removeEncase=" + this.getRemoveEncase() + ", organ=" + this.getOrgan() + ", feedBack=" + this.getFeedBack() + ", showDownload=" + this.getShowDownload() + ", termDate=" + this.getTermDate() + ", version=" + this.getVersion() + ", unsealBtn=" + this.getUnsealBtn() + ")";
    }
}
