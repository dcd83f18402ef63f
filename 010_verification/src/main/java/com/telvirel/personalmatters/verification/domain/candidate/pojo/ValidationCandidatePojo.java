/*
 * Holds one candidate row of table t_validation_candidate, mapped field by field with
 * javax.persistence annotations. Fields marked @Transient, such as the mincondition amounts,
 * conditionSet, filterFlag and batchId, exist only in memory. Each condition field is an Integer
 * flag or count, and several of them have a BigDecimal mincondition partner whose
 * DataDetailAnnotation gives a prefix and a label with an '@' before its unit. a0101 and a0184
 * carry @EncryptDBColumn inside an @EncryptDBBean class. Most String setters trim their input.
 * toString and toStringKey render the fields as text, and toStringKey leaves out identity, audit
 * and transient fields so that it reflects content only.
 */
package com.telvirel.personalmatters.verification.domain.candidate.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.verification.domain.candidate.translate.DataDetailAnnotation;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Table(name = "t_validation_candidate")
@EncryptDBBean
public class ValidationCandidatePojo {
    /**
     * 安全级别
     */
    @Column(name = "security_class")
    private String securityClass;
    /**
     * '主键'
     */
    @Id
    private String id;
    /**
     * '新增类型（员工信息管理反馈：1、调入外单位：2、调入本单位：3、免职或降职，0、录入报告时手动填入，类型为3的员工无法生成审核信息）'
     */
    @Column(name = "add_type")
    private Integer addType;

    /**
     * '核查类型'
     */
    @Column(name = "check_type")
    private String checkType;

    /**
     * '审核时间'
     */
    @Column(name = "verification_date")
    private Date verificationDate;

    /**
     * '审核年度'
     */
    @Column(name = "verification_year")
    private Integer verificationYear;

    /**
     * '录入报告时间'
     */
    @Column(name = "report_date")
    private Date reportDate;

    /**
     * '核查时间'
     */
    @Column(name = "check_date")
    private Date checkDate;
    /**
     * Text form of checkDate, kept only in memory. Nothing in this class fills it from checkDate
     * or parses it back, so the two can disagree unless the caller sets both.
     */
    @Transient
    private String checkDateStr;

    /**
     * '工作单位ID'
     */
    @Column(name = "unit_id")
    private String unitId;

    /**
     * '是否调出本单位(员工信息管理反馈：0、未调出本单位：1、调出本单位)'
     */
    @Column(name = "roll_out")
    private Integer rollOut;

    /**
     * '干部ID ，审核新增时使用来关联人员信息，审核老数据时根据条件二筛选后手工填写干部信息处理'
     */
    @Column(name = "basicinfo_id")
    private String basicinfoId;

    /**
     * Mapped to name_list_id and printed by toString. It is not part of toStringKey, so two rows
     * that differ only here produce the same key.
     */
    @Column(name = "name_list_id")
    private String nameListId;

    /**
     * '干部名称'
     */
    @EncryptDBColumn
    private String a0101;

    /**
     * '干部身份证号码'
     */
    @EncryptDBColumn
    private String a0184;

    /**
     * '报告年度'
     */
    private Integer year;

    /**
     * '填报情况(未填报：0、填报：1，填报-填报时间与审核年度不一致：2)'
     */
    @Column(name = "data_calling")
    private String dataCalling;

    /**
     * '任职情况'
     */
    @Column(name = "unit_position")
    private String unitPosition;

    /**
     * '单位类型ID'
     */
    @Column(name = "unit_type")
    private String unitType;

    /**
     * '干部管理部门'
     */
    @Column(name = "a0501B")
    private String a0501b;

    /**
     * '职级'
     */
    private String rank;

    /**
     * '条件一： 本报告人是否领取政策性住房补贴'
     */
    @DataDetailAnnotation(prefix = "该报告人", value = "政策性住房@套")
    private Integer condition1;
    /**
     * Amount partner of condition1, with no annotation of its own. It appears in neither toString
     * nor toStringKey, so rows that differ only here print and key alike.
     */
    private BigDecimal condition1_1;

    /**
     * '条件三： 本报告人的总房产，且该报告人属于处级以上（含）干部'
     */
    @DataDetailAnnotation(prefix = "该报告人", value = "总房产@套；")
    private Integer condition2;

    /**
     * '条件四： 本报告人的一线城市房产，且该报告人属于五级及以上（含）非领导职务公务员或者其他相当职级人员，或者在企业、金融机构、高校、科研院所等单位从业且副高级职称（含）以上专业技术人员'
     */
    @DataDetailAnnotation(prefix = "该报告人", value = "一线城市房产@套；")
    private Integer condition3;
    /**
     * Paired by name with mincondition8. Like condition9, condition77 and condition78, it is left
     * out of both toString and toStringKey.
     */
    private Integer condition8;

    /**
     * '本报告人，配偶、子女，配偶父母持有的国内房产总面积'
     */
    @Transient
    @DataDetailAnnotation(prefix = "该报告人", value = "境内房产总面积@平方米；")
    private BigDecimal mincondition8;

    /**
     * '条件五： 股票、基金和投资型保险总额'
     */
    private Integer condition4;
    /**
     * '本报告人，配偶、子女，配偶父母持有的股票、基金和投资型保险总额'
     */
    @Transient
    @DataDetailAnnotation(prefix = "该报告人", value = "股票、基金和投资型保险总额@万元；")
    private BigDecimal mincondition4;
    /**
     * '经商办企业实缴总额'
     */
    private Integer condition5;
    /**
     * '本报告人，配偶、子女，配偶父母持有的经商办企业实缴总额'
     */
    @Transient
    @DataDetailAnnotation(prefix = "该报告人", value = "经商办企业实缴总额@万元；")
    private BigDecimal mincondition5;

    /**
     * '境外存款和投资总额'
     */
    private Integer condition6;
    /**
     * '本报告人，配偶、子女，配偶父母持有的境外存款和投资总额'
     */
    @Transient
    @DataDetailAnnotation(prefix = "该报告人", value = "境外存款和投资总额@万元；")
    private BigDecimal mincondition6;

    /**
     * '家庭财产总额'
     */
    private Integer condition9;
    /**
     * '本报告人，配偶、子女，配偶父母持有的家庭财产总额'
     */
    @Transient
    @DataDetailAnnotation(prefix = "该报告人", value = "家庭财产总额@万元；")
    private BigDecimal mincondition9;

    /**
     * '条件九：（单选）与上年度报告相比，本报告人或配偶或子女的政策性住房新增1套及以上的'
     */
    @Column(name = "condition7_1")
    @DataDetailAnnotation(prefix = "与上年度报告相比", value = "政策性住房数量@套，")
    private Integer condition71;

    /**
     * '条件九：（单选）与上年度报告相比，本报告人所享受的总房产新增1套及以上的'
     */
    @Column(name = "condition7_2")
    @DataDetailAnnotation(prefix = "与上年度报告相比", value = "总房产数量@套，")
    private Integer condition72;

    /**
     * '条件九：（单选）与上年度报告相比，本报告人所享受的一线城市房产新增1套及以上的'
     */
    @Column(name = "condition7_3")
    @DataDetailAnnotation(prefix = "与上年度报告相比", value = "一线城市房产数量@套，")
    private Integer condition73;
    /**
     * '与上年度报告相比，本报告人或配偶或子女持有的国内房产套数超过3套的（含3套）'
     */
    @Column(name = "condition7_7")
    private Integer condition77;
    /**
     * '与上年度报告相比，本报告人，配偶、子女，配偶父母持有的国内房产总面积减少为0
     */
    @Transient
    @DataDetailAnnotation(prefix = "与上年度报告相比", value = "境内房产总面积@平方米，")
    private BigDecimal mincondition77;

    /**
     * '与上年度报告相比，本报告人或配偶或子女新增股票、基金和投资型保险的'
     */
    @Column(name = "condition7_4")
    private Integer condition74;
    /**
     * '与上年度报告相比，本报告人，配偶、子女，配偶父母持有的股票、基金和投资型保险数额增减额150万以上'
     */
    @Transient
    @DataDetailAnnotation(prefix = "与上年度报告相比", value = "股票、基金和投资型保险总额@万元，")
    private BigDecimal mincondition74;

    /**
     * '与上年度报告相比，本报告人或配偶或子女经商办企业实缴新增1套及以上的'
     */
    @Column(name = "condition7_5")
    private Integer condition75;

    /**
     * '与上年度报告相比，本报告人，配偶、子女，配偶父母持有的经商办企业实缴额增减额150万以上'
     */
    @Transient
    @DataDetailAnnotation(prefix = "与上年度报告相比", value = "经商办企业实缴总额@万元，")
    private BigDecimal mincondition75;
    /**
     * '与上年度报告相比，本报告人或配偶或子女新增境外存款和投资额的'
     */
    @Column(name = "condition7_6")
    private Integer condition76;

    /**
     * '与上年度报告相比，本报告人，配偶、子女，配偶父母持有的境外存款和投资额增减额150万以上'
     */
    @Transient
    @DataDetailAnnotation(prefix = "与上年度报告相比", value = "境外存款和投资总额@万元，")
    private BigDecimal mincondition76;

    /**
     * '与上年度报告相比，本报告人，配偶、子女，配偶父母持有的家庭财产总额增减额150万以上'
     */
    @Column(name = "condition7_8")
    private Integer condition78;

    /**
     * '本报告人，配偶、子女，配偶父母持有的家庭财产总额'
     */
    @Transient
    @DataDetailAnnotation(prefix = "与上年度报告相比", value = "家庭财产总额@万元，")
    private BigDecimal mincondition78;


    /**
     * '复核问题清单'
     */
    @Column(name = "condition_list")
    private String conditionList;

    /**
     * '复核问题描述'
     */
    @Column(name = "condition_str")
    private String conditionStr;

    /**
     * '历史复核问题描述'
     */
    @Column(name = "his_condition_str")
    private String hisConditionStr;

    /**
     * '问题详情'
     */
    @Column(name = "specific_info")
    private String specificInfo;

    /**
     * '当前年度报告是否填报完整（证券财务等其他了信息是否填报完整）0：填报不完整，1：填报完整'
     */
    @Column(name = "intact_flag")
    private Integer intactFlag;

    /**
     * '创建者'
     */
    @Column(name = "create_by")
    private String createBy;

    /**
     * '创建时间'
     */
    @Column(name = "create_date")
    private Date createDate;

    /**
     * '更新者'
     */
    @Column(name = "update_by")
    private String updateBy;

    /**
     * '更新时间'
     */
    @Column(name = "update_date")
    private Date updateDate;

    /**
     * 是否需要过滤当前对象
     */
    @Transient
    private boolean filterFlag;

    /**
     * Mapped to security_class but printed by neither toString nor toStringKey.
     */
    public String getSecurityClass() {
        return securityClass;
    }

    public void setSecurityClass(String securityClass) {
        this.securityClass = securityClass;
    }


    public BigDecimal getCondition1_1() {
        return condition1_1;
    }

    public void setCondition1_1(BigDecimal condition1_1) {
        this.condition1_1 = condition1_1;
    }

    public Integer getCondition8() {
        return condition8;
    }

    public void setCondition8(Integer condition8) {
        this.condition8 = condition8;
    }

    public BigDecimal getMincondition8() {
        return mincondition8;
    }

    public void setMincondition8(BigDecimal mincondition8) {
        this.mincondition8 = mincondition8;
    }

    public Integer getCondition9() {
        return condition9;
    }

    public void setCondition9(Integer condition9) {
        this.condition9 = condition9;
    }

    public BigDecimal getMincondition9() {
        return mincondition9;
    }

    public void setMincondition9(BigDecimal mincondition9) {
        this.mincondition9 = mincondition9;
    }

    public Integer getCondition77() {
        return condition77;
    }

    public void setCondition77(Integer condition77) {
        this.condition77 = condition77;
    }

    public BigDecimal getMincondition77() {
        return mincondition77;
    }

    public void setMincondition77(BigDecimal mincondition77) {
        this.mincondition77 = mincondition77;
    }

    public Integer getCondition78() {
        return condition78;
    }

    public void setCondition78(Integer condition78) {
        this.condition78 = condition78;
    }

    public BigDecimal getMincondition78() {
        return mincondition78;
    }

    public void setMincondition78(BigDecimal mincondition78) {
        this.mincondition78 = mincondition78;
    }

    /**
     * 根据条件对户口数量处理时进行复核问题描述统一处理
     */
    @Transient
    private Set<String> conditionSet = new CopyOnWriteArraySet<>();

    /**
     * 含参数查询所有带有选择框id集合
     */
    @Transient
    private String checkedIds;

    /**
     * Exists only in memory and stays false until setTempFlag is called. Neither string form
     * includes it.
     */
    @Transient
    private boolean tempFlag;

    /**
     * Not mapped, so a row reloaded from t_validation_candidate has null here until code sets it
     * again. It is absent from both string forms.
     */
    @Transient
    private String batchId;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Trims before storing: " a1 " becomes "a1", null stays null, and an all-space string
        // becomes "" rather than null.
        this.id = id == null ? null : id.trim();
    }

    public Integer getAddType() {
        return addType;
    }

    public void setAddType(Integer addType) {
        this.addType = addType;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        // Uses the same trim rule as setId. checkType is part of toStringKey, so trimming keeps
        // padded and unpadded inputs from producing different keys.
        this.checkType = checkType == null ? null : checkType.trim();
    }

    public Date getVerificationDate() {
        return verificationDate;
    }

    public void setVerificationDate(Date verificationDate) {
        // Keeps the caller's Date object itself, so changing that Date afterwards changes this
        // row's value too.
        this.verificationDate = verificationDate;
    }

    public Integer getVerificationYear() {
        return verificationYear;
    }

    public void setVerificationYear(Integer verificationYear) {
        this.verificationYear = verificationYear;
    }

    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        // Shares the passed Date just as the other Date setters do. reportDate is the only date in
        // toStringKey, and it prints through Date.toString in the JVM's default time zone, so the
        // same instant can give different keys under different zones.
        this.reportDate = reportDate;
    }

    public Date getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(Date checkDate) {
        this.checkDate = checkDate;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        // Trims with the same null-preserving rule. unitId is part of toStringKey.
        this.unitId = unitId == null ? null : unitId.trim();
    }

    public Integer getRollOut() {
        return rollOut;
    }

    public void setRollOut(Integer rollOut) {
        this.rollOut = rollOut;
    }

    public String getBasicinfoId() {
        return basicinfoId;
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId == null ? null : basicinfoId.trim();
    }

    public String getNameListId() {
        return nameListId;
    }

    public void setNameListId(String nameListId) {
        this.nameListId = nameListId == null ? null : nameListId.trim();
    }

    public String getA0101() {
        return a0101;
    }

    public void setA0101(String a0101) {
        // The setter does no encryption of its own; the stored value is exactly the trimmed input,
        // and toString and toStringKey print that value as held.
        this.a0101 = a0101 == null ? null : a0101.trim();
    }

    public String getA0184() {
        return a0184;
    }

    public void setA0184(String a0184) {
        this.a0184 = a0184 == null ? null : a0184.trim();
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public String getDataCalling() {
        return dataCalling;
    }

    public void setDataCalling(String dataCalling) {
        // Stored as a String although its described values are 0, 1 and 2. Trimming makes " 1" and
        // "1" compare equal afterwards.
        this.dataCalling = dataCalling == null ? null : dataCalling.trim();
    }

    public String getUnitPosition() {
        return unitPosition;
    }

    public void setUnitPosition(String unitPosition) {
        this.unitPosition = unitPosition == null ? null : unitPosition.trim();
    }

    public String getUnitType() {
        // Trims on read as well as in the setter, so a value placed in the field other than
        // through setUnitType still comes back trimmed. toString and toStringKey read the field
        // directly, not through this getter.
        return unitType == null ? null : unitType.trim();
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType == null ? null : unitType.trim();
    }

    public String getA0501b() {
        return a0501b;
    }

    public void setA0501b(String a0501b) {
        this.a0501b = a0501b == null ? null : a0501b.trim();
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank == null ? null : rank.trim();
    }

    public Integer getCondition1() {
        return condition1;
    }

    /**
     * The condition fields are boxed Integers, so null means "not set" and is distinct from 0.
     * Unboxing a null into an int throws NullPointerException.
     */
    public void setCondition1(Integer condition1) {
        this.condition1 = condition1;
    }

    public Integer getCondition2() {
        return condition2;
    }

    public void setCondition2(Integer condition2) {
        this.condition2 = condition2;
    }

    public Integer getCondition3() {
        return condition3;
    }

    public void setCondition3(Integer condition3) {
        this.condition3 = condition3;
    }

    public Integer getCondition4() {
        return condition4;
    }

    public void setCondition4(Integer condition4) {
        this.condition4 = condition4;
    }

    public Integer getCondition5() {
        return condition5;
    }

    public void setCondition5(Integer condition5) {
        this.condition5 = condition5;
    }

    public Integer getCondition6() {
        return condition6;
    }

    public void setCondition6(Integer condition6) {
        this.condition6 = condition6;
    }

    public Integer getCondition71() {
        return condition71;
    }

    public void setCondition71(Integer condition71) {
        this.condition71 = condition71;
    }

    public Integer getCondition72() {
        return condition72;
    }

    public void setCondition72(Integer condition72) {
        this.condition72 = condition72;
    }

    public Integer getCondition73() {
        return condition73;
    }

    public void setCondition73(Integer condition73) {
        this.condition73 = condition73;
    }

    public Integer getCondition74() {
        return condition74;
    }

    public void setCondition74(Integer condition74) {
        this.condition74 = condition74;
    }

    public Integer getCondition75() {
        return condition75;
    }

    public void setCondition75(Integer condition75) {
        this.condition75 = condition75;
    }

    public Integer getCondition76() {
        return condition76;
    }

    public void setCondition76(Integer condition76) {
        this.condition76 = condition76;
    }

    public String getConditionList() {
        return conditionList;
    }

    public void setConditionList(String conditionList) {
        // Trims with the null-preserving rule. conditionList, conditionStr, hisConditionStr and
        // specificInfo are all part of toStringKey, so their trimming also keeps keys stable.
        this.conditionList = conditionList == null ? null : conditionList.trim();
    }

    public String getConditionStr() {
        return conditionStr;
    }

    public void setConditionStr(String conditionStr) {
        this.conditionStr = conditionStr == null ? null : conditionStr.trim();
    }

    public String getHisConditionStr() {
        return hisConditionStr;
    }

    public void setHisConditionStr(String hisConditionStr) {
        this.hisConditionStr = hisConditionStr == null ? null : hisConditionStr.trim();
    }

    public String getSpecificInfo() {
        return specificInfo;
    }

    public void setSpecificInfo(String specificInfo) {
        this.specificInfo = specificInfo == null ? null : specificInfo.trim();
    }

    public Integer getIntactFlag() {
        return intactFlag;
    }

    public void setIntactFlag(Integer intactFlag) {
        // Boxed like the condition fields. The described values are 0 and 1, but nothing here
        // rejects other numbers or null.
        this.intactFlag = intactFlag;
    }

    public String getCreateBy() {
        return createBy;
    }

    /**
     * The audit fields createBy, createDate, updateBy and updateDate are excluded from
     * toStringKey, so an edit by a different user on a different date leaves the key unchanged.
     */
    public void setCreateBy(String createBy) {
        this.createBy = createBy == null ? null : createBy.trim();
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy == null ? null : updateBy.trim();
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }


    /**
     * A primitive boolean, so it starts false and can never be null. It is printed by toString but
     * not by toStringKey.
     */
    public boolean isFilterFlag() {
        return filterFlag;
    }

    public void setFilterFlag(boolean filterFlag) {
        this.filterFlag = filterFlag;
    }

    public Set<String> getConditionSet() {
        // Returns the live set, not a copy, so callers that add to it change this object. The
        // default CopyOnWriteArraySet lets it be iterated while another thread adds entries.
        return conditionSet;
    }

    public void setConditionSet(Set<String> conditionSet) {
        // Replaces the default set outright. Passing a different Set type drops the copy-on-write
        // behaviour, and passing null makes later getConditionSet callers receive null.
        this.conditionSet = conditionSet;
    }

    /**
     * 股票、基金和投资型保险总额
     */
    public BigDecimal getMincondition4() {
        // Transient, so after a reload from the table this is null until code fills it again.
        // toString prints it, but toStringKey does not.
        return mincondition4;
    }

    public void setMincondition4(BigDecimal mincondition4) {
        this.mincondition4 = mincondition4;
    }

    /**'经商办企业实缴额'*/
    public BigDecimal getMincondition5() {
        return mincondition5;
    }

    public void setMincondition5(BigDecimal mincondition5) {
        this.mincondition5 = mincondition5;
    }

    public BigDecimal getMincondition6() {
        return mincondition6;
    }

    public void setMincondition6(BigDecimal mincondition6) {
        this.mincondition6 = mincondition6;
    }

    /**'本报告人，配偶、子女，配偶父母持有的股票、基金和投资型保险数额增减额150万以上'*/
    public BigDecimal getMincondition74() {
        return mincondition74;
    }

    public void setMincondition74(BigDecimal mincondition74) {
        this.mincondition74 = mincondition74;
    }

    /**与上年度报告相比，本报告人，配偶、子女，配偶父母持有的经商办企业实缴额增减额150万以上*/
    public BigDecimal getMincondition75() {
        return mincondition75;
    }

    public void setMincondition75(BigDecimal mincondition75) {
        this.mincondition75 = mincondition75;
    }

    /**'与上年度报告相比，本报告人，配偶、子女，配偶父母持有的境外存款和投资额增减额150万以上'*/
    public BigDecimal getMincondition76() {
        return mincondition76;
    }

    public void setMincondition76(BigDecimal mincondition76) {
        this.mincondition76 = mincondition76;
    }

    /**'含参数查询所有带有选择框id集合'*/
    public String getCheckedIds() {
        // Stored exactly as given. Unlike most String fields in this class it is not trimmed, and
        // no splitting into individual ids happens here.
        return checkedIds;
    }

    public void setCheckedIds(String checkedIds) {
        this.checkedIds = checkedIds;
    }

    public boolean isTempFlag() {
        return tempFlag;
    }

    public void setTempFlag(boolean tempFlag) {
        this.tempFlag = tempFlag;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        // Not trimmed, unlike the mapped String fields.
        this.batchId = batchId;
    }

    public String getCheckDateStr() {
        return checkDateStr;
    }

    public void setCheckDateStr(String checkDateStr) {
        // Not trimmed, and not derived from or checked against checkDate.
        this.checkDateStr = checkDateStr;
    }


    @Override
    public String toString() {
        // Null fields print as the word null, and String fields are wrapped in quotes, so a null
        // a0101 shows as a0101='null', the same as the literal text "null". It leaves out
        // securityClass, checkDateStr, condition1_1, condition8, condition9, condition77,
        // condition78, their mincondition partners, checkedIds, tempFlag and batchId.
        return "ValidationCandidatePojo{" +
                "id='" + id + '\'' +
                ", addType=" + addType +
                ", checkType='" + checkType + '\'' +
                ", verificationDate=" + verificationDate +
                ", verificationYear=" + verificationYear +
                ", reportDate=" + reportDate +
                ", checkDate=" + checkDate +
                ", unitId='" + unitId + '\'' +
                ", rollOut=" + rollOut +
                ", basicinfoId='" + basicinfoId + '\'' +
                ", nameListId='" + nameListId + '\'' +
                ", a0101='" + a0101 + '\'' +
                ", a0184='" + a0184 + '\'' +
                ", year=" + year +
                ", dataCalling='" + dataCalling + '\'' +
                ", unitPosition='" + unitPosition + '\'' +
                ", unitType='" + unitType + '\'' +
                ", a0501b='" + a0501b + '\'' +
                ", rank='" + rank + '\'' +
                ", condition1=" + condition1 +
                ", condition2=" + condition2 +
                ", condition3=" + condition3 +
                ", condition4=" + condition4 +
                ", mincondition4=" + mincondition4 +
                ", condition5=" + condition5 +
                ", mincondition5=" + mincondition5 +
                ", condition6=" + condition6 +
                ", mincondition6=" + mincondition6 +
                ", condition71=" + condition71 +
                ", condition72=" + condition72 +
                ", condition73=" + condition73 +
                ", condition74=" + condition74 +
                ", mincondition74=" + mincondition74 +
                ", condition75=" + condition75 +
                ", mincondition75=" + mincondition75 +
                ", condition76=" + condition76 +
                ", mincondition76=" + mincondition76 +
                ", conditionList='" + conditionList + '\'' +
                ", conditionStr='" + conditionStr + '\'' +
                ", hisConditionStr='" + hisConditionStr + '\'' +
                ", specificInfo='" + specificInfo + '\'' +
                ", intactFlag=" + intactFlag +
                ", createBy='" + createBy + '\'' +
                ", createDate=" + createDate +
                ", updateBy='" + updateBy + '\'' +
                ", updateDate=" + updateDate +
                ", filterFlag=" + filterFlag +
                ", conditionSet=" + conditionSet +
                '}';
    }


    public String toStringKey() {
        // Builds a content key from checkType, reportDate, unit, person, rank, condition flags and
        // problem texts. It drops id, addType, verificationDate, verificationYear, checkDate,
        // rollOut, nameListId, all mincondition amounts, intactFlag, audit fields and in-memory
        // flags. For example, two rows with different ids and update dates but identical flags and
        // texts give equal keys.
        return "ValidationCandidatePojo{" +
                "checkType='" + checkType + '\'' +
                ", reportDate=" + reportDate +
                ", unitId='" + unitId + '\'' +
                ", basicinfoId='" + basicinfoId + '\'' +
                ", a0101='" + a0101 + '\'' +
                ", a0184='" + a0184 + '\'' +
                ", year=" + year +
                ", dataCalling='" + dataCalling + '\'' +
                ", unitPosition='" + unitPosition + '\'' +
                ", unitType='" + unitType + '\'' +
                ", a0501b='" + a0501b + '\'' +
                ", rank='" + rank + '\'' +
                ", condition1=" + condition1 +
                ", condition2=" + condition2 +
                ", condition3=" + condition3 +
                ", condition4=" + condition4 +
                ", condition5=" + condition5 +
                ", condition6=" + condition6 +
                ", condition71=" + condition71 +
                ", condition72=" + condition72 +
                ", condition73=" + condition73 +
                ", condition74=" + condition74 +
                ", condition75=" + condition75 +
                ", condition76=" + condition76 +
                ", conditionList='" + conditionList + '\'' +
                ", conditionStr='" + conditionStr + '\'' +
                ", hisConditionStr='" + hisConditionStr + '\'' +
                ", specificInfo='" + specificInfo + '\'' +
                '}';
    }

}
