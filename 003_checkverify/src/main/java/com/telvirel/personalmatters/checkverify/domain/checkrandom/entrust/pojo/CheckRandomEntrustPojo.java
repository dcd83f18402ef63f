/*
 * Carries one random-check entrust record: its numbers, check type, entrusting unit and contact,
 * dates and creator, each with a plain getter and setter. Every Date field has a fastjson format
 * pattern, so fastjson writes them as date-only strings, except createDate, which keeps the time
 * of day. equals, hashCode and toString cover all 24 fields in declaration order, so any one
 * field, including the start and end bounds, makes two records differ. The mapper's checkoutType
 * and checkoutList queries return lists of this type.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/**
 * Declares no constructor, so it relies on the default no-argument constructor and the setters;
 * every field stays null until it is set.
 */
public class CheckRandomEntrustPojo {

    /**
     * equals compares this first but still checks every other field, so two records with the same
     * id and different data are not equal.
     */
    private String id;       //主键ID

    /**
     * Boxed, so it may be null; equals uses Integer.equals, so values compare by number and not by
     * object identity.
     */
    private Integer serialNum; //序号

    /**
     * When fastjson serializes this field, it writes only the year, month and day, so any time of
     * day stored in the Date doesn't appear in the JSON.
     */
    @JSONField(format="yyyy-MM-dd")
    private Date importDate;  //出证日期

    private String checkType;//检查类型

    /**
     * Stored independently of checkType; nothing in this class keeps the two values in step.
     */
    private String checkTypeJson;//检查类型多选

    private String batch;    //批次

    private String functionNum;

    private String assistNum;   //协助函文号

    private String entrustNum;  //委托函文号

    private String postAssistNum;

    private String postEntrustNum;

    /**
     * Set separately from the unit name below; equals compares both, so a matching unit ID with
     * different name text still makes the records unequal.
     */
    private String entrustUnitId; //委托单位ID

    private String entrustUnit;   //委托单位

    private String contact;    //联系人

    private String contactPhone;  //联系人电话

    private String entrustFunction; //委托函领函人

    private String entrustAssist; //协助函领函人

    /**
     * Uses the same date-only fastjson pattern as importDate, so the time of day isn't written.
     */
    @JSONField(format="yyyy-MM-dd")
    private Date feedbackDate;  //信息反馈时间

    private String createBy;    //创建人

    /**
     * Unlike the other dates, this pattern keeps hours, minutes and seconds; milliseconds aren't
     * in the pattern and so aren't written.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;   //创建时间

    /**
     * Held as a separate field from importDate and importDateEnd; nothing here checks that the
     * start isn't after the end.
     */
    @JSONField(format="yyyy-MM-dd")
    private Date importDateStart; //出证日期起
    @JSONField(format="yyyy-MM-dd")
    private Date importDateEnd; //出证日期止
    /**
     * Uses the date-only pattern like the other dates except createDate.
     */
    @JSONField(format="yyyy-MM-dd")
    private Date qsDate; //起诉时间
    /**
     * Set independently of qsDate, so either one may be null while the other has a value.
     */
    private String qsName; //起诉人


    /**
     * Getters return the stored reference; Date is mutable, so a caller that changes a returned
     * Date also changes this record, including its equals and hashCode results.
     */
    public String getId() {
        return id;
    }

    public Integer getSerialNum() {
        return serialNum;
    }

    public Date getImportDate() {
        return importDate;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getCheckTypeJson() {
        return checkTypeJson;
    }

    public String getBatch() {
        return batch;
    }

    public String getFunctionNum() {
        return functionNum;
    }

    public String getAssistNum() {
        return assistNum;
    }

    public String getEntrustNum() {
        return entrustNum;
    }

    public String getPostAssistNum() {
        return postAssistNum;
    }

    public String getPostEntrustNum() {
        return postEntrustNum;
    }

    public String getEntrustUnitId() {
        return entrustUnitId;
    }

    public String getEntrustUnit() {
        return entrustUnit;
    }

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getEntrustFunction() {
        return entrustFunction;
    }

    public String getEntrustAssist() {
        return entrustAssist;
    }

    public Date getFeedbackDate() {
        return feedbackDate;
    }

    public String getCreateBy() {
        return createBy;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public Date getImportDateStart() {
        return importDateStart;
    }

    public Date getImportDateEnd() {
        return importDateEnd;
    }

    public Date getQsDate() {
        return qsDate;
    }

    public String getQsName() {
        return qsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accepts null; hashCode then adds 43 for this field instead of the number's own hash.
     */
    public void setSerialNum(Integer serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * Stores the caller's Date reference as it is, so later changes the caller makes to that Date
     * show up in this record.
     */
    public void setImportDate(Date importDate) {
        this.importDate = importDate;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setCheckTypeJson(String checkTypeJson) {
        this.checkTypeJson = checkTypeJson;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setFunctionNum(String functionNum) {
        this.functionNum = functionNum;
    }

    public void setAssistNum(String assistNum) {
        this.assistNum = assistNum;
    }

    public void setEntrustNum(String entrustNum) {
        this.entrustNum = entrustNum;
    }

    public void setPostAssistNum(String postAssistNum) {
        this.postAssistNum = postAssistNum;
    }

    public void setPostEntrustNum(String postEntrustNum) {
        this.postEntrustNum = postEntrustNum;
    }

    public void setEntrustUnitId(String entrustUnitId) {
        this.entrustUnitId = entrustUnitId;
    }

    public void setEntrustUnit(String entrustUnit) {
        this.entrustUnit = entrustUnit;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setEntrustFunction(String entrustFunction) {
        this.entrustFunction = entrustFunction;
    }

    public void setEntrustAssist(String entrustAssist) {
        this.entrustAssist = entrustAssist;
    }

    public void setFeedbackDate(Date feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setImportDateStart(Date importDateStart) {
        this.importDateStart = importDateStart;
    }

    public void setImportDateEnd(Date importDateEnd) {
        this.importDateEnd = importDateEnd;
    }

    /**
     * Like the other Date setters, keeps the given reference rather than a separate copy.
     */
    public void setQsDate(Date qsDate) {
        this.qsDate = qsDate;
    }

    public void setQsName(String qsName) {
        this.qsName = qsName;
    }

    /**
     * Walks all fields in declaration order and returns false at the first mismatch. Date fields
     * compare by their millisecond value, so two dates that look the same under the yyyy-MM-dd
     * pattern but differ in time of day are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CheckRandomEntrustPojo)) return false;
        CheckRandomEntrustPojo other = (CheckRandomEntrustPojo) o;
        // The reverse check lets a subclass that narrows canEqual refuse a base instance, which
        // keeps equality symmetric.
        if (!other.canEqual(this)) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$serialNum = this.getSerialNum();
        Object other$serialNum = other.getSerialNum();
        if (this$serialNum == null ? other$serialNum != null : !this$serialNum.equals(other$serialNum)) return false;
        Object this$importDate = this.getImportDate();
        Object other$importDate = other.getImportDate();
        if (this$importDate == null ? other$importDate != null : !this$importDate.equals(other$importDate))
            return false;
        Object this$checkType = this.getCheckType();
        Object other$checkType = other.getCheckType();
        if (this$checkType == null ? other$checkType != null : !this$checkType.equals(other$checkType)) return false;
        Object this$checkTypeJson = this.getCheckTypeJson();
        Object other$checkTypeJson = other.getCheckTypeJson();
        if (this$checkTypeJson == null ? other$checkTypeJson != null : !this$checkTypeJson.equals(other$checkTypeJson))
            return false;
        Object this$batch = this.getBatch();
        Object other$batch = other.getBatch();
        if (this$batch == null ? other$batch != null : !this$batch.equals(other$batch)) return false;
        Object this$functionNum = this.getFunctionNum();
        Object other$functionNum = other.getFunctionNum();
        if (this$functionNum == null ? other$functionNum != null : !this$functionNum.equals(other$functionNum))
            return false;
        Object this$assistNum = this.getAssistNum();
        Object other$assistNum = other.getAssistNum();
        if (this$assistNum == null ? other$assistNum != null : !this$assistNum.equals(other$assistNum)) return false;
        Object this$entrustNum = this.getEntrustNum();
        Object other$entrustNum = other.getEntrustNum();
        if (this$entrustNum == null ? other$entrustNum != null : !this$entrustNum.equals(other$entrustNum))
            return false;
        Object this$postAssistNum = this.getPostAssistNum();
        Object other$postAssistNum = other.getPostAssistNum();
        if (this$postAssistNum == null ? other$postAssistNum != null : !this$postAssistNum.equals(other$postAssistNum))
            return false;
        Object this$postEntrustNum = this.getPostEntrustNum();
        Object other$postEntrustNum = other.getPostEntrustNum();
        if (this$postEntrustNum == null ? other$postEntrustNum != null : !this$postEntrustNum.equals(other$postEntrustNum))
            return false;
        Object this$entrustUnitId = this.getEntrustUnitId();
        Object other$entrustUnitId = other.getEntrustUnitId();
        if (this$entrustUnitId == null ? other$entrustUnitId != null : !this$entrustUnitId.equals(other$entrustUnitId))
            return false;
        Object this$entrustUnit = this.getEntrustUnit();
        Object other$entrustUnit = other.getEntrustUnit();
        if (this$entrustUnit == null ? other$entrustUnit != null : !this$entrustUnit.equals(other$entrustUnit))
            return false;
        Object this$contact = this.getContact();
        Object other$contact = other.getContact();
        if (this$contact == null ? other$contact != null : !this$contact.equals(other$contact)) return false;
        Object this$contactPhone = this.getContactPhone();
        Object other$contactPhone = other.getContactPhone();
        if (this$contactPhone == null ? other$contactPhone != null : !this$contactPhone.equals(other$contactPhone))
            return false;
        Object this$entrustFunction = this.getEntrustFunction();
        Object other$entrustFunction = other.getEntrustFunction();
        if (this$entrustFunction == null ? other$entrustFunction != null : !this$entrustFunction.equals(other$entrustFunction))
            return false;
        Object this$entrustAssist = this.getEntrustAssist();
        Object other$entrustAssist = other.getEntrustAssist();
        if (this$entrustAssist == null ? other$entrustAssist != null : !this$entrustAssist.equals(other$entrustAssist))
            return false;
        Object this$feedbackDate = this.getFeedbackDate();
        Object other$feedbackDate = other.getFeedbackDate();
        if (this$feedbackDate == null ? other$feedbackDate != null : !this$feedbackDate.equals(other$feedbackDate))
            return false;
        Object this$createBy = this.getCreateBy();
        Object other$createBy = other.getCreateBy();
        if (this$createBy == null ? other$createBy != null : !this$createBy.equals(other$createBy)) return false;
        Object this$createDate = this.getCreateDate();
        Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        // The start and end bounds also take part in equality, so two records that differ only
        // there are unequal.
        Object this$importDateStart = this.getImportDateStart();
        Object other$importDateStart = other.getImportDateStart();
        if (this$importDateStart == null ? other$importDateStart != null : !this$importDateStart.equals(other$importDateStart))
            return false;
        Object this$importDateEnd = this.getImportDateEnd();
        Object other$importDateEnd = other.getImportDateEnd();
        if (this$importDateEnd == null ? other$importDateEnd != null : !this$importDateEnd.equals(other$importDateEnd))
            return false;
        Object this$qsDate = this.getQsDate();
        Object other$qsDate = other.getQsDate();
        if (this$qsDate == null ? other$qsDate != null : !this$qsDate.equals(other$qsDate)) return false;
        Object this$qsName = this.getQsName();
        Object other$qsName = other.getQsName();
        if (this$qsName == null ? other$qsName != null : !this$qsName.equals(other$qsName)) return false;
        return true;
    }

    /**
     * A subclass that adds its own state can override this to reject base instances, and equals
     * checks it from the other object's side.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CheckRandomEntrustPojo;
    }

    /**
     * Starts at 1, and for each of the 24 fields multiplies by 59 and adds the field's hash, or 43
     * for null; int overflow wraps silently, which only spreads the value. For example, with id
     * null and serialNum 5: 1*59+43=102, then 102*59+5=6023, and so on through the other fields.
     * Every field is settable and hashed, so changing one after the object is stored in a HashSet,
     * or used as a HashMap key, leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $serialNum = this.getSerialNum();
        result = result * PRIME + ($serialNum == null ? 43 : $serialNum.hashCode());
        Object $importDate = this.getImportDate();
        result = result * PRIME + ($importDate == null ? 43 : $importDate.hashCode());
        Object $checkType = this.getCheckType();
        result = result * PRIME + ($checkType == null ? 43 : $checkType.hashCode());
        Object $checkTypeJson = this.getCheckTypeJson();
        result = result * PRIME + ($checkTypeJson == null ? 43 : $checkTypeJson.hashCode());
        Object $batch = this.getBatch();
        result = result * PRIME + ($batch == null ? 43 : $batch.hashCode());
        Object $functionNum = this.getFunctionNum();
        result = result * PRIME + ($functionNum == null ? 43 : $functionNum.hashCode());
        Object $assistNum = this.getAssistNum();
        result = result * PRIME + ($assistNum == null ? 43 : $assistNum.hashCode());
        Object $entrustNum = this.getEntrustNum();
        result = result * PRIME + ($entrustNum == null ? 43 : $entrustNum.hashCode());
        Object $postAssistNum = this.getPostAssistNum();
        result = result * PRIME + ($postAssistNum == null ? 43 : $postAssistNum.hashCode());
        Object $postEntrustNum = this.getPostEntrustNum();
        result = result * PRIME + ($postEntrustNum == null ? 43 : $postEntrustNum.hashCode());
        Object $entrustUnitId = this.getEntrustUnitId();
        result = result * PRIME + ($entrustUnitId == null ? 43 : $entrustUnitId.hashCode());
        Object $entrustUnit = this.getEntrustUnit();
        result = result * PRIME + ($entrustUnit == null ? 43 : $entrustUnit.hashCode());
        Object $contact = this.getContact();
        result = result * PRIME + ($contact == null ? 43 : $contact.hashCode());
        Object $contactPhone = this.getContactPhone();
        result = result * PRIME + ($contactPhone == null ? 43 : $contactPhone.hashCode());
        Object $entrustFunction = this.getEntrustFunction();
        result = result * PRIME + ($entrustFunction == null ? 43 : $entrustFunction.hashCode());
        Object $entrustAssist = this.getEntrustAssist();
        result = result * PRIME + ($entrustAssist == null ? 43 : $entrustAssist.hashCode());
        Object $feedbackDate = this.getFeedbackDate();
        result = result * PRIME + ($feedbackDate == null ? 43 : $feedbackDate.hashCode());
        Object $createBy = this.getCreateBy();
        result = result * PRIME + ($createBy == null ? 43 : $createBy.hashCode());
        Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        Object $importDateStart = this.getImportDateStart();
        result = result * PRIME + ($importDateStart == null ? 43 : $importDateStart.hashCode());
        Object $importDateEnd = this.getImportDateEnd();
        result = result * PRIME + ($importDateEnd == null ? 43 : $importDateEnd.hashCode());
        Object $qsDate = this.getQsDate();
        result = result * PRIME + ($qsDate == null ? 43 : $qsDate.hashCode());
        Object $qsName = this.getQsName();
        result = result * PRIME + ($qsName == null ? 43 : $qsName.hashCode());
        return result;
    }

    /**
     * Dates print through Date.toString rather than the fastjson patterns, and null fields print
     * as the text null.
     */
    @Override
    public String toString() {
        return "CheckRandomEntrustPojo(id=" + this.getId() + ", serialNum=" + this.getSerialNum() + ", importDate=" + this.getImportDate() + ", checkType=" + this.getCheckType() + ", checkTypeJson=" + this.getCheckTypeJson() + ", batch=" + this.getBatch() + ", functionNum=" + this.getFunctionNum() + ", assistNum=" + this.getAssistNum() + ", entrustNum=" + this.getEntrustNum() + ", postAssistNum=" + this.getPostAssistNum() + ", postEntrustNum=" + this.getPostEntrustNum() + ", entrustUnitId=" + this.getEntrustUnitId() + ", entrustUnit=" + this.getEntrustUnit() + ", contact=" + this.getContact() + ", contactPhone=" + this.getContactPhone() + ", entrustFunction=" + this.getEntrustFunction() + ", entrustAssist=" + this.getEntrustAssist() + ", feedbackDate=" + this.getFeedbackDate() + ", createBy=" + this.getCreateBy() + ", createDate=" + this.getCreateDate() + ", importDateStart=" + this.getImportDateStart() + ", importDateEnd=" + this.getImportDateEnd() + ", qsDate=" + this.getQsDate() + ", qsName=" + this.getQsName() + ")";
    }
}
