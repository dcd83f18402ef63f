/*
 * Holds one row of the t_validation_config table: a data source, numbered condition values stored
 * as Integer, BigDecimal or String, a remark, an enable flag and audit fields. The
 * javax.persistence annotations bind the class to that table, mark id as the key and name the
 * column of each field whose column differs from its field name. CheckHandleValidationConfigMapper
 * takes this class as its entity type. Setters for id and the free-text fields trim their input,
 * while the numeric, date, condition1_1 and condition1_2 setters store values unchanged.
 */
package com.telvirel.personalmatters.checkverify.domain.checkhandle.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "t_validation_config")
public class CheckHandleValidationConfigDto {

    /**
     * Primary key of the row; setId trims it, so a key passed in with surrounding spaces is stored
     * without them.
     */
    @Id
    private String id;

    /**
     * 数据来源
     */
    @Column(name = "data_calling")
    private String dataCalling;

    private Integer condition1;

    private Integer condition2;

    private Integer condition3;

    private BigDecimal condition4;

    private BigDecimal condition5;

    private BigDecimal condition6;

    /**
     * The explicit column is needed because the field drops the underscore: field condition71 maps
     * to column condition7_1, and the same holds for condition72 through condition78, so renaming
     * a column means changing the annotation, not the field.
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

    @Column(name = "condition7_7")
    private BigDecimal condition77;

    @Column(name = "condition7_8")
    private BigDecimal condition78;

    /**
     * condition9 and condition8 are BigDecimal like condition74 to condition78, and their
     * annotations give columns with the same names as the fields.
     */
    @Column(name = "condition9")
    private BigDecimal condition9;

    @Column(name = "condition8")
    private BigDecimal condition8;

    /**
     * condition1_1 and condition1_2 are the only condition fields held as String, and unlike the
     * other String setters their setters do not trim.
     */
    @Column(name = "condition1_1")
    private String condition1_1;

    @Column(name = "condition1_2")
    private String condition1_2;

    private Integer selected;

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

    public BigDecimal getCondition9() {
        return condition9;
    }

    public void setCondition9(BigDecimal condition9) {
        this.condition9 = condition9;
    }

    public BigDecimal getCondition8() {
        return condition8;
    }

    public void setCondition8(BigDecimal condition8) {
        this.condition8 = condition8;
    }

    public String getCondition1_1() {
        return condition1_1;
    }

    /**
     * Stores the value exactly as given, including surrounding spaces or an empty string.
     */
    public void setCondition1_1(String condition1_1) {
        this.condition1_1 = condition1_1;
    }

    public String getCondition1_2() {
        return condition1_2;
    }

    public void setCondition1_2(String condition1_2) {
        this.condition1_2 = condition1_2;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    /**
     * 条件备注
     */
    @Column(name = "condition_str")
    private String conditionStr;

    /**
     * 是否启用
     */
    @Column(name = "change_flag")
    private Integer changeFlag;

    /**
     * 创建人
     */
    @Column(name = "create_by")
    private String createBy;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @Column(name = "create_date")
    private Date createDate;

    /**
     * 更新人
     */
    @Column(name = "update_by")
    private String updateBy;

    /**
     * 更新时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @Column(name = "update_date")
    private Date updateDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Null stays null; otherwise leading and trailing whitespace is stripped, so " 42 "
        // becomes "42" and an id made only of spaces becomes an empty string.
        this.id = id == null ? null : id.trim();
    }

    public String getDataCalling() {
        return dataCalling;
    }

    public void setDataCalling(String dataCalling) {
        // Same trim rule as setId: " a " is stored as "a".
        this.dataCalling = dataCalling == null ? null : dataCalling.trim();
    }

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

    public String getConditionStr() {
        return conditionStr;
    }

    public void setConditionStr(String conditionStr) {
        // Trimmed like setId, so a remark made only of spaces is stored as an empty string, not
        // null.
        this.conditionStr = conditionStr == null ? null : conditionStr.trim();
    }

    public Integer getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(Integer changeFlag) {
        this.changeFlag = changeFlag;
    }

    public String getCreateBy() {
        return createBy;
    }

    /**
     * Trims like the other free-text setters, and null passes through unchanged.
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
     * Prints under the label ValidationConfigPojo and includes dataCalling, condition1 to
     * condition76, conditionStr and changeFlag; id, condition77, condition78, condition8,
     * condition9, condition1_1, condition1_2, selected and the audit fields are not printed.
     */
    @Override
    public String toString() {
        return "ValidationConfigPojo{" +
                "dataCalling='" + dataCalling + '\'' +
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
                ", conditionStr='" + conditionStr + '\'' +
                ", changeFlag=" + changeFlag +
                '}';
    }
}
