package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 
 * <p>
 * 该类为
 * <i>查核批次信息表</i>的实体对象
 * </p>
 *
 */

public class CheckBatchDO implements Serializable {

    /**
     * ID
     */
    private String id;
    /**
     * 年度
     */
    private Integer year;
    /**
     * 企业ID
     */
    private String unitId;
    /**
     * 排序号
     */
    private String number;
    /**
     * 查核通知函编号
     */
    private String letterNumber;
    /**
     * 查核比例
     */
    private BigDecimal regulatePer;
    /**
     * 查核类型
     */
    private String type;
    /**
     * 是否封存
     */
    private String isSealUp;
    /**
     * 开封次数
     */
    private Integer unsealTimes;
    /**
     * 解封原因
     */
    private String unsealReason;
    /**
     * 查核说明
     */
    private String detaile;
    /**
     * 封存时间
     */
    private Date sealUpTime;
    /**
     * 查询进度
     */
    private String schedule;
    /**
     * 创建人
     */
    private String createBy;
    /**
     * 创建时间
     */
    private Date createDate;
    /**
     * 解封人姓名
     */
    private String unsealUserName;
    /**
     * 老数据ID
     */
    private String oldCodeText;
    /**
     * 是否是导入老数据
     */
    private String isOld;
    /**
     * 数据导入批次号 0：线上填报批次 1：老数据导入批次
     */
    private String oldDataBatch;
    /**
     * 总共个数
     */
    private Integer totalPerson;
    /**
     * 已回复被查核对象个数
     */
    private Integer canCheckPerson;
    /**
     * No relation between totalPerson, canCheckPerson and cannotCheckPerson is enforced here. Each
     * is set on its own and any of them may be null.
     */
    private Integer cannotCheckPerson;
    /**
     * 定时同步标识 0：未同步  1：已同步
     */
    private Integer synchType;
    private String operator;
    private String checkAddress;
    private String supervisor;
    /**
     * 回复状态 0：未回复  1：回复
     */
    private Integer replyState;
    /**
     * 签名日期
     */
    private Date operaDate;
    /**
     * 签名时间点
     */
    private Date operaTime;
    /**
     * 查核状态
     */
    private String checkState;
    /**
     * 解除封存函是否下发
     */
    private Integer removeEncase;
    /**
     * 批次号
     */
    private String batchId;
    /**
     * 查核公文编号
     */
    private String postLetterNumber;

    /**
     * 设置ID
     * 
     * @param id
     *            ID
     */
    public void setId(String id) {
        // As in CheckBasicinfoDO, setters store references unchanged with no validation. No
        // serialVersionUID is declared, so changing the field list breaks deserialization of
        // earlier serialized instances.
        this.id = id;
    }

    /**
     * 获得ID
     * 
     * @return String ID
     */
    public String getId() {
        return this.id;
    }

    /**
     * 设置年度
     * 
     * @param year
     *            年度
     */
    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * 获得年度
     * 
     * @return Integer 年度
     */
    public Integer getYear() {
        return this.year;
    }

    /**
     * 设置企业ID
     * 
     * @param unitId
     *            企业ID
     */
    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * 获得企业ID
     * 
     * @return String 企业ID
     */
    public String getUnitId() {
        return this.unitId;
    }

    /**
     * 设置排序号
     * 
     * @param number
     *            排序号
     */
    public void setNumber(String number) {
        // The sort number is held as a String, so natural ordering is lexical and "10" sorts
        // before "9". Parse the values before ordering them numerically.
        this.number = number;
    }

    /**
     * 获得排序号
     * 
     * @return String 排序号
     */
    public String getNumber() {
        return this.number;
    }

    /**
     * 设置查核通知函编号
     * 
     * @param letterNumber
     *            查核通知函编号
     */
    public void setLetterNumber(String letterNumber) {
        this.letterNumber = letterNumber;
    }

    /**
     * 获得查核通知函编号
     * 
     * @return String 查核通知函编号
     */
    public String getLetterNumber() {
        return this.letterNumber;
    }

    /**
     * 设置查核比例
     * 
     * @param regulatePer
     *            查核比例
     */
    public void setRegulatePer(BigDecimal regulatePer) {
        // BigDecimal keeps scale, so 0.5 and 0.50 are unequal under equals but equal under
        // compareTo. Compare stored ratios with compareTo.
        this.regulatePer = regulatePer;
    }

    /**
     * 获得查核比例
     * 
     * @return BigDecimal 查核比例
     */
    public BigDecimal getRegulatePer() {
        return this.regulatePer;
    }

    /**
     * 设置查核类型
     * 
     * @param type
     *            查核类型
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 获得查核类型
     * 
     * @return String 查核类型
     */
    public String getType() {
        return this.type;
    }

    /**
     * 设置是否封存
     * 
     * @param isSealUp
     *            是否封存
     */
    public void setIsSealUp(String isSealUp) {
        // isSealUp is a String while synchType, replyState and removeEncase are Integer. Each
        // check must use the comparison that fits its type.
        this.isSealUp = isSealUp;
    }

    /**
     * 获得是否封存
     * 
     * @return String 是否封存
     */
    public String getIsSealUp() {
        return this.isSealUp;
    }

    /**
     * 设置开封次数
     * 
     * @param unsealTimes
     *            开封次数
     */
    public void setUnsealTimes(Integer unsealTimes) {
        // Starts as null, not 0. getUnsealTimes() + 1 throws NullPointerException until a count
        // has been set.
        this.unsealTimes = unsealTimes;
    }

    /**
     * 获得开封次数
     * 
     * @return Integer 开封次数
     */
    public Integer getUnsealTimes() {
        return this.unsealTimes;
    }

    /**
     * 设置解封原因
     * 
     * @param unsealReason
     *            解封原因
     */
    public void setUnsealReason(String unsealReason) {
        this.unsealReason = unsealReason;
    }

    /**
     * 获得解封原因
     * 
     * @return String 解封原因
     */
    public String getUnsealReason() {
        return this.unsealReason;
    }

    /**
     * 设置查核说明
     * 
     * @param detaile
     *            查核说明
     */
    public void setDetaile(String detaile) {
        this.detaile = detaile;
    }

    /**
     * 获得查核说明
     * 
     * @return String 查核说明
     */
    public String getDetaile() {
        return this.detaile;
    }

    /**
     * 设置封存时间
     * 
     * @param sealUpTime
     *            封存时间
     */
    public void setSealUpTime(Date sealUpTime) {
        this.sealUpTime = sealUpTime;
    }

    /**
     * 获得封存时间
     * 
     * @return Date 封存时间
     */
    public Date getSealUpTime() {
        // Returns the stored Date instance itself, so changing the returned object alters this
        // record's seal time.
        return this.sealUpTime;
    }

    /**
     * 设置查询进度
     * 
     * @param schedule
     *            查询进度
     */
    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    /**
     * 获得查询进度
     * 
     * @return String 查询进度
     */
    public String getSchedule() {
        return this.schedule;
    }

    /**
     * 设置创建人
     * 
     * @param createBy
     *            创建人
     */
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * 获得创建人
     * 
     * @return String 创建人
     */
    public String getCreateBy() {
        return this.createBy;
    }

    /**
     * 设置创建时间
     * 
     * @param createDate
     *            创建时间
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * 获得创建时间
     * 
     * @return Date 创建时间
     */
    public Date getCreateDate() {
        return this.createDate;
    }

    /**
     * 设置解封人姓名
     * 
     * @param unsealUserName
     *            解封人姓名
     */
    public void setUnsealUserName(String unsealUserName) {
        this.unsealUserName = unsealUserName;
    }

    /**
     * 获得解封人姓名
     * 
     * @return String 解封人姓名
     */
    public String getUnsealUserName() {
        return this.unsealUserName;
    }

    /**
     * 设置老数据ID
     * 
     * @param oldCodeText
     *            老数据ID
     */
    public void setOldCodeText(String oldCodeText) {
        this.oldCodeText = oldCodeText;
    }

    /**
     * 获得老数据ID
     * 
     * @return String 老数据ID
     */
    public String getOldCodeText() {
        return this.oldCodeText;
    }

    /**
     * 设置是否是导入老数据
     * 
     * @param isOld
     *            是否是导入老数据
     */
    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    /**
     * 获得是否是导入老数据
     * 
     * @return String 是否是导入老数据
     */
    public String getIsOld() {
        return this.isOld;
    }

    /**
     * 设置数据导入批次号 0：线上填报批次 1：老数据导入批次
     * 
     * @param oldDataBatch
     *            数据导入批次号 0：线上填报批次 1：老数据导入批次
     */
    public void setOldDataBatch(String oldDataBatch) {
        this.oldDataBatch = oldDataBatch;
    }

    /**
     * 获得数据导入批次号 0：线上填报批次 1：老数据导入批次
     * 
     * @return String 数据导入批次号 0：线上填报批次 1：老数据导入批次
     */
    public String getOldDataBatch() {
        return this.oldDataBatch;
    }

    /**
     * 设置总共个数
     * 
     * @param totalPerson
     *            总共个数
     */
    public void setTotalPerson(Integer totalPerson) {
        this.totalPerson = totalPerson;
    }

    /**
     * 获得总共个数
     * 
     * @return Integer 总共个数
     */
    public Integer getTotalPerson() {
        // Comparing two boxed counts with == compares references. It happens to hold for values
        // from -128 to 127, which come from the Integer cache, but Integer.valueOf(200) ==
        // Integer.valueOf(200) is false. Use equals or intValue instead.
        return this.totalPerson;
    }

    /**
     * 设置已回复被查核对象个数
     * 
     * @param canCheckPerson
     *            已回复被查核对象个数
     */
    public void setCanCheckPerson(Integer canCheckPerson) {
        this.canCheckPerson = canCheckPerson;
    }

    /**
     * 获得已回复被查核对象个数
     * 
     * @return Integer 已回复被查核对象个数
     */
    public Integer getCanCheckPerson() {
        return this.canCheckPerson;
    }

    public void setCannotCheckPerson(Integer cannotCheckPerson) {
        this.cannotCheckPerson = cannotCheckPerson;
    }

    public Integer getCannotCheckPerson() {
        return this.cannotCheckPerson;
    }

    /**
     * 设置定时同步标识 0：未同步  1：已同步
     * 
     * @param synchType
     *            定时同步标识 0：未同步  1：已同步
     */
    public void setSynchType(Integer synchType) {
        this.synchType = synchType;
    }

    /**
     * 获得定时同步标识 0：未同步  1：已同步
     * 
     * @return Integer 定时同步标识 0：未同步  1：已同步
     */
    public Integer getSynchType() {
        return this.synchType;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setCheckAddress(String checkAddress) {
        this.checkAddress = checkAddress;
    }

    public String getCheckAddress() {
        return this.checkAddress;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getSupervisor() {
        return this.supervisor;
    }

    /**
     * 设置回复状态 0：未回复  1：回复
     * 
     * @param replyState
     *            回复状态 0：未回复  1：回复
     */
    public void setReplyState(Integer replyState) {
        this.replyState = replyState;
    }

    /**
     * 获得回复状态 0：未回复  1：回复
     * 
     * @return Integer 回复状态 0：未回复  1：回复
     */
    public Integer getReplyState() {
        // getReplyState() == 1 unboxes the value and throws NullPointerException when it is unset.
        // Integer.valueOf(1).equals(getReplyState()) returns false instead, and the same applies
        // to synchType and removeEncase.
        return this.replyState;
    }

    /**
     * 设置签名日期
     * 
     * @param operaDate
     *            签名日期
     */
    public void setOperaDate(Date operaDate) {
        // operaDate and operaTime are separate Date fields, and setting one does not touch the
        // other. Both keep the caller's Date instance rather than a copy.
        this.operaDate = operaDate;
    }

    /**
     * 获得签名日期
     * 
     * @return Date 签名日期
     */
    public Date getOperaDate() {
        return this.operaDate;
    }

    /**
     * 设置签名时间点
     * 
     * @param operaTime
     *            签名时间点
     */
    public void setOperaTime(Date operaTime) {
        this.operaTime = operaTime;
    }

    /**
     * 获得签名时间点
     * 
     * @return Date 签名时间点
     */
    public Date getOperaTime() {
        return this.operaTime;
    }

    /**
     * 设置查核状态
     * 
     * @param checkState
     *            查核状态
     */
    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    /**
     * 获得查核状态
     * 
     * @return String 查核状态
     */
    public String getCheckState() {
        return this.checkState;
    }

    /**
     * 设置解除封存函是否下发
     * 
     * @param removeEncase
     *            解除封存函是否下发
     */
    public void setRemoveEncase(Integer removeEncase) {
        this.removeEncase = removeEncase;
    }

    /**
     * 获得解除封存函是否下发
     * 
     * @return Integer 解除封存函是否下发
     */
    public Integer getRemoveEncase() {
        return this.removeEncase;
    }

    /**
     * 设置批次号
     * 
     * @param batchId
     *            批次号
     */
    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /**
     * 获得批次号
     * 
     * @return String 批次号
     */
    public String getBatchId() {
        return this.batchId;
    }

    /**
     * 设置查核公文编号
     * 
     * @param postLetterNumber
     *            查核公文编号
     */
    public void setPostLetterNumber(String postLetterNumber) {
        this.postLetterNumber = postLetterNumber;
    }

    /**
     * 获得查核公文编号
     * 
     * @return String 查核公文编号
     */
    public String getPostLetterNumber() {
        return this.postLetterNumber;
    }
}
