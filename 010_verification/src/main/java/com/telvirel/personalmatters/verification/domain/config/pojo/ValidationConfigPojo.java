/*
 * Holds one row of t_validation_config: numbered risk thresholds, a JSON text of per-job-level
 * limits, and audit fields, with equality defined over the thresholds only. equals and hashCode
 * normalise decimals in different ways, scaling the argument to four places versus stripping
 * trailing zeros, so values that differ only in scale can match. They compare condition1_1 by the
 * numbers inside its JSON rather than by its text. getCondition11Limit parses condition1_1 once
 * into the cached condition11Map and looks limits up by job level, translating rank codes through
 * the static rank table for job level 6250.
 */
package com.telvirel.personalmatters.verification.domain.config.pojo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import org.apache.commons.lang3.StringUtils;

@Table(name="t_validation_config")
public class ValidationConfigPojo {

    /**
     * Primary key. id, dataCalling, changeFlag, selected and the audit fields take no part in
     * equals or hashCode, so two rows with the same thresholds under different ids compare equal.
     */
    @Id
    private String id;
    @Column(name="data_calling")
    private String dataCalling;//数据调用方
    private Integer condition1;//求相邻时间段内地点峰值的配置项
    /**
     * JSON object text mapping job-level codes to limit values. getCondition11Limit looks limits
     * up in it, and equals compares it key by key as numbers, not as text.
     */
    @Column(name = "condition1_1")
    private String condition1_1;//求相邻时间段内地点峰值的额度控制
    @Column(name = "condition1_2")
    private String condition1_2;//求相邻时间段内地点峰值的时间间隔
    private Integer condition2;//查在指定地址内查询次数
    private Integer condition3;//查短时间内进件次数
    @Column(name = "condition8")
    private BigDecimal condition8;//查询定义时间内进件的额度
    private BigDecimal condition4;//查询定义时间内申请最大额度
    private BigDecimal condition5;//当前额度超过该额度时，进行相关预警
    private BigDecimal condition6;//配置额度规则

    @Column(name = "condition9")
    private BigDecimal condition9;//配置建议下款额度相关规则

    @Column(name = "condition7_1")
    private Integer condition71;//征信走向规则
    @Column(name = "condition7_2")
    private Integer condition72;//检查6个月内征信还款时间
    @Column(name = "condition7_3")
    private Integer condition73;//征信查询天数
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
     * equals dereferences this field directly, as it does the integer fields, so it must be
     * non-null on the receiving object.
     */
    @Column(name="condition_str")
    private String conditionStr;

    @Column(name = "change_flag")
    private Integer changeFlag;

    @Column(name = "create_by")
    private String createBy;//创建人id

    /**
     * fastjson writes and reads this date as text in the given pattern rather than as a number.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @Column(name = "create_date")
    private Date createDate;//创建日期

    @Column(name = "update_by")
    private String updateBy;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @Column(name = "update_date")
    private Date updateDate;

    private Integer selected;

    /**
     * Lazily filled cache of condition1_1 parsed into a map, where null means not parsed yet.
     * volatile lets the double-checked initialisation in getCondition11Limit publish a fully built
     * map to other threads. It is parsed only once, so a later setCondition1_1 leaves it
     * unchanged.
     */
    private volatile Map<String, String> condition11Map = null;

    // 职级到职位等级的映射，用于职位等级6250
    private static Map<String, String> rank2JobLevel = new HashMap<>();


    static {
        // Read only by getCondition11Limit for job level 6250. Several ranks can share one level,
        // e.g. 0110 and 0111 both map to 6231.
        rank2JobLevel.put("0101", "6221");
        rank2JobLevel.put("0102", "6222");
        rank2JobLevel.put("0110", "6231");
        rank2JobLevel.put("0111", "6231");
        rank2JobLevel.put("0112", "6232");
        rank2JobLevel.put("0113", "6232");
        rank2JobLevel.put("0121", "6241");
    }

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // The value is trimmed on set and null stays null. The other String setters do the same,
        // except those for condition1_1 and condition1_2.
        this.id = id == null ? null : id.trim();
    }

    public String getDataCalling() {
        return dataCalling;
    }

    public void setDataCalling(String dataCalling) {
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

    @Override
    public String toString() {
        // Lists dataCalling and the main thresholds only. id, selected, the audit fields and
        // condition1_1, condition1_2, condition8, condition9, condition77 and condition78 are left
        // out.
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

    /**
     * Only the argument's decimals pass through scale4, while this object's stay as stored, and
     * BigDecimal.equals also compares scale. A non-null decimal here therefore matches only if it
     * already has scale 4: this 1.5000 against that 1.5 is equal, but this 1.5 against that 1.5 is
     * not. An argument decimal with more than four non-zero places makes scale4 throw
     * ArithmeticException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValidationConfigPojo)) return false;

        ValidationConfigPojo that = (ValidationConfigPojo) o;

        // condition1_1 goes through compareString, so the same numbers in different JSON text
        // still match. The integer fields are called directly, so this side's must be non-null;
        // an unset decimal equals only an unset one.
        return condition1.equals(that.condition1) &&
                condition2.equals(that.condition2) &&
                condition3.equals(that.condition3) &&
                Objects.equals(condition4, scale4(that.condition4)) &&
                Objects.equals(condition5, scale4(that.condition5)) &&
                Objects.equals(condition6, scale4(that.condition6)) &&
                condition71.equals(that.condition71) &&
                condition72.equals(that.condition72) &&
                condition73.equals(that.condition73) &&
                Objects.equals(condition74, scale4(that.condition74)) &&
                Objects.equals(condition75, scale4(that.condition75)) &&
                Objects.equals(condition76, scale4(that.condition76)) &&
                conditionStr.equals(that.conditionStr) &&
                compareString(condition1_1, that.condition1_1) &&
                Objects.equals(condition1_2, that.condition1_2) &&
                Objects.equals(condition8, scale4(that.condition8)) &&
                Objects.equals(condition9, scale4(that.condition9)) &&
                Objects.equals(condition77, scale4(that.condition77)) &&
                Objects.equals(condition78, scale4(that.condition78));
    }

    /**
     * Rescales to exactly four places with no rounding mode, so 1.5 becomes 1.5000 and 2 becomes
     * 2.0000. 1.23456 throws ArithmeticException because digits would be lost, and null passes
     * through unchanged.
     */
    private static BigDecimal scale4(BigDecimal d) {
        return d == null ? null : d.setScale(4);
    }

    /**
     * Hashes every field equals compares except condition1_1. Its numeric JSON comparison lets
     * different texts be equal, so leaving it out keeps equal objects at equal hashes.
     */
    @Override
    public int hashCode() {

        return Objects.hash(condition1, condition2, condition3, hashKey(condition4), hashKey(condition5), hashKey(condition6), condition71, condition72, condition73, hashKey(condition74), hashKey(condition75), hashKey(condition76), conditionStr, condition1_2, hashKey(condition8), hashKey(condition9), hashKey(condition77), hashKey(condition78));
    }

    /**
     * Gives each decimal value a single hash form: 1.5000 and 1.50 both become 1.5, and any zero
     * such as 0.0000 becomes BigDecimal.ZERO.
     */
    private static BigDecimal hashKey(BigDecimal d) {
        if (d == null) {
            return null;
        }
        return d.signum() == 0 ? BigDecimal.ZERO : d.stripTrailingZeros();
    }

    /**
     * Returns null for a blank job level, for a condition1_1 that parses to null, or for a level
     * with no entry. For job level 6250 the rank picks the key instead: rank 0112 maps to 6232, so
     * the value stored under 6232 is returned, and a blank or unknown rank gives null.
     */
    public String getCondition11Limit(String jobLevel, String rank) {
        if(StringUtils.isBlank(jobLevel)) {
            return null;
        }

        // The unlocked read skips locking once the map exists, and the second check inside the
        // lock stops two threads from both parsing. If parsing yields null, the next call tries
        // again.
        if(condition11Map == null) {
            synchronized (this) {
                if(condition11Map == null) {
                     condition11Map = JSON.parseObject(getCondition1_1(), LinkedHashMap.class);
                }
            }
        }
        if(condition11Map != null) {

            if("6250".equals(jobLevel)) {

                if(StringUtils.isBlank(rank)) {
                    return null;
                }
                String jobLevelMapping = rank2JobLevel.get(rank);
                if(StringUtils.isBlank(jobLevelMapping)) {
                    return null;
                }
                return condition11Map.get(jobLevelMapping);

            } else {
                return condition11Map.get(jobLevel);
            }



        }
        return null;
    }

    /**
     * Returns true when every key of json1 has the same numeric value in json2, with blank or
     * missing values counted as 0. Keys found only in json2 are not checked, so {"6221":"1000"}
     * against {"6221":"1000.00","6222":"5"} gives true. Values go through Double.valueOf, so
     * non-numeric text throws NumberFormatException.
     */
    public boolean compareString(String json1, String json2) {

        // Null or blank text becomes the empty string, so two blank inputs, or two identical
        // texts, return true without parsing.
        json1 = StringUtils.isBlank(json1) ? "" : json1;
        json2 = StringUtils.isBlank(json2) ? "" : json2;

        if(!json1.equals(json2)) {
            Map<String,String> currentMap1 = JSON.parseObject(json1, LinkedHashMap.class);
            Map<String,String> currentMap2 = JSON.parseObject(json2, LinkedHashMap.class);
            // 空串解析为null，按空集合处理
            if (currentMap1 == null) {
                currentMap1 = new LinkedHashMap<>();
            }
            if (currentMap2 == null) {
                currentMap2 = new LinkedHashMap<>();
            }

            for(String key: currentMap1.keySet()) {
                double val1 = StringUtils.isBlank(currentMap1.get(key)) ? 0 : Double.valueOf(currentMap1.get(key));
                double val2 =  StringUtils.isBlank(currentMap2.get(key)) ? 0 : Double.valueOf(currentMap2.get(key));

                if (Double.compare(val1, val2) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public String getCondition1_1() {
        return condition1_1;
    }

    public String getCondition1_2() {
        return condition1_2;
    }

    public BigDecimal getCondition8() {
        return condition8;
    }

    public BigDecimal getCondition9() {
        return condition9;
    }

    public BigDecimal getCondition77() {
        return condition77;
    }

    public BigDecimal getCondition78() {
        return condition78;
    }

    public Map<String, String> getCondition11Map() {
        return condition11Map;
    }

    public void setCondition1_1(String condition1_1) {
        this.condition1_1 = condition1_1;
    }

    public void setCondition1_2(String condition1_2) {
        this.condition1_2 = condition1_2;
    }

    public void setCondition8(BigDecimal condition8) {
        this.condition8 = condition8;
    }

    public void setCondition9(BigDecimal condition9) {
        this.condition9 = condition9;
    }

    public void setCondition77(BigDecimal condition77) {
        this.condition77 = condition77;
    }

    public void setCondition78(BigDecimal condition78) {
        this.condition78 = condition78;
    }


    /**
     * Replaces the parsed cache. Passing null here makes the next getCondition11Limit call parse
     * condition1_1 again.
     */
    public void setCondition11Map(Map<String, String> condition11Map) {
        this.condition11Map = condition11Map;
    }
}
