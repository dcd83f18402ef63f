/*
 * Plain bean of five strings describing one private trip abroad by a person or a relative, keyed
 * by basicinfoId; each field has a matching getter and setter with no checks or conversion.
 */
package com.telvirel.personalmatters.statistic.domain.sum.pojo;

/**
 * No equals or hashCode is declared, so two instances compare by identity.
 */
public class ImportantEmigrateDTO {

	// 主键
	private String basicinfoId;

	// 姓名
	private String name;

	// 因私出国（境）事由
	private String emigCtg;

	// 与本人关系
	private String relation;

	// 出国境证件国家和地区
	private String region;

	public String getBasicinfoId() {
		return basicinfoId;
	}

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
