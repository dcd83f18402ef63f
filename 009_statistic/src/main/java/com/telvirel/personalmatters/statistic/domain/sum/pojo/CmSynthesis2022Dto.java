/*
 * Mutable holder of per-record statistic values: string keys and labels, int counters and
 * BigDecimal amounts, each reached through a getter and setter. The BigDecimal amounts and the int
 * counters all start at zero, so a freshly built instance reports zero instead of null until a
 * setter replaces a value. getUnitType is the only accessor that changes what it returns; every
 * other one hands back the stored field unchanged.
 */
package com.telvirel.personalmatters.statistic.domain.sum.pojo;

import java.math.BigDecimal;

public class CmSynthesis2022Dto {

    private String id;

    private String a0501B;

    /**
     * No initializer here, unlike num and count below, but as an int field it still starts at 0;
     * the same holds for fgtsh.
     */
    private int gtsh;

    private int fgtsh;

    private int num = 0;

    private int count = 0;

    /**
     * Starts at BigDecimal.ZERO, so getArea returns zero, not null, on a fresh instance; passing
     * null to setArea replaces that default with null.
     */
    private BigDecimal area = BigDecimal.ZERO;

    private String nature;

    private String address;

    private String name;

    private String workUnit;

    private BigDecimal deposit = BigDecimal.ZERO; //存款

    private BigDecimal invest = BigDecimal.ZERO;

    private BigDecimal rmb = BigDecimal.ZERO;

    private int br = 0;

    private int po = 0;

    private int zn = 0;

    private String country;

    private String basicinfoId;

    private String spouseId;

    private String classLabel;

    private String unitType;

    private String region;

    private String emigCtg;

    private String a3604a;

    private String rank;

    private String isOverseas;

    /**
     * Reads the stock field declared further down; Java lets methods use a field declared later in
     * the class body.
     */
    public BigDecimal getStock() {
        return stock;
    }

    public void setStock(BigDecimal stock) {
        this.stock = stock;
    }

    /**
     * Starts at zero like the other amounts; fund and insurance below do the same.
     */
    private BigDecimal stock = BigDecimal.ZERO;

    public BigDecimal getFund() {
        return fund;
    }

    public void setFund(BigDecimal fund) {
        this.fund = fund;
    }

    public BigDecimal getInsurance() {
        return insurance;
    }

    public void setInsurance(BigDecimal insurance) {
        this.insurance = insurance;
    }

    private BigDecimal fund = BigDecimal.ZERO; //基金

    private BigDecimal insurance = BigDecimal.ZERO; //保险

    public String getIsOverseas() {
        return isOverseas;
    }

    public void setIsOverseas(String isOverseas) {
        this.isOverseas = isOverseas;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getBasicinfoId() {
        return basicinfoId;
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
    }

    public String getSpouseId() {
        return spouseId;
    }

    public void setSpouseId(String spouseId) {
        this.spouseId = spouseId;
    }

    public String getClassLabel() {
        return classLabel;
    }

    public void setClassLabel(String classLabel) {
        this.classLabel = classLabel;
    }

    /**
     * Trims leading and trailing whitespace on every read while the stored field keeps the raw
     * value, so " 01 " set here comes back as "01", an all-space value comes back empty, and null
     * stays null.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }

    /**
     * Stores the value untrimmed; only getUnitType normalises it.
     */
    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getEmigCtg() {
        return emigCtg;
    }

    public void setEmigCtg(String emigCtg) {
        this.emigCtg = emigCtg;
    }

    public String getA3604a() {
        return a3604a;
    }

    public void setA3604a(String a3604a) {
        this.a3604a = a3604a;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getBr() {
        return br;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public int getPo() {
        return po;
    }

    public void setPo(int po) {
        this.po = po;
    }

    public int getZn() {
        return zn;
    }

    public void setZn(int zn) {
        this.zn = zn;
    }

    public BigDecimal getRmb() {
        return rmb;
    }

    /**
     * Stores the argument as given; with null, later getRmb calls return null instead of the zero
     * default.
     */
    public void setRmb(BigDecimal rmb) {
        this.rmb = rmb;
    }

    public BigDecimal getDeposit() {
        return deposit;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public BigDecimal getInvest() {
        return invest;
    }

    public void setInvest(BigDecimal invest) {
        this.invest = invest;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getNum() {
        return num;
    }

    /**
     * Overwrites rather than adds: accumulating into num means reading getNum, adding, then
     * calling setNum.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public BigDecimal getArea() {
        return area;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * a0501B and a3604a are read and written as plain strings with no format check.
     */
    public String getA0501B() {
        return a0501B;
    }

    public void setA0501B(String a0501B) {
        this.a0501B = a0501B;
    }

    public int getGtsh() {
        return gtsh;
    }

    public void setGtsh(int gtsh) {
        this.gtsh = gtsh;
    }

    public int getFgtsh() {
        return fgtsh;
    }

    public void setFgtsh(int fgtsh) {
        this.fgtsh = fgtsh;
    }
}
