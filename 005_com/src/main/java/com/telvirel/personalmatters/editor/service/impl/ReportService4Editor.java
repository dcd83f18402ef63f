/*
 * Loads one person's report data for an editor view from one of two table families, chosen by a
 * prefix string passed through to the mapper. getBasicinfoId resolves a report id from the year,
 * a0184, the current user's id and the prefix. The two basic-info methods use that id to fetch the
 * matching row. getForeignData copies the caller's parameters, adds the prefix, queries each
 * report section through the mapper, rewrites line breaks in some text fields and returns every
 * list under a fixed key.
 */
package com.telvirel.personalmatters.editor.service.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.common.util.FormatUtils;
import com.telvirel.personalmatters.editor.domain.mapper.ReportServiceMapper;
import com.telvirel.personalmatters.editor.domain.pojo.ManagedPerson;
import com.telvirel.personalmatters.editor.service.IReportService4Editor;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo.IAbroadMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.IBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalDto;
import com.telvirel.personalmatters.inputreport.domain.deformity.dto.IDeformityDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployDto;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.IForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.IForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseDto;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.incomplete.dto.IIncompleteDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryFsDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageDto;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.dto.IMatterRemarkDto;
import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.IOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.IOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoDto;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportDto;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockRemarkDto;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.basicinfo.IBasicinfoPojoForZzbeditor;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Spring service that keeps no mutable fields: a logger, two prefix constants and the injected
 * mapper. Every public method funnels into the mapper, with the prefix deciding which tables are
 * read.
 */
@Service
public class ReportService4Editor implements IReportService4Editor {
	private static final Logger log = LoggerFactory.getLogger(ReportService4Editor.class);
	
	/**
	 * Prefix for the input table family. It is sent to the mapper as "tablePrefix" and joined with
	 * suffixes in existTable checks; for example "t_i" + "_incomplete" gives "t_i_incomplete".
	 */
	public static final String TABLE_PREFIX_T_I = "t_i";
	/**
	 * Prefix for the second table family, used the same way as TABLE_PREFIX_T_I. For example,
	 * "t_sta" + "_abroad_matters" gives "t_sta_abroad_matters".
	 */
	public static final String TABLE_PREFIX_T_STA = "t_sta";

	@Resource
	private ReportServiceMapper reportServiceMapper;
	
	
	/**
	 * True only when the mapper's count for the given table name is above zero. getForeignData
	 * uses it to skip two sections whose tables may be absent for a prefix.
	 */
	private boolean existTable(String name){
		return reportServiceMapper.existTable(name)>0;
	}

	
	@Override
	public String getBasicinfoId(int year, String a0184, String tablePrefix) {
		Map<String, Object> param = new HashMap<String, Object>();

		param.put("year", year);
		param.put("createBy", AuthUtil.getUser().getUserId());
		param.put("a0184", a0184);
		param.put("tablePrefix", tablePrefix);
		
		return reportServiceMapper.getBasicinfoId(param);
	}

	@Override
	public List<IBasicinfoPojoForZzbeditor> getBasicinfo4Input(ManagedPerson person) {
		String basicinfoId = this.getBasicinfoId(person.getYear(), person.getA0184(), TABLE_PREFIX_T_I);
		if (StringUtils.isBlank(basicinfoId)) {
			return new ArrayList<IBasicinfoPojoForZzbeditor>();
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("id", basicinfoId);
		param.put("tablePrefix", TABLE_PREFIX_T_I);
		return reportServiceMapper.getBasicinfo(param);
	}

	@Override
	public List<IBasicinfoPojoForZzbeditor> getBasicinfo4Sta(ManagedPerson person) {
		String basicinfoId = this.getBasicinfoId(person.getYear(), person.getA0184(), TABLE_PREFIX_T_STA);
		if (StringUtils.isBlank(basicinfoId)) {
			return new ArrayList<IBasicinfoPojoForZzbeditor>();
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("id", basicinfoId);
		param.put("tablePrefix", TABLE_PREFIX_T_STA);
		return reportServiceMapper.getBasicinfo(param);
	}

	@Override
	public Map<String, Object> getForeignData4Input(Map<String, Object> param) {
		return this.getForeignData(param, TABLE_PREFIX_T_I);
	}

	@Override
	public Map<String, Object> getForeignData4Sta(Map<String, Object> param) {
		return this.getForeignData(param, TABLE_PREFIX_T_STA);
	}

	/**
	 * The caller's entries are copied into a fresh HashMap before "tablePrefix" is added. The
	 * caller's map is therefore never modified, but any "tablePrefix" key it holds is overwritten
	 * here.
	 */
	private Map<String, Object> getForeignData(Map<String, Object> args, String tablePrefix) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.putAll(args);
		param.put("tablePrefix", tablePrefix);
		
		// ConcurrentHashMap rejects null values, so a mapper returning null for any list throws
		// from its put below. The catch then passes that failure on to the caller.
		Map<String, Object> foreignDataMap = new ConcurrentHashMap<>();
		// Every query and the map building run inside one try block. Any exception is logged and
		// rethrown wrapped, so the caller either gets the complete map or no map at all.
		try {
			List<IMarriageDto> marriage_list = reportServiceMapper.getMarriageData(param);
			List<ISpouseDto> spouse_list = reportServiceMapper.getSpouseData(param);
			List<IPassportDto> passport_list = reportServiceMapper.getPassportData(param);
			List<IPasspornoDto> passport_no_list = reportServiceMapper.getPassportNoData(param);
			List<IAbroadDto> abroad_list = reportServiceMapper.getAbroadData(param);
			List<IAbroadNoDto> abroad_no_list = reportServiceMapper.getAbroadNoData(param);
			List<IIntermarryFsDto> intermarry_fs_list = reportServiceMapper.getIntermarryFsData(param);
			List<IIntermarryHmtDto> intermarry_hmt_list = reportServiceMapper.getIntermarryHmtData(param);
			List<IEmigrateDto> emigrate_list = reportServiceMapper.getEmigrateData(param);
			List<IStationedAbroadDto> stationed_abroad_list = reportServiceMapper.getStationedAbroadData(param);

			List<IEmployDto> employ_list = reportServiceMapper.getEmployData(param);
			List<ICriminalDto> criminal_list = reportServiceMapper.getCriminalData(param);
			List<ISalaryDto> salary_list = reportServiceMapper.getSalaryData(param);
			List<IIncomeDto> income_list = reportServiceMapper.getIncomeData(param);
			List<IHouseDto> house_list = reportServiceMapper.getHouseData(param);
			List<IStockDto> stock_list = reportServiceMapper.getStockData(param);
			List<IStockRemarkDto> stockRemark_list = reportServiceMapper.getStockRemarkData(param);
			List<IFundDto> fund_list = reportServiceMapper.getFundData(param);
			List<IInsuranceDto> insurance_list = reportServiceMapper.getInsuranceData(param);
			List<IBusinessDto> business_list = reportServiceMapper.getBusinessData(param);
			
			// Remarks are passed through FormatUtils.handleLineBreakForExport, and each business
			// DTO is changed in place. The list stored under "business_list" is therefore the
			// same, already rewritten list.
			business_list.forEach(e -> {
			    e.setRemark(FormatUtils.handleLineBreakForExport(e.getRemark()));
			});
			
			List<IAgencyBusinessPojo> agencyBusiness_list = reportServiceMapper.queryAgencyBusiness(param);
			// The detail text of agency-business rows gets the same in-place line-break handling
			// as the business remarks.
			agencyBusiness_list.forEach(e -> {
				e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
			});
			List<IStockBusinessPojo> stockBusiness_list = reportServiceMapper.queryStockBusiness(param);
			stockBusiness_list.forEach(e -> {
				e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail()));
			});
			
			List<IOverseasDepositDto> deposit_list = reportServiceMapper.getDepositData(param);
			List<IOverseasInvestDto> invest_list = reportServiceMapper.getInvestData(param);

			// Built as a new list that receives every row from the mapper, whether or not its text
			// was changed.
			List<IOtherMattersDto> matters_list = Lists.newArrayList();
			List<IOtherMattersDto> iOtherMattersDtoList = reportServiceMapper.getOtherMatterData(param);
			for (IOtherMattersDto matters : iOtherMattersDtoList) {
				String otherMatters = matters.getOtherMatters();
				// Only non-blank text is touched. Each real newline becomes a backslash followed
				// by n, so "a\nb" turns into a five-character string; "\r" characters are left as
				// they are.
				if (StringUtils.isNotBlank(otherMatters)) {
					otherMatters = otherMatters.replace("\n", "\\n");
					matters.setOtherMatters(otherMatters);
				}
				matters_list.add(matters);
			}

			List<IAbroadMattersPojo> abroadMatters_list = Lists.newArrayList();
			// This section is queried only when the table named prefix + "_abroad_matters" exists.
			// Otherwise the list stays empty, so the key is still present in the result.
			if (this.existTable(tablePrefix+"_abroad_matters")) {
				List<IAbroadMattersPojo> abroadMattersDtoList = reportServiceMapper.getAbroadMatterData(param);
				for (IAbroadMattersPojo matters : abroadMattersDtoList) {
					String otherMatters = matters.getAbroadMatters();
					// Same newline-to-backslash-n rewrite as for other matters, applied to the
					// abroad-matters text of each row.
					if (StringUtils.isNotBlank(otherMatters)) {
						otherMatters = otherMatters.replace("\n", "\\n");
						matters.setAbroadMatters(otherMatters);
					}
					abroadMatters_list.add(matters);
				}
			}
			List<IDeformityDto> deformity_list = reportServiceMapper.getDeformityData(param);
			//不完整生育及流产
			List<IIncompleteDto> incomplete_list = Lists.newArrayList();
			// As with abroad matters, the mapper is called only if the table prefix +
			// "_incomplete" exists. Without it, the empty list from the line above is what gets
			// stored.
			if (this.existTable(tablePrefix+"_incomplete")) {
				incomplete_list = reportServiceMapper.getIncompleteData(param);
			}			
			//身体状况
			List<IBodyStatusDto> body_status_list = reportServiceMapper.getBodyStatusData(param);
			//境外荣誉称号
			List<IForeignHonorDto> foreign_honor_list = reportServiceMapper.getForeignHonorData(param);
			//兼职学术报刊
			List<IForeignPublicationDto> foreign_publication_list = reportServiceMapper.getForeignPublicationData(param);
			//境外房产投资
			List<IOverseasHouseDto> overseas_house_list = reportServiceMapper.getOverseasHouseData(param);
			//境外证券投资
			List<IOverseasStockDto> overseas_stock_list = reportServiceMapper.getOverseasStockData(param);
			//境外基金投资
			List<IOverseasFundDto> overseas_fund_list = reportServiceMapper.getOverseasFundData(param);
			//境外保险投资
			List<IOverseasInsuranceDto> overseas_insurance_list = reportServiceMapper.getOverseasInsuranceData(param);
			//申报备注
			List<IMatterRemarkDto> matter_remark_list = reportServiceMapper.getMatterRemarkData(param);


			// The map keys are the names the consumer reads, so renaming one means changing the
			// reader as well. Because the puts run only after all queries succeed, a failed query
			// leaves no keys set at all.
			foreignDataMap.put("marriage_list", marriage_list);
			foreignDataMap.put("spouse_list", spouse_list);
			foreignDataMap.put("passport_list", passport_list);
			foreignDataMap.put("abroad_list", abroad_list);
			foreignDataMap.put("passport_no_list", passport_no_list);
			foreignDataMap.put("abroad_no_list", abroad_no_list);
			foreignDataMap.put("intermarry_fs_list", intermarry_fs_list);
			foreignDataMap.put("intermarry_hmt_list", intermarry_hmt_list);
			foreignDataMap.put("emigrate_list", emigrate_list);
			foreignDataMap.put("stationed_abroad_list", stationed_abroad_list);
			
			
			foreignDataMap.put("employ_list", employ_list);
			foreignDataMap.put("criminal_list", criminal_list);
			foreignDataMap.put("salary_list", salary_list);

			foreignDataMap.put("income_list", income_list);
			foreignDataMap.put("house_list", house_list);

			foreignDataMap.put("stock_list", stock_list);
			foreignDataMap.put("stockRemark_list", stockRemark_list);
			foreignDataMap.put("fund_list", fund_list);
			foreignDataMap.put("insurance_list", insurance_list);
			foreignDataMap.put("business_list", business_list);
			foreignDataMap.put("agencyBusiness_list", agencyBusiness_list);
			foreignDataMap.put("stockBusiness_list", stockBusiness_list);

			foreignDataMap.put("deposit_list", deposit_list);
			foreignDataMap.put("invest_list", invest_list);
			foreignDataMap.put("matters_list", matters_list);
			foreignDataMap.put("abroadMatters_list", abroadMatters_list);
			foreignDataMap.put("deformity_list", deformity_list);

			foreignDataMap.put("incomplete_list", incomplete_list);
			foreignDataMap.put("body_status_list", body_status_list);
			foreignDataMap.put("foreign_honor_list", foreign_honor_list);
			foreignDataMap.put("foreign_publication_list", foreign_publication_list);
			foreignDataMap.put("overseas_house_list", overseas_house_list);
			foreignDataMap.put("overseas_stock_list", overseas_stock_list);
			foreignDataMap.put("overseas_fund_list", overseas_fund_list);
			foreignDataMap.put("overseas_insurance_list", overseas_insurance_list);
			foreignDataMap.put("matter_remark_list", matter_remark_list);
		} catch (Exception e) {
			// The message includes the prefix, so the log shows which table family failed.
			log.error("Failed to load report sections for prefix " + tablePrefix, e);
			// The original exception is kept as the cause, while the caller sees a single
			// unchecked type for any failed section.
			throw new IllegalStateException("Failed to load report sections", e);
		}
		// Reached only if the try block finished, and the map then holds a value for every key.
		return foreignDataMap;
	}
}
