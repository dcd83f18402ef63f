/*
 * Holds one row of the t_validation_manual table as a mutable bean with plain getters and setters,
 * mapped through javax.persistence annotations. It groups record and person identifiers, report
 * and check dates, unit descriptors and a long run of condition values typed as Integer or
 * BigDecimal. Two @Transient fields, securityClass and haveBasicInfo, live only in memory and are
 * never written to a column. Every String setter trims its input and keeps null as null, while
 * Date, Integer and BigDecimal setters store the value unchanged.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Table(name = "t_validation_manual")
@EncryptDBBean
public class ValidationManualPojo {
    @Transient
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;

    public String getSecurityClass() {
        return securityClass;
    }

    public void setSecurityClass(String securityClass) {
        this.securityClass = securityClass;
    }

    /**
     * This property name keeps the underscore of its column condition1_1, unlike the condition7_x
     * columns, whose fields drop it, so code that builds property names by pattern must allow for
     * both forms.
     */
    public BigDecimal getCondition1_1() {
        return condition1_1;
    }

    public void setCondition1_1(BigDecimal condition1_1) {
        this.condition1_1 = condition1_1;
    }

    public BigDecimal getCondition8() {
        return condition8;
    }

    public void setCondition8(BigDecimal condition8) {
        this.condition8 = condition8;
    }

    public BigDecimal getCondition9() {
        return condition9;
    }

    public void setCondition9(BigDecimal condition9) {
        this.condition9 = condition9;
    }

    /**
     * Backs column condition7_7 through field condition77, declared further down next to
     * condition78; these two continue the condition71 to condition76 series.
     */
    public BigDecimal getCondition77() {
        return condition77;
    }

    public void setCondition77(BigDecimal condition77) {
        this.condition77 = condition77;
    }

    public BigDecimal getCondition78() {
        return condition78;
    }

    public void setCondition78(BigDecimal condition78) {
        this.condition78 = condition78;
    }

    /**
     * Primary key of the row; setId trims it, so " 42 " is stored as "42".
     */
    @Id
    private String id;

    @Column(name = "check_type")
    private String checkType;

    @Column(name = "unit_id")
    private String unitId;

    @Column(name = "report_date")
    private Date reportDate;

    @Column(name = "check_date")
    private Date checkDate;

    @Column(name = "basicinfo_id")
    private String basicinfoId;

    @Column(name = "name_list_id")
    private String nameListId;

    @EncryptDBColumn
    private String a0101;

    @EncryptDBColumn
    private String a0184;

    private Integer year;

    @Column(name = "data_calling")
    private String dataCalling;

    @Column(name = "unit_position")
    private String unitPosition;

    @Column(name = "unit_type")
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    @Column(name = "a0501B")
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;

    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    /**
     * condition1 to condition3 are Integer values while condition4 to condition6 are BigDecimal;
     * all are boxed, so each can hold null.
     */
    private Integer condition1;

    private Integer condition2;

    private Integer condition3;

    private BigDecimal condition4;

    private BigDecimal condition5;

    private BigDecimal condition6;

    /**
     * Column names with an underscore, from condition7_1 on, map to fields without it, so the bean
     * property is condition71, not condition7_1.
     */
    @Column(name = "condition7_1")
    private Integer condition71;

    @Column(name = "condition7_2")
    private Integer condition72;

    @Column(name = "condition7_3")
    private Integer condition73;

    @Column(name = "condition7_4")
    private BigDecimal condition74;

    @Column(name = "condition7_5")
    private BigDecimal condition75;

    @Column(name = "condition7_6")
    private BigDecimal condition76;

    @Transient
    private String haveBasicInfo;

    public String getHaveBasicInfo() {
        return haveBasicInfo;
    }

    public void setHaveBasicInfo(String haveBasicInfo) {
        this.haveBasicInfo = haveBasicInfo;
    }

    @Column(name = "condition1_1")
    private BigDecimal condition1_1;

    @Column(name = "condition8")
    private BigDecimal condition8;

    @Column(name = "condition9")
    private BigDecimal condition9;

    @Column(name = "condition7_7")
    private BigDecimal condition77;

    @Column(name = "condition7_8")
    private BigDecimal condition78;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType == null ? null : checkType.trim();
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId == null ? null : unitId.trim();
    }

    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public Date getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(Date checkDate) {
        this.checkDate = checkDate;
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
        this.dataCalling = dataCalling == null ? null : dataCalling.trim();
    }

    public String getUnitPosition() {
        return unitPosition;
    }

    public void setUnitPosition(String unitPosition) {
        this.unitPosition = unitPosition == null ? null : unitPosition.trim();
    }

    public String getUnitType() {
        // Trims on read as well as on write, so a value placed in the field by any route other
        // than setUnitType still comes back without surrounding whitespace; null stays null.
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

    /**
     * Condition accessors pass values through untouched and return null as null, so callers that
     * unbox to int must check first.
     */
    public Integer getCondition1() {
        return condition1;
    }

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

    public BigDecimal getCondition4() {
        return condition4;
    }

    public void setCondition4(BigDecimal condition4) {
        this.condition4 = condition4;
    }

    public BigDecimal getCondition5() {
        return condition5;
    }

    public void setCondition5(BigDecimal condition5) {
        this.condition5 = condition5;
    }

    public BigDecimal getCondition6() {
        return condition6;
    }

    public void setCondition6(BigDecimal condition6) {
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

    public BigDecimal getCondition74() {
        return condition74;
    }

    public void setCondition74(BigDecimal condition74) {
        this.condition74 = condition74;
    }

    public BigDecimal getCondition75() {
        return condition75;
    }

    public void setCondition75(BigDecimal condition75) {
        this.condition75 = condition75;
    }

    public BigDecimal getCondition76() {
        return condition76;
    }

    public void setCondition76(BigDecimal condition76) {
        this.condition76 = condition76;
    }
}
