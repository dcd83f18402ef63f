/*
 * A plain mutable bean with the same five String fields as BureauEmigrateDTO. Each field has a
 * hand-written getter and setter with no checks.
 */
package com.telvirel.personalmatters.statistic.domain.sum.pojo;

public class CityFirstEmigrateDTO {
    /**
     * 党员干部id
     */
    private String basicinfoId;
    /**
     * 姓名
     */
    private String name;
    /**
     * 移民身份
     */
    private String emigCtg;
    /**
     * 关系
     */
    private String relation;
    /**
     * 国家（地区）
     */
    private String region;


    public String getBasicinfoId() {
        return basicinfoId;
    }

    /**
     * Nothing is validated: a null or empty id is stored as given, and any field that was never
     * set reads back as null.
     */
    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmigCtg() {
        return emigCtg;
    }

    public void setEmigCtg(String emigCtg) {
        this.emigCtg = emigCtg;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
