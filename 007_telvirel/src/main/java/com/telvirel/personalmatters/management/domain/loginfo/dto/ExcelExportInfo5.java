/*
 * Holds one record as twenty-seven String fields with no logic of its own; Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.management.domain.loginfo.dto;

import lombok.Data;

@Data
public class ExcelExportInfo5 {
	private String icode;
	private String dcode;
	private String gx;
	private String xm;
	private String qymc;
	private String jyfw;
	private String zcjb;
	private String tzje;
	private String szfe;
	private String remark;
	private String yearno;
	/**
	 * Underscored names keep their underscores in generated accessors, such as getLr_peop and
	 * getIs_yw.
	 */
	private String lr_peop;
	private String lr_date;
	private String pos;
	private String is_yw;
	private String bz;
	private String is_zt;
	private String bglx;
	private String CompanyState;
	private String tlbz;
	private String qyxz;
	private String clrq;
	private String zcszd;
	private String jyqy;
	private String gxbzdm;
	private String szcs;
	private String zch;
}
