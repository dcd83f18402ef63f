/*
 * Holds one entry about a relative stationed abroad in the annual declaration, mapped to the JSON
 * keys matterInfo01 to matterInfo07. a3604a and overseasType keep raw codes, and their getters
 * return text from TranslateUtil.getCodeNameForCode under the flags relation and overseasType. All
 * other getters return their fields as set. Jackson output, equals, hashCode and toString read
 * through the getters and so use that looked-up text.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.Date;

/**
 * @Description: 年度申报-亲属驻外事项Dto
 */
@EncryptDBBean
public class TDStationedAbroadDto {
    @EncryptDBColumn
    @JsonProperty(value="matterInfo01")
    private String a3601;
    /**
     * Looked up under the same relation flag that TDSpouseDto uses for its relation field.
     */
    @TranslateAtt(typeFlag = "relation")
    @JsonProperty(value="matterInfo02")
    private String a3604a;
    /**
     * Stored and returned as given; no lookup is applied to region, city or remark.
     */
    @JsonProperty(value="matterInfo03")
    private String region;
    @JsonProperty(value="matterInfo04")
    private String city;
    /**
     * The yyyy-MM pattern keeps only year and month. On reading, a year and month become midnight
     * on the first of that month in Asia/Shanghai, and any day set through setEmigDate is dropped
     * when written out.
     */
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value="matterInfo05")
    private Date emigDate;
    @TranslateAtt(typeFlag = "overseasType")
    @JsonProperty(value="matterInfo06")
    private String overseasType;
    @JsonProperty(value="matterInfo07")
    private String remark;

    /**
     * Returns the looked-up text, never the raw code stored by setA3604a.
     */
    public String getA3604a() {
        return TranslateUtil.getCodeNameForCode("relation",a3604a);
    }

    /**
     * Same lookup pattern as getA3604a, with the overseasType flag; the field itself keeps the
     * code.
     */
    public String getOverseasType() {
        return TranslateUtil.getCodeNameForCode("overseasType",overseasType);
    }

    public String getA3601() {
        return a3601;
    }

    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }

    public Date getEmigDate() {
        return emigDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setA3601(String a3601) {
        this.a3601 = a3601;
    }

    public void setA3604a(String a3604a) {
        this.a3604a = a3604a;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmigDate(Date emigDate) {
        this.emigDate = emigDate;
    }

    public void setOverseasType(String overseasType) {
        this.overseasType = overseasType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Compares a3604a and overseasType by their looked-up text and the other five fields as
     * stored. emigDate compares with Date.equals, which matches to the millisecond, so two values
     * that print the same yyyy-MM can still differ.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDStationedAbroadDto)) return false;
        TDStationedAbroadDto other = (TDStationedAbroadDto) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$a3601 = this.getA3601();
        Object other$a3601 = other.getA3601();
        if (this$a3601 == null ? other$a3601 != null : !this$a3601.equals(other$a3601)) return false;
        Object this$a3604a = this.getA3604a();
        Object other$a3604a = other.getA3604a();
        if (this$a3604a == null ? other$a3604a != null : !this$a3604a.equals(other$a3604a)) return false;
        Object this$region = this.getRegion();
        Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
        Object this$city = this.getCity();
        Object other$city = other.getCity();
        if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
        Object this$emigDate = this.getEmigDate();
        Object other$emigDate = other.getEmigDate();
        if (this$emigDate == null ? other$emigDate != null : !this$emigDate.equals(other$emigDate)) return false;
        Object this$overseasType = this.getOverseasType();
        Object other$overseasType = other.getOverseasType();
        if (this$overseasType == null ? other$overseasType != null : !this$overseasType.equals(other$overseasType))
            return false;
        Object this$remark = this.getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        return true;
    }

    /**
     * Lets a subclass opt out of equality with this type; equals calls it on the other object.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TDStationedAbroadDto;
    }

    /**
     * Mirrors equals field by field: it starts at 1, then for each getter value multiplies by 59
     * and adds that value's hash, or 43 for null. An all-null object therefore still gets a fixed,
     * repeatable hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $a3601 = this.getA3601();
        result = result * PRIME + ($a3601 == null ? 43 : $a3601.hashCode());
        Object $a3604a = this.getA3604a();
        result = result * PRIME + ($a3604a == null ? 43 : $a3604a.hashCode());
        Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        Object $city = this.getCity();
        result = result * PRIME + ($city == null ? 43 : $city.hashCode());
        Object $emigDate = this.getEmigDate();
        result = result * PRIME + ($emigDate == null ? 43 : $emigDate.hashCode());
        Object $overseasType = this.getOverseasType();
        result = result * PRIME + ($overseasType == null ? 43 : $overseasType.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }

    /**
     * emigDate prints through Date.toString, not through the yyyy-MM JSON pattern.
     */
    public String toString() {
        return "TDStationedAbroadDto(a3601=" + this.getA3601() + ", a3604a=" + this.getA3604a() + ", region=" + this.getRegion() + ", city=" + this.getCity() + ", emigDate=" + this.getEmigDate() + ", overseasType=" + this.getOverseasType() + ", remark=" + this.getRemark() + ")";
    }
}
