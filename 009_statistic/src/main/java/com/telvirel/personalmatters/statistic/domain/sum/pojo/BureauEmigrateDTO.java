/*
 * A plain mutable bean holding one row of cadre id, the cadre's own name, emigCtg, relation and
 * region, all as Strings. It has hand-written getters and setters and does no validation.
 */
package com.telvirel.personalmatters.statistic.domain.sum.pojo;

public class BureauEmigrateDTO {
    /**
     * 干部id
     */
    private String basicinfoId;
    /**
     * 干部本人姓名
     */
    private String name;
    private String emigCtg;
    private String relation;
    //国家（地区）
    private String region;
    public String getBasicinfoId() {
        return basicinfoId;
    }

    /**
     * Setters store the given value as is, with no trim or null check, so a getter returns exactly
     * what was last set, or null if nothing was set.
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
