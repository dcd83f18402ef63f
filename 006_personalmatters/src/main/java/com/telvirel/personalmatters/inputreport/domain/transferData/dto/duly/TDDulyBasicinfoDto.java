/*
 * Holds one person's basic information and every category of reported matter as a serializable
 * transfer record. Jackson writes the fields under coded keys: basicInfo01 to basicInfo16 for the
 * person, and matterSpouse, matterOverdue and matter01 to matter19 for the nested item lists.
 * Lombok's @Data generates the accessors, but eight code fields have hand-written getters. Each of
 * these getters passes the stored code through TranslateUtil with the type flag its TranslateAtt
 * annotation names, so readers and serialized output get display names while the fields keep raw
 * codes. The report date is written as yyyy-MM-dd in the Asia/Shanghai zone.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

/**
 * @Description 节点 Dto
 * 
 */
@Data
@EncryptDBBean
public class TDDulyBasicinfoDto implements Serializable {

	/**
	 * Fixed at 1 so instances serialized earlier still deserialize after compatible changes;
	 * changing it makes those older serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 姓名
	 */
	@EncryptDBColumn
	@JsonProperty("basicInfo01")
	private String a0101;

	/**
	 * 公民身份号码
	 */
	@EncryptDBColumn
	@JsonProperty("basicInfo02")
	private String a0184;

	/**
	 * 上报日期
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
	@JsonProperty("basicInfo03")
	private Date reportDate;

	/**
	 * 民族
	 */
	@JsonProperty("basicInfo04")
	@TranslateAtt(typeFlag = "ethnic")
	private String a0117;

	/**
	 * 籍贯
	 */
	@JsonProperty("basicInfo05")
	private String a0111A;

	/**
	 * 工作单位及职务
	 */
	@JsonProperty("basicInfo06")
	private String workUnit;

	/**
	 * 现任职务
	 */
	@JsonProperty("basicInfo07")
	private String a0192;

	/**
	 * 职务层次
	 */
	@JsonProperty("basicInfo08")
	@TranslateAtt(typeFlag = "jobLevel")
	private String a0501B;

	/**
	 * Written as basicInfo09; its getter translates with the Biaoqian flag, so that string must
	 * stay identical to the typeFlag here.
	 */
	@JsonProperty("basicInfo09")
	@TranslateAtt(typeFlag = "Biaoqian")
	private String classLabel;

	/**
	 * 级别
	 */
	@JsonProperty("basicInfo10")
	@TranslateAtt(typeFlag = "ZB09A")
	private String rank;

	/**
	 * 政治面貌
	 */
	@JsonProperty("basicInfo11")
	@TranslateAtt(typeFlag = "politic")
	private String a0141;

	/**
	 * 政治面貌其他
	 */
	@JsonIgnore
	private String a3921;

	/**
	 * 单位类型
	 */
	@JsonProperty("basicInfo12")
	@TranslateAtt(typeFlag = "unitType")
	private String unitType;

	/**
	 * 在岗状态
	 */
	@JsonProperty("basicInfo13")
	@TranslateAtt(typeFlag = "onJob")
	private String onJob;

	/**
	 * 上报类型
	 */
	@JsonProperty("basicInfo14")
	@TranslateAtt(typeFlag = "reportType")
	private String reportType;

	/**
	 * 所属单位唯标
	 */
	@JsonProperty("basicInfo15")
	private String attirtubeValue;

	/**
	 * 年度
	 */
	@JsonProperty("basicInfo16")
	private int year;

	/** 节点配偶信息项集合 */
	@JsonProperty("matterSpouse")
	private List<TDDulySpouseDto> matterSpouse;

	/** 节点逾期未报 */
	@JsonProperty("matterOverdue")
	private TDDulyOverdueDto matterOverdue;

	/** 节点婚后登记 */
	@JsonProperty("matter01")
	private TDDulyMarriageDto marriageDto;

	/** 节点直系亲属变动 */
	@JsonProperty("matter02")
	private List<TDDulyFamilyChangeDto> dulyFamilyChangeDtoList;

	/** 节点本人与外国人结婚 */
	@JsonProperty("matter031")
	private List<TDDulyIntermarryFsDto> dulyIntermarryFsDtoList;

	/** 节点亲属与外国人结婚 */
	@JsonProperty("matter032")
	private List<TDDulyIntermarryHmtDto> dulyIntermarryHmtDtoList;

	/** 节点本人无因私出国（境） */
	@JsonProperty("matter041")
	private List<TDDulyAbroadNoDto> dulyAbroadNoDtoList;

	/** 节点本人因私事出国（境） */
	@JsonProperty("matter042")
	private List<TDDulyAbroadDto> dulyAbroadDtoList;

	/** 节点本人无因私证件 */
	@JsonProperty("matter043")
	private List<TDDulyPassportNoDto> dulyPassportNoDtoList;

	/** 节点本人因私证件 */
	@JsonProperty("matter044")
	private List<TDDulyPassportDto> dulyPassportDtoList;

	/** 节点亲属定居国（境）外 */
	@JsonProperty("matter051")
	private List<TDDulyEmigrateDto> dulyEmigrateDtoList;

	/** 节点亲属因私出国（境） */
	@JsonProperty("matter052")
	private List<TDDulyStationedAbroadDto> dulyStationedAbroadDtoList;

	/** 节点个人纳税申报 */
	@JsonProperty("matter06")
	private List<TDDulyEmployDto> dulyEmployDtoList;

	/** 工商注册 */
	@JsonProperty("matter071")
	private List<TDDulyBusinessDto> dulyBusinessDtoList;

	/** 人大政协委托出资-节点 */
	@JsonProperty("matter072")
	private List<TDDulyAgencyBusinessDto> dulyAgencyBusinessDtoList;

	/** 持有股票 */
	@JsonProperty("matter073")
	private List<TDDulyStockBusinessDto> dulyStockBusinessDtoList;

	/** 工作禁业-节点 */
	@JsonProperty("matter08")
	private List<TDDulyWorkAvoidDto> dulyWorkAvoidDtoList;

	/** 重大疾病 */
	@JsonProperty("matter09")
	private List<TDDulySeriousIllnessDto> dulySeriousIllnessDtoList;

	/** 违法犯罪 */
	@JsonProperty("matter10")
	private List<TDDulyCriminalDto> dulyCriminalDtoList;

	/** 违法犯罪处理情况 */
	@JsonProperty("matter11")
	private List<TDDulyCriminalResultDto> dulyCriminalResultDtoList;

	/** 失信惩戒 */
	@JsonProperty("matter12")
	private List<TDDulyLoseTrustDto> dulyLoseTrustDtoList;

	/** 社交账号 */
	@JsonProperty("matter13")
	private List<TDDulySocialAccountDto> dulySocialAccountDtoList;

	/** 无重大事项 */
	@JsonProperty("matter14")
	private List<TDDulyNoMatterDto> dulyNoMatterDtoList;

	/** 媒体采访 */
	@JsonProperty("matter15")
	private List<TDDulyMediaInterviewDto> dulyMediaInterviewDtoList;

	/** 各类表彰 */
	@JsonProperty("matter16")
	private List<TDDulyHonorDto> dulyHonorDtoList;

	/** 四类优待申请境外旅游 */
	@JsonProperty("matter17")
	private List<TDDulyInvitationDto> dulyInvitationDtoList;

	/** 任职期间参加境外宗教活动 */
	@JsonProperty("matter18")
	private List<TDDulyInstigateDto> dulyInstigateDtoList;

	/** 人大政协作为第一答辩人答辩起诉 */
	@JsonProperty("matter19")
	private List<TDDulyFirstMatterDto> dulyFirstMatterDtoList;

	/**
	 * Lombok does not generate a getter where one is written by hand, so this one is what both
	 * Java callers and Jackson use, returning the looked-up ethnic name instead of the stored
	 * code.
	 */
	public String getA0117() {
		return TranslateUtil.getCodeNameForCode("ethnic", a0117);
	}

	/**
	 * Like the other translating getters, this only changes what is read; the setter still stores
	 * the raw job-level code.
	 */
	public String getA0501B() {
		return TranslateUtil.getCodeNameForCode("jobLevel", a0501B);
	}

	/**
	 * The lookup flag passed here must match the TranslateAtt flag on classLabel so both paths use
	 * one code table.
	 */
	public String getClassLabel() {
		return TranslateUtil.getCodeNameForCode("Biaoqian", classLabel);
	}

	/**
	 * Uses the ZB09A table, the same flag declared on the rank field.
	 */
	public String getRank() {
		return TranslateUtil.getCodeNameForCode("ZB09A", rank);
	}

	/**
	 * a3921 is excluded from JSON by JsonIgnore, so this combined value is the only place its
	 * translation appears in the output.
	 */
	public String getA0141() {
		String politic = TranslateUtil.getCodeNameForCode("politic", a0141);
		// isNotBlank rejects null, empty and whitespace-only values, so only a real secondary code
		// adds a suffix. For example, codes A and B give "nameA,nameB", while B left blank gives
		// just "nameA".
		if (StringUtils.isNotBlank(a3921)) {
			// The secondary code is looked up in the same politic table as the primary one.
			politic += "," + TranslateUtil.getCodeNameForCode("politic", a3921);
		}
		return politic;
	}

	/**
	 * Reads through the unitType table, matching the field's TranslateAtt flag.
	 */
	public String getUnitType() {
		return TranslateUtil.getCodeNameForCode("unitType", unitType);
	}

	/**
	 * Reads through the onJob table, matching the field's TranslateAtt flag.
	 */
	public String getOnJob() {
		return TranslateUtil.getCodeNameForCode("onJob", onJob);
	}

	/**
	 * The last translating getter: basicInfo14 is written with the report-type name taken from the
	 * reportType table.
	 */
	public String getReportType() {
		return TranslateUtil.getCodeNameForCode("reportType", reportType);
	}
}
