package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * <p>
 * 该类为
 * <i>查核从业人员基本信息表</i>的实体对象
 * </p>
 *
 */
@EncryptDBBean
public class CheckBasicinfoDO implements Serializable {

    /**
     * ID
     */
    private String id;
    /**
     * 年度
     */
    private Integer year;
    /**
     * 双报时间
     */
    private Date reportDate;
    /**
     * 姓名
     */
    @EncryptDBColumn
    private String name;
    /**
     * 性别
     */
    private String sex;
    /**
     * 身份证号
     */
    @EncryptDBColumn
    private String idCard;
    /**
     * 民族
     */
    private String ethnic;
    /**
     * 所属党派
     */
    private String politic;
    /**
     * Every field starts as null and no setter rejects null, so any getter in this class can
     * return null and callers must allow for that.
     */
    private String onJob;
    /**
     * 单位性质CODE
     */
    private String unitType;
    /**
     * 所在部门
     */
    private String workUnit;
    /**
     * 现职务CODE
     */
    private String position;
    /**
     * 行政职务名称
     */
    private String jobLevel;
    /**
     * 籍贯
     */
    private String domicileAdd;

    /**
     * 关联企业ID
     */
    private String unitId;
    /**
     * 查核编号
     */
    private String checkId;
    /**
     * 查核类型
     */
    private String checkType;
    /**
     * 日期
     */
    private Date checkTime;
    /**
     * 数字签名
     */
    private String checkSign;
    /**
     * 签名查核类型
     */
    private String signCheckType;
    /**
     * 签名查核年度
     */
    private Integer signCheckYear;
    /**
     * 签名查核时间
     */
    private Date signCheckDate;
    /**
     * 签名查核原因
     */
    private String signCheckInfo;

    /**
     * 创建人
     */
    private String createBy;
    /**
     * 创建时间
     */
    private Date createDate;
    /**
     * 修改人
     */
    private String updateBy;
    /**
     * 修改时间
     */
    private Date updateDate;
    /**
     * A3921
     */
    private String a3921;
    /**
     * 老数据ID
     */
    private String oldCodeText;
    /**
     * 是否是导入老数据
     */
    private String isOld;
    /**
     * 分类标签 1：公务员 2：企业人员
     */
    private String classLabel;
    /**
     * 数据导入批次号 0：线上填报批次 1：老数据导入批次
     */
    private String oldDataBatch;
    /**
     * 单位id
     */
    private String workUnitId;
    /**
     * 现工作地点（具体到县以下地区业务部门）
     */
    private String nowWorkplace;
    /**
     * 原工作地点（具体到县以下地区业务部门）
     */
    private String beforeWorkplace;
    /**
     * 是否提前介绍
     */
    private String isLight;
    /**
     * 拟任职务
     */
    private String futurePost;
    /**
     * 拟任职级
     */
    private String futurePostLevel;
    /**
     * 查核结果
     */
    private String checkResult;
    /**
     * 任用意见
     */
    private String isAppoint;
    /**
     * 查核情况
     */
    private String checkSituation;
    /**
     * 提请处理意见
     */
    private String dealwithOpinion;
    /**
     * 提请处理时间
     */
    private Date dealwithDate;
    /**
     * 申报、填报人员的类别
     */
    private String reportType;
    /**
     * 姓名拼音
     */
    private String pinyin;
    /**
     * Fields are part of Java serialization, and no serialVersionUID is declared, so the JVM
     * computes one from the class shape. Adding, removing or retyping a field such as these
     * changes that value, and previously serialized instances then fail to deserialize.
     */
    private String unit2;
    private String presentPost2;
    private String unit3;
    private String presentPost3;
    private String rank;
    private String internalRank;

    private String editor;

    //以下是对个人有关事项报告信息规范化
    //婚姻状况变化
    private String chgMarriage;
    //因私护照是否有变化
    private String chgPassport;
    //现因私护照情况  是否持有因私出国（境）证件
    private String hasPassport;
    //经批准，是否已有实际出境证件（仅填写持有证件的）
    private String hasGoAbroad;
    //通行证是否有变化
    private String chgPassCheck;
    //现通行证情况 是否持有证件通行证
    private String hasPassCheck;
    //经批准实际已办理过出入境的 非缺省0
    private String hasOutbound;
    //配偶是否是外国人
    private String chgForeignIntermarry;
    /**
     * Each chg field and its has counterpart are independent strings. No setter here updates the
     * other one, so keeping a pair consistent is left to the caller. The same holds for the Hkmt,
     * Emigrate, StationedAbroad and Criminal pairs below.
     */
    private String hasForeignIntermarry;
    private String chgHkmtIntermarry;
    private String hasHkmtIntermarry;
    //配偶已取得外国永久居留资格的，是否定居
    private String chgEmigrate;
    private String hasEmigrate;
    private String chgStationedAbroad;
    private String hasStationedAbroad;
    //家庭成员及重要社会关系（一）-近3年内是否有变动
    private String chgFamilyJob;
    //家庭成员及重要社会关系（一）-近3年内是否有限制“9类”职业或行业的
    private String hasFamilyJob;
    //家庭成员及重要社会关系（二）-本人或港澳台及国外亲属是否有权色交易、被刑事处罚等情况
    private String chgCriminal;
    private String hasCriminal;
    //本人及其家庭主要成员是否有个人所得税法规定的需申报的所得
    private String hasIncome;
    //（本人、配偶及正在购房的子女）是是否已经参加住房改革
    private String chgHouse;
    //（本人、配偶及正在购房的子女）是否已获得住房所有权
    private String hasHouse;
    //在房改股份制企业拥有股份的情况 是否涉及“9类”股票（含全委托）
    private String hasShares;
    //(本人、配偶及子女)是否参加保险
    private String hasInsurance;
    //（本人、配偶及子女）是否参加基金
    private String hasFund;
    //(本人、配偶及子女)是否参加期货
    private String hasFutures;
    //本人及其家庭主要成员（及以上）
    private String hasOthers;
    //（本人、配偶及子女）有无投资或合伙企业
    private String chgEnterprise;
    //（其中有无从事营利性活动或以自己名义从事配偶、子女投资或合伙经营的）
    private String hasEnterprise;
    //本人、配偶及子女是否有境外存款
    private String chgOffshoreDeposits;
    //（其中有从事境外金融、证券、期货、外汇、黄金等投资或同期货公司、证券公司等境外机构建立经纪或其他业务关系的）
    private String hasOffshoreDeposits;
    //本人、配偶及子女有无境外投资
    private String chgOverseasInvestment;
    //境外投资关系是否稳定在3个月以上（含3个月）
    private String hasOverseasInvestment;
    //股票或其他金融投资介绍
    private String sharesRemark;
    //抽查事项：其他需在报告中说明的事项
    private String otherItem;
    /**
     * 填表人姓名
     */
    private String inputPerson;
    /**
     * 填表时间
     */
    private Date inputDate;
    /**
     * 抄送处级以上领导
     */
    private String copyTo;
    /**
     * replyState is a String here, while CheckBatchDO keeps replyState as an Integer with 0 and 1.
     * Copying between them needs a conversion: Integer.valueOf("1") gives 1, but null or blank
     * input throws NumberFormatException and must be handled first.
     */
    private String replyState;
    private String checkNum;
    private String personId;

    /**
     * 设置ID
     * 
     * @param id
     *            ID
     */
    public void setId(String id) {
        // Stores the reference exactly as given. There is no trimming, length check or null check,
        // and the same is true of every setter in this class.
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
        // May return null. Comparing with getYear() == y for an int y unboxes the value and throws
        // NullPointerException in that case. Integer.valueOf(y).equals(getYear()) returns false
        // instead.
        return this.year;
    }

    /**
     * 设置双报时间
     * 
     * @param reportDate
     *            双报时间
     */
    public void setReportDate(Date reportDate) {
        // Keeps the caller's Date object itself, not a copy. A later setTime on that object
        // changes this record as well.
        this.reportDate = reportDate;
    }

    /**
     * 获得双报时间
     * 
     * @return Date 双报时间
     */
    public Date getReportDate() {
        // Hands out the stored Date instance, so mutating the returned object changes this record.
        // This applies to every Date getter and setter in the class.
        return this.reportDate;
    }

    /**
     * 设置姓名
     * 
     * @param name
     *            姓名
     */
    public void setName(String name) {
        // The name field carries @EncryptDBColumn, but this setter stores the value unchanged. Any
        // handling tied to that marker happens outside this class.
        this.name = name;
    }

    /**
     * 获得姓名
     * 
     * @return String 姓名
     */
    public String getName() {
        // Returns the field as stored. No conversion related to @EncryptDBColumn happens in this
        // getter.
        return this.name;
    }

    /**
     * 设置性别
     * 
     * @param sex
     *            性别
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * 获得性别
     * 
     * @return String 性别
     */
    public String getSex() {
        return this.sex;
    }

    /**
     * 设置身份证号
     * 
     * @param idCard
     *            身份证号
     */
    public void setIdCard(String idCard) {
        // idCard is the only other field marked @EncryptDBColumn. Like name, it is stored as
        // passed, with no format or length check on the number.
        this.idCard = idCard;
    }

    /**
     * 获得身份证号
     * 
     * @return String 身份证号
     */
    public String getIdCard() {
        return this.idCard;
    }

    /**
     * 设置民族
     * 
     * @param ethnic
     *            民族
     */
    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    /**
     * 获得民族
     * 
     * @return String 民族
     */
    public String getEthnic() {
        return this.ethnic;
    }

    /**
     * 设置所属党派
     * 
     * @param politic
     *            所属党派
     */
    public void setPolitic(String politic) {
        this.politic = politic;
    }

    /**
     * 获得所属党派
     * 
     * @return String 所属党派
     */
    public String getPolitic() {
        return this.politic;
    }

    public void setOnJob(String onJob) {
        this.onJob = onJob;
    }

    public String getOnJob() {
        return this.onJob;
    }

    /**
     * 设置单位性质CODE
     * 
     * @param unitType
     *            单位性质CODE
     */
    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    /**
     * 获得单位性质CODE
     * 
     * @return String 单位性质CODE
     */
    public String getUnitType() {
        return this.unitType;
    }

    /**
     * 设置所在部门
     * 
     * @param workUnit
     *            所在部门
     */
    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    /**
     * 获得所在部门
     * 
     * @return String 所在部门
     */
    public String getWorkUnit() {
        return this.workUnit;
    }

    /**
     * 设置现职务CODE
     * 
     * @param position
     *            现职务CODE
     */
    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * 获得现职务CODE
     * 
     * @return String 现职务CODE
     */
    public String getPosition() {
        return this.position;
    }

    /**
     * 设置行政职务名称
     * 
     * @param jobLevel
     *            行政职务名称
     */
    public void setJobLevel(String jobLevel) {
        this.jobLevel = jobLevel;
    }

    /**
     * 获得行政职务名称
     * 
     * @return String 行政职务名称
     */
    public String getJobLevel() {
        return this.jobLevel;
    }

    /**
     * 设置籍贯
     * 
     * @param domicileAdd
     *            籍贯
     */
    public void setDomicileAdd(String domicileAdd) {
        this.domicileAdd = domicileAdd;
    }

    /**
     * 获得籍贯
     * 
     * @return String 籍贯
     */
    public String getDomicileAdd() {
        return this.domicileAdd;
    }

    /**
     * 设置关联企业ID
     * 
     * @param unitId
     *            关联企业ID
     */
    public void setUnitId(String unitId) {
        // unitId and workUnitId are separate fields with no link enforced here. Setting one leaves
        // the other untouched.
        this.unitId = unitId;
    }

    /**
     * 获得关联企业ID
     * 
     * @return String 关联企业ID
     */
    public String getUnitId() {
        return this.unitId;
    }

    /**
     * 设置查核编号
     * 
     * @param checkId
     *            查核编号
     */
    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    /**
     * 获得查核编号
     * 
     * @return String 查核编号
     */
    public String getCheckId() {
        return this.checkId;
    }

    /**
     * 设置查核类型
     * 
     * @param checkType
     *            查核类型
     */
    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    /**
     * 获得查核类型
     * 
     * @return String 查核类型
     */
    public String getCheckType() {
        return this.checkType;
    }

    /**
     * 设置日期
     * 
     * @param checkTime
     *            日期
     */
    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * 获得日期
     * 
     * @return Date 日期
     */
    public Date getCheckTime() {
        return this.checkTime;
    }

    /**
     * 设置数字签名
     * 
     * @param checkSign
     *            数字签名
     */
    public void setCheckSign(String checkSign) {
        // The signature is stored as passed. Nothing here recomputes or checks it when other
        // fields of the record change afterwards.
        this.checkSign = checkSign;
    }

    /**
     * 获得数字签名
     * 
     * @return String 数字签名
     */
    public String getCheckSign() {
        return this.checkSign;
    }

    /**
     * 设置签名查核类型
     * 
     * @param signCheckType
     *            签名查核类型
     */
    public void setSignCheckType(String signCheckType) {
        this.signCheckType = signCheckType;
    }

    /**
     * 获得签名查核类型
     * 
     * @return String 签名查核类型
     */
    public String getSignCheckType() {
        return this.signCheckType;
    }

    /**
     * 设置签名查核年度
     * 
     * @param signCheckYear
     *            签名查核年度
     */
    public void setSignCheckYear(Integer signCheckYear) {
        // Integer, so it is null until set. Unboxing getSignCheckYear() into an int before a value
        // exists throws NullPointerException.
        this.signCheckYear = signCheckYear;
    }

    /**
     * 获得签名查核年度
     * 
     * @return Integer 签名查核年度
     */
    public Integer getSignCheckYear() {
        return this.signCheckYear;
    }

    /**
     * 设置签名查核时间
     * 
     * @param signCheckDate
     *            签名查核时间
     */
    public void setSignCheckDate(Date signCheckDate) {
        this.signCheckDate = signCheckDate;
    }

    /**
     * 获得签名查核时间
     * 
     * @return Date 签名查核时间
     */
    public Date getSignCheckDate() {
        return this.signCheckDate;
    }

    /**
     * 设置签名查核原因
     * 
     * @param signCheckInfo
     *            签名查核原因
     */
    public void setSignCheckInfo(String signCheckInfo) {
        this.signCheckInfo = signCheckInfo;
    }

    /**
     * 获得签名查核原因
     * 
     * @return String 签名查核原因
     */
    public String getSignCheckInfo() {
        return this.signCheckInfo;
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
     * 设置修改人
     * 
     * @param updateBy
     *            修改人
     */
    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * 获得修改人
     * 
     * @return String 修改人
     */
    public String getUpdateBy() {
        return this.updateBy;
    }

    /**
     * 设置修改时间
     * 
     * @param updateDate
     *            修改时间
     */
    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * 获得修改时间
     * 
     * @return Date 修改时间
     */
    public Date getUpdateDate() {
        return this.updateDate;
    }

    /**
     * 设置A3921
     * 
     * @param a3921
     *            A3921
     */
    public void setA3921(String a3921) {
        this.a3921 = a3921;
    }

    /**
     * 获得A3921
     * 
     * @return String A3921
     */
    public String getA3921() {
        return this.a3921;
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
        // isOld and oldDataBatch are set independently. Marking a record as imported through one
        // does not update the other, so a caller that needs both must set both.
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
     * 设置分类标签 1：公务员 2：企业人员
     * 
     * @param classLabel
     *            分类标签 1：公务员 2：企业人员
     */
    public void setClassLabel(String classLabel) {
        // The codes are strings, so test with "1".equals(getClassLabel()). Using == compares
        // references and can be false for an equal string built at runtime.
        this.classLabel = classLabel;
    }

    /**
     * 获得分类标签 1：公务员 2：企业人员
     * 
     * @return String 分类标签 1：公务员 2：企业人员
     */
    public String getClassLabel() {
        return this.classLabel;
    }

    /**
     * 设置数据导入批次号 0：线上填报批次 1：老数据导入批次
     * 
     * @param oldDataBatch
     *            数据导入批次号 0：线上填报批次 1：老数据导入批次
     */
    public void setOldDataBatch(String oldDataBatch) {
        // Put the literal first, as in "0".equals(getOldDataBatch()), so that an unset field gives
        // false instead of throwing NullPointerException.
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
     * 设置单位id
     * 
     * @param workUnitId
     *            单位id
     */
    public void setWorkUnitId(String workUnitId) {
        this.workUnitId = workUnitId;
    }

    /**
     * 获得单位id
     * 
     * @return String 单位id
     */
    public String getWorkUnitId() {
        return this.workUnitId;
    }

    /**
     * 设置现工作地点（具体到县以下地区业务部门）
     * 
     * @param nowWorkplace
     *            现工作地点（具体到县以下地区业务部门）
     */
    public void setNowWorkplace(String nowWorkplace) {
        this.nowWorkplace = nowWorkplace;
    }

    /**
     * 获得现工作地点（具体到县以下地区业务部门）
     * 
     * @return String 现工作地点（具体到县以下地区业务部门）
     */
    public String getNowWorkplace() {
        return this.nowWorkplace;
    }

    /**
     * 设置原工作地点（具体到县以下地区业务部门）
     * 
     * @param beforeWorkplace
     *            原工作地点（具体到县以下地区业务部门）
     */
    public void setBeforeWorkplace(String beforeWorkplace) {
        this.beforeWorkplace = beforeWorkplace;
    }

    /**
     * 获得原工作地点（具体到县以下地区业务部门）
     * 
     * @return String 原工作地点（具体到县以下地区业务部门）
     */
    public String getBeforeWorkplace() {
        return this.beforeWorkplace;
    }

    /**
     * 设置是否提前介绍
     * 
     * @param isLight
     *            是否提前介绍
     */
    public void setIsLight(String isLight) {
        // Because the accessors are getIsLight and setIsLight on a String, bean tools see a
        // property named isLight, not light. The same applies to isOld and isAppoint.
        this.isLight = isLight;
    }

    /**
     * 获得是否提前介绍
     * 
     * @return String 是否提前介绍
     */
    public String getIsLight() {
        return this.isLight;
    }

    /**
     * 设置拟任职务
     * 
     * @param futurePost
     *            拟任职务
     */
    public void setFuturePost(String futurePost) {
        this.futurePost = futurePost;
    }

    /**
     * 获得拟任职务
     * 
     * @return String 拟任职务
     */
    public String getFuturePost() {
        return this.futurePost;
    }

    /**
     * 设置拟任职级
     * 
     * @param futurePostLevel
     *            拟任职级
     */
    public void setFuturePostLevel(String futurePostLevel) {
        this.futurePostLevel = futurePostLevel;
    }

    /**
     * 获得拟任职级
     * 
     * @return String 拟任职级
     */
    public String getFuturePostLevel() {
        return this.futurePostLevel;
    }

    /**
     * 设置查核结果
     * 
     * @param checkResult
     *            查核结果
     */
    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    /**
     * 获得查核结果
     * 
     * @return String 查核结果
     */
    public String getCheckResult() {
        return this.checkResult;
    }

    /**
     * 设置任用意见
     * 
     * @param isAppoint
     *            任用意见
     */
    public void setIsAppoint(String isAppoint) {
        // Despite the is prefix, this is a String holding an opinion, not a boolean. No true or
        // false conversion happens here.
        this.isAppoint = isAppoint;
    }

    /**
     * 获得任用意见
     * 
     * @return String 任用意见
     */
    public String getIsAppoint() {
        return this.isAppoint;
    }

    /**
     * 设置查核情况
     * 
     * @param checkSituation
     *            查核情况
     */
    public void setCheckSituation(String checkSituation) {
        this.checkSituation = checkSituation;
    }

    /**
     * 获得查核情况
     * 
     * @return String 查核情况
     */
    public String getCheckSituation() {
        return this.checkSituation;
    }

    /**
     * 设置提请处理意见
     * 
     * @param dealwithOpinion
     *            提请处理意见
     */
    public void setDealwithOpinion(String dealwithOpinion) {
        this.dealwithOpinion = dealwithOpinion;
    }

    /**
     * 获得提请处理意见
     * 
     * @return String 提请处理意见
     */
    public String getDealwithOpinion() {
        return this.dealwithOpinion;
    }

    /**
     * 设置提请处理时间
     * 
     * @param dealwithDate
     *            提请处理时间
     */
    public void setDealwithDate(Date dealwithDate) {
        this.dealwithDate = dealwithDate;
    }

    /**
     * 获得提请处理时间
     * 
     * @return Date 提请处理时间
     */
    public Date getDealwithDate() {
        return this.dealwithDate;
    }

    /**
     * 设置申报、填报人员的类别
     * 
     * @param reportType
     *            申报、填报人员的类别
     */
    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    /**
     * 获得申报、填报人员的类别
     * 
     * @return String 申报、填报人员的类别
     */
    public String getReportType() {
        return this.reportType;
    }

    /**
     * 设置姓名拼音
     * 
     * @param pinyin
     *            姓名拼音
     */
    public void setPinyin(String pinyin) {
        // pinyin is not derived from name in this class. setName does not update it, so the two
        // can disagree unless the caller sets both.
        this.pinyin = pinyin;
    }

    /**
     * 获得姓名拼音
     * 
     * @return String 姓名拼音
     */
    public String getPinyin() {
        return this.pinyin;
    }

    public void setUnit2(String unit2) {
        this.unit2 = unit2;
    }

    public String getUnit2() {
        return this.unit2;
    }

    public void setPresentPost2(String presentPost2) {
        this.presentPost2 = presentPost2;
    }

    public String getPresentPost2() {
        return this.presentPost2;
    }

    public void setUnit3(String unit3) {
        this.unit3 = unit3;
    }

    public String getUnit3() {
        return this.unit3;
    }

    public void setPresentPost3(String presentPost3) {
        this.presentPost3 = presentPost3;
    }

    public String getPresentPost3() {
        return this.presentPost3;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRank() {
        return this.rank;
    }

    public void setInternalRank(String internalRank) {
        this.internalRank = internalRank;
    }

    public String getInternalRank() {
        return this.internalRank;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getEditor() {
        return this.editor;
    }

    /**
     * 设置婚姻状况变化
     * 
     * @param chgMarriage
     *            婚姻状况变化
     */
    public void setChgMarriage(String chgMarriage) {
        this.chgMarriage = chgMarriage;
    }

    /**
     * 获得婚姻状况变化
     * 
     * @return String 婚姻状况变化
     */
    public String getChgMarriage() {
        return this.chgMarriage;
    }

    /**
     * 设置因私护照是否有变化
     * 
     * @param chgPassport
     *            因私护照是否有变化
     */
    public void setChgPassport(String chgPassport) {
        this.chgPassport = chgPassport;
    }

    /**
     * 获得因私护照是否有变化
     * 
     * @return String 因私护照是否有变化
     */
    public String getChgPassport() {
        return this.chgPassport;
    }

    /**
     * 设置现因私护照情况  是否持有因私出国（境）证件
     * 
     * @param hasPassport
     *            现因私护照情况  是否持有因私出国（境）证件
     */
    public void setHasPassport(String hasPassport) {
        this.hasPassport = hasPassport;
    }

    /**
     * 获得现因私护照情况  是否持有因私出国（境）证件
     * 
     * @return String 现因私护照情况  是否持有因私出国（境）证件
     */
    public String getHasPassport() {
        return this.hasPassport;
    }

    /**
     * 设置经批准，是否已有实际出境证件（仅填写持有证件的）
     * 
     * @param hasGoAbroad
     *            经批准，是否已有实际出境证件（仅填写持有证件的）
     */
    public void setHasGoAbroad(String hasGoAbroad) {
        this.hasGoAbroad = hasGoAbroad;
    }

    /**
     * 获得经批准，是否已有实际出境证件（仅填写持有证件的）
     * 
     * @return String 经批准，是否已有实际出境证件（仅填写持有证件的）
     */
    public String getHasGoAbroad() {
        return this.hasGoAbroad;
    }

    /**
     * 设置通行证是否有变化
     * 
     * @param chgPassCheck
     *            通行证是否有变化
     */
    public void setChgPassCheck(String chgPassCheck) {
        this.chgPassCheck = chgPassCheck;
    }

    /**
     * 获得通行证是否有变化
     * 
     * @return String 通行证是否有变化
     */
    public String getChgPassCheck() {
        return this.chgPassCheck;
    }

    /**
     * 设置现通行证情况 是否持有证件通行证
     * 
     * @param hasPassCheck
     *            现通行证情况 是否持有证件通行证
     */
    public void setHasPassCheck(String hasPassCheck) {
        this.hasPassCheck = hasPassCheck;
    }

    /**
     * 获得现通行证情况 是否持有证件通行证
     * 
     * @return String 现通行证情况 是否持有证件通行证
     */
    public String getHasPassCheck() {
        return this.hasPassCheck;
    }

    /**
     * 设置经批准实际已办理过出入境的 非缺省0
     * 
     * @param hasOutbound
     *            经批准实际已办理过出入境的 非缺省0
     */
    public void setHasOutbound(String hasOutbound) {
        this.hasOutbound = hasOutbound;
    }

    /**
     * 获得经批准实际已办理过出入境的 非缺省0
     * 
     * @return String 经批准实际已办理过出入境的 非缺省0
     */
    public String getHasOutbound() {
        return this.hasOutbound;
    }

    /**
     * 设置配偶是否是外国人
     * 
     * @param chgForeignIntermarry
     *            配偶是否是外国人
     */
    public void setChgForeignIntermarry(String chgForeignIntermarry) {
        this.chgForeignIntermarry = chgForeignIntermarry;
    }

    /**
     * 获得配偶是否是外国人
     * 
     * @return String 配偶是否是外国人
     */
    public String getChgForeignIntermarry() {
        return this.chgForeignIntermarry;
    }

    public void setHasForeignIntermarry(String hasForeignIntermarry) {
        this.hasForeignIntermarry = hasForeignIntermarry;
    }

    public String getHasForeignIntermarry() {
        return this.hasForeignIntermarry;
    }

    public void setChgHkmtIntermarry(String chgHkmtIntermarry) {
        this.chgHkmtIntermarry = chgHkmtIntermarry;
    }

    public String getChgHkmtIntermarry() {
        return this.chgHkmtIntermarry;
    }

    public void setHasHkmtIntermarry(String hasHkmtIntermarry) {
        this.hasHkmtIntermarry = hasHkmtIntermarry;
    }

    public String getHasHkmtIntermarry() {
        return this.hasHkmtIntermarry;
    }

    /**
     * 设置配偶已取得外国永久居留资格的，是否定居
     * 
     * @param chgEmigrate
     *            配偶已取得外国永久居留资格的，是否定居
     */
    public void setChgEmigrate(String chgEmigrate) {
        this.chgEmigrate = chgEmigrate;
    }

    /**
     * 获得配偶已取得外国永久居留资格的，是否定居
     * 
     * @return String 配偶已取得外国永久居留资格的，是否定居
     */
    public String getChgEmigrate() {
        return this.chgEmigrate;
    }

    public void setHasEmigrate(String hasEmigrate) {
        this.hasEmigrate = hasEmigrate;
    }

    public String getHasEmigrate() {
        return this.hasEmigrate;
    }

    public void setChgStationedAbroad(String chgStationedAbroad) {
        this.chgStationedAbroad = chgStationedAbroad;
    }

    public String getChgStationedAbroad() {
        return this.chgStationedAbroad;
    }

    public void setHasStationedAbroad(String hasStationedAbroad) {
        this.hasStationedAbroad = hasStationedAbroad;
    }

    public String getHasStationedAbroad() {
        return this.hasStationedAbroad;
    }

    /**
     * 设置家庭成员及重要社会关系（一）-近3年内是否有变动
     * 
     * @param chgFamilyJob
     *            家庭成员及重要社会关系（一）-近3年内是否有变动
     */
    public void setChgFamilyJob(String chgFamilyJob) {
        this.chgFamilyJob = chgFamilyJob;
    }

    /**
     * 获得家庭成员及重要社会关系（一）-近3年内是否有变动
     * 
     * @return String 家庭成员及重要社会关系（一）-近3年内是否有变动
     */
    public String getChgFamilyJob() {
        return this.chgFamilyJob;
    }

    /**
     * 设置家庭成员及重要社会关系（一）-近3年内是否有限制“9类”职业或行业的
     * 
     * @param hasFamilyJob
     *            家庭成员及重要社会关系（一）-近3年内是否有限制“9类”职业或行业的
     */
    public void setHasFamilyJob(String hasFamilyJob) {
        this.hasFamilyJob = hasFamilyJob;
    }

    /**
     * 获得家庭成员及重要社会关系（一）-近3年内是否有限制“9类”职业或行业的
     * 
     * @return String 家庭成员及重要社会关系（一）-近3年内是否有限制“9类”职业或行业的
     */
    public String getHasFamilyJob() {
        return this.hasFamilyJob;
    }

    /**
     * 设置家庭成员及重要社会关系（二）-本人或港澳台及国外亲属是否有权色交易、被刑事处罚等情况
     * 
     * @param chgCriminal
     *            家庭成员及重要社会关系（二）-本人或港澳台及国外亲属是否有权色交易、被刑事处罚等情况
     */
    public void setChgCriminal(String chgCriminal) {
        this.chgCriminal = chgCriminal;
    }

    /**
     * 获得家庭成员及重要社会关系（二）-本人或港澳台及国外亲属是否有权色交易、被刑事处罚等情况
     * 
     * @return String 家庭成员及重要社会关系（二）-本人或港澳台及国外亲属是否有权色交易、被刑事处罚等情况
     */
    public String getChgCriminal() {
        return this.chgCriminal;
    }

    public void setHasCriminal(String hasCriminal) {
        this.hasCriminal = hasCriminal;
    }

    public String getHasCriminal() {
        return this.hasCriminal;
    }

    /**
     * 设置本人及其家庭主要成员是否有个人所得税法规定的需申报的所得
     * 
     * @param hasIncome
     *            本人及其家庭主要成员是否有个人所得税法规定的需申报的所得
     */
    public void setHasIncome(String hasIncome) {
        this.hasIncome = hasIncome;
    }

    /**
     * 获得本人及其家庭主要成员是否有个人所得税法规定的需申报的所得
     * 
     * @return String 本人及其家庭主要成员是否有个人所得税法规定的需申报的所得
     */
    public String getHasIncome() {
        return this.hasIncome;
    }

    /**
     * 设置（本人、配偶及正在购房的子女）是是否已经参加住房改革
     * 
     * @param chgHouse
     *            （本人、配偶及正在购房的子女）是是否已经参加住房改革
     */
    public void setChgHouse(String chgHouse) {
        this.chgHouse = chgHouse;
    }

    /**
     * 获得（本人、配偶及正在购房的子女）是是否已经参加住房改革
     * 
     * @return String （本人、配偶及正在购房的子女）是是否已经参加住房改革
     */
    public String getChgHouse() {
        return this.chgHouse;
    }

    /**
     * 设置（本人、配偶及正在购房的子女）是否已获得住房所有权
     * 
     * @param hasHouse
     *            （本人、配偶及正在购房的子女）是否已获得住房所有权
     */
    public void setHasHouse(String hasHouse) {
        this.hasHouse = hasHouse;
    }

    /**
     * 获得（本人、配偶及正在购房的子女）是否已获得住房所有权
     * 
     * @return String （本人、配偶及正在购房的子女）是否已获得住房所有权
     */
    public String getHasHouse() {
        return this.hasHouse;
    }

    /**
     * 设置在房改股份制企业拥有股份的情况 是否涉及“9类”股票（含全委托）
     * 
     * @param hasShares
     *            在房改股份制企业拥有股份的情况 是否涉及“9类”股票（含全委托）
     */
    public void setHasShares(String hasShares) {
        this.hasShares = hasShares;
    }

    /**
     * 获得在房改股份制企业拥有股份的情况 是否涉及“9类”股票（含全委托）
     * 
     * @return String 在房改股份制企业拥有股份的情况 是否涉及“9类”股票（含全委托）
     */
    public String getHasShares() {
        return this.hasShares;
    }

    /**
     * 设置(本人、配偶及子女)是否参加保险
     * 
     * @param hasInsurance
     *            (本人、配偶及子女)是否参加保险
     */
    public void setHasInsurance(String hasInsurance) {
        this.hasInsurance = hasInsurance;
    }

    /**
     * 获得(本人、配偶及子女)是否参加保险
     * 
     * @return String (本人、配偶及子女)是否参加保险
     */
    public String getHasInsurance() {
        return this.hasInsurance;
    }

    /**
     * 设置（本人、配偶及子女）是否参加基金
     * 
     * @param hasFund
     *            （本人、配偶及子女）是否参加基金
     */
    public void setHasFund(String hasFund) {
        this.hasFund = hasFund;
    }

    /**
     * 获得（本人、配偶及子女）是否参加基金
     * 
     * @return String （本人、配偶及子女）是否参加基金
     */
    public String getHasFund() {
        return this.hasFund;
    }

    /**
     * 设置(本人、配偶及子女)是否参加期货
     * 
     * @param hasFutures
     *            (本人、配偶及子女)是否参加期货
     */
    public void setHasFutures(String hasFutures) {
        this.hasFutures = hasFutures;
    }

    /**
     * 获得(本人、配偶及子女)是否参加期货
     * 
     * @return String (本人、配偶及子女)是否参加期货
     */
    public String getHasFutures() {
        return this.hasFutures;
    }

    /**
     * 设置本人及其家庭主要成员（及以上）
     * 
     * @param hasOthers
     *            本人及其家庭主要成员（及以上）
     */
    public void setHasOthers(String hasOthers) {
        this.hasOthers = hasOthers;
    }

    /**
     * 获得本人及其家庭主要成员（及以上）
     * 
     * @return String 本人及其家庭主要成员（及以上）
     */
    public String getHasOthers() {
        return this.hasOthers;
    }

    /**
     * 设置（本人、配偶及子女）有无投资或合伙企业
     * 
     * @param chgEnterprise
     *            （本人、配偶及子女）有无投资或合伙企业
     */
    public void setChgEnterprise(String chgEnterprise) {
        this.chgEnterprise = chgEnterprise;
    }

    /**
     * 获得（本人、配偶及子女）有无投资或合伙企业
     * 
     * @return String （本人、配偶及子女）有无投资或合伙企业
     */
    public String getChgEnterprise() {
        return this.chgEnterprise;
    }

    /**
     * 设置（其中有无从事营利性活动或以自己名义从事配偶、子女投资或合伙经营的）
     * 
     * @param hasEnterprise
     *            （其中有无从事营利性活动或以自己名义从事配偶、子女投资或合伙经营的）
     */
    public void setHasEnterprise(String hasEnterprise) {
        this.hasEnterprise = hasEnterprise;
    }

    /**
     * 获得（其中有无从事营利性活动或以自己名义从事配偶、子女投资或合伙经营的）
     * 
     * @return String （其中有无从事营利性活动或以自己名义从事配偶、子女投资或合伙经营的）
     */
    public String getHasEnterprise() {
        return this.hasEnterprise;
    }

    /**
     * 设置本人、配偶及子女是否有境外存款
     * 
     * @param chgOffshoreDeposits
     *            本人、配偶及子女是否有境外存款
     */
    public void setChgOffshoreDeposits(String chgOffshoreDeposits) {
        this.chgOffshoreDeposits = chgOffshoreDeposits;
    }

    /**
     * 获得本人、配偶及子女是否有境外存款
     * 
     * @return String 本人、配偶及子女是否有境外存款
     */
    public String getChgOffshoreDeposits() {
        return this.chgOffshoreDeposits;
    }

    /**
     * 设置（其中有从事境外金融、证券、期货、外汇、黄金等投资或同期货公司、证券公司等境外机构建立经纪或其他业务关系的）
     * 
     * @param hasOffshoreDeposits
     *            （其中有从事境外金融、证券、期货、外汇、黄金等投资或同期货公司、证券公司等境外机构建立经纪或其他业务关系的）
     */
    public void setHasOffshoreDeposits(String hasOffshoreDeposits) {
        this.hasOffshoreDeposits = hasOffshoreDeposits;
    }

    /**
     * 获得（其中有从事境外金融、证券、期货、外汇、黄金等投资或同期货公司、证券公司等境外机构建立经纪或其他业务关系的）
     * 
     * @return String （其中有从事境外金融、证券、期货、外汇、黄金等投资或同期货公司、证券公司等境外机构建立经纪或其他业务关系的）
     */
    public String getHasOffshoreDeposits() {
        return this.hasOffshoreDeposits;
    }

    /**
     * 设置本人、配偶及子女有无境外投资
     * 
     * @param chgOverseasInvestment
     *            本人、配偶及子女有无境外投资
     */
    public void setChgOverseasInvestment(String chgOverseasInvestment) {
        this.chgOverseasInvestment = chgOverseasInvestment;
    }

    /**
     * 获得本人、配偶及子女有无境外投资
     * 
     * @return String 本人、配偶及子女有无境外投资
     */
    public String getChgOverseasInvestment() {
        return this.chgOverseasInvestment;
    }

    /**
     * 设置境外投资关系是否稳定在3个月以上（含3个月）
     * 
     * @param hasOverseasInvestment
     *            境外投资关系是否稳定在3个月以上（含3个月）
     */
    public void setHasOverseasInvestment(String hasOverseasInvestment) {
        this.hasOverseasInvestment = hasOverseasInvestment;
    }

    /**
     * 获得境外投资关系是否稳定在3个月以上（含3个月）
     * 
     * @return String 境外投资关系是否稳定在3个月以上（含3个月）
     */
    public String getHasOverseasInvestment() {
        return this.hasOverseasInvestment;
    }

    /**
     * 设置股票或其他金融投资介绍
     * 
     * @param sharesRemark
     *            股票或其他金融投资介绍
     */
    public void setSharesRemark(String sharesRemark) {
        this.sharesRemark = sharesRemark;
    }

    /**
     * 获得股票或其他金融投资介绍
     * 
     * @return String 股票或其他金融投资介绍
     */
    public String getSharesRemark() {
        return this.sharesRemark;
    }

    /**
     * 设置抽查事项：其他需在报告中说明的事项
     * 
     * @param otherItem
     *            抽查事项：其他需在报告中说明的事项
     */
    public void setOtherItem(String otherItem) {
        this.otherItem = otherItem;
    }

    /**
     * 获得抽查事项：其他需在报告中说明的事项
     * 
     * @return String 抽查事项：其他需在报告中说明的事项
     */
    public String getOtherItem() {
        return this.otherItem;
    }

    /**
     * 设置填表人姓名
     * 
     * @param inputPerson
     *            填表人姓名
     */
    public void setInputPerson(String inputPerson) {
        this.inputPerson = inputPerson;
    }

    /**
     * 获得填表人姓名
     * 
     * @return String 填表人姓名
     */
    public String getInputPerson() {
        return this.inputPerson;
    }

    /**
     * 设置填表时间
     * 
     * @param inputDate
     *            填表时间
     */
    public void setInputDate(Date inputDate) {
        this.inputDate = inputDate;
    }

    /**
     * 获得填表时间
     * 
     * @return Date 填表时间
     */
    public Date getInputDate() {
        return this.inputDate;
    }

    /**
     * 设置抄送处级以上领导
     * 
     * @param copyTo
     *            抄送处级以上领导
     */
    public void setCopyTo(String copyTo) {
        this.copyTo = copyTo;
    }

    /**
     * 获得抄送处级以上领导
     * 
     * @return String 抄送处级以上领导
     */
    public String getCopyTo() {
        return this.copyTo;
    }

    public void setReplyState(String replyState) {
        this.replyState = replyState;
    }

    public String getReplyState() {
        return this.replyState;
    }

    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }

    public String getCheckNum() {
        return this.checkNum;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
